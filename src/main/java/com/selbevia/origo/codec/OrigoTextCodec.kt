/*
 * Hashes a string to lowercase hex and turns byte arrays into strings. The charset and algorithm
 * names are built at runtime by two private decoders, from internal tables mixed with the results
 * of platform calls. Each public method also advances opaqueState and opaqueSeed. The two byte
 * decoders throw depending on the parity of those counters, so the order of calls decides whether
 * they succeed.
 */
package com.selbevia.origo.codec

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.strings.cipher.BlockCipherState
import com.strings.cipher.XorCipherState
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.sign

object OrigoTextCodec {
    // Counters mixed on every call; an unexpected parity aborts with a NullPointerException.
    private var opaqueState: Int
    private var opaqueSeed = 0

    private val encodedChars = charArrayOf()

    private val blockKeys = intArrayOf()

    private val charKey = -7772582777722297161L


    init {
        opaqueState = 0x1
    }

    @JvmStatic
    fun digestHex(data: String): String {
        // Example from a fresh object: opaqueSeed 0 gives entry 115, so opaqueState becomes 115
        // here and 123 at exit.
        val entry = opaqueSeed + 115
        opaqueState = entry % 128
        val hex = try {
            val charset = Charset.forName(
                decodeChars(ViewConfiguration.getTouchSlop() shr 8,
                    (25113 + (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    4 - ExpandableListView.getPackedPositionForChild(0, 0).sign
                ).intern()
            )
            val bytes = data.toByteArray(charset)
            val digest = MessageDigest.getInstance(
                decodeWords(
                    intArrayOf(), 5 + KeyEvent.getDeadChar(0, 0)
                ).intern()
            ).digest(bytes)
            HexUtils.toHex(digest).lowercase(Locale.getDefault())
        } catch (e: Exception) {
            // Any failure, such as an unknown charset or digest name, is rethrown unchecked with
            // the original as its cause.
            throw RuntimeException(e)
        }
        val exit = opaqueSeed + 123
        opaqueState = exit % 128
        return hex
    }

    @JvmStatic
    fun decodeBytes(data: ByteArray): String {
        val decoded = String(
            data,
            Charset.forName(
                decodeChars(
                    89 + (AudioTrack.getMaxVolume().sign.toInt()),
                    (30099 + (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    9 - TextUtils.indexOf("", "", 0)).intern()
            )
        )
        // Throws exactly when opaqueState is even. The initial 1 gives 120, which passes and
        // leaves opaqueSeed at 120. The 123 left by digestHex gives 242, which passes and leaves
        // 114.
        val mixed = opaqueState + 119
        opaqueSeed = mixed % 128
        if (mixed % 2 != 0) {
            throw NullPointerException()
        }
        return decoded
    }

    @JvmStatic
    fun decodeBytesOther(data: ByteArray): String {
        val decoded = String(
            data, Charset.forName(
                decodeChars(
                    Gravity.getAbsoluteGravity(0, 0),
                    (25114 + TextUtils.indexOf("", '0')).toChar(),
                    6 - SystemClock.elapsedRealtime().sign
                ).intern()
            )
        )
        // Throws exactly when opaqueSeed is odd. Seed 0 gives 67, which passes and sets
        // opaqueState to 67. Seed 120 gives 187, which passes and sets it to 59.
        val mixed = opaqueSeed + 67
        opaqueState = mixed % 128
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
        return decoded
    }

    private fun decodeChars(
        offset: Int,
        key: Char,
        length: Int
    ): String {
        // The loop counter lives in the shared XorCipherState, so the lock stops concurrent
        // decodes from overwriting each other's index.
        synchronized(XorCipherState.lock) {
            val decodedIndices = CharArray(length)
            XorCipherState.index = 0
            while (XorCipherState.index < length) {
                // Each output char is the table char at index+offset XOR index*charKey XOR key,
                // cut to 16 bits. At index 0 the middle term is 0.
                decodedIndices[XorCipherState.index] =
                    (encodedChars[XorCipherState.index + offset].code.toLong() xor
                            (XorCipherState.index * charKey) xor
                            key.code.toLong()).toInt().toChar()
                XorCipherState.index++
            }
            return String(decodedIndices)
        }
    }

    private fun decodeWords(
        data: IntArray,
        length: Int
    ): String {
        // left, right and index are shared BlockCipherState fields, so the lock lets only one
        // whole decode run at a time.
        synchronized(BlockCipherState.lock) {
            val verifiedId = CharArray(4)
            val decodedData = CharArray((data.size shl 1))
            // Works on a copy, so permuteKeys changes only this call's key words and not
            // blockKeys.
            val hexWords = blockKeys.clone()
            BlockCipherState.index = 0

            while (BlockCipherState.index < data.size) {
                // Each pair of ints is split into four 16-bit chars, which are rejoined as the
                // 32-bit left and right halves.
                verifiedId[0] = (data[BlockCipherState.index] shr 16).toChar()
                verifiedId[1] = data[BlockCipherState.index].toChar()
                verifiedId[2] = (data[BlockCipherState.index + 1] shr 16).toChar()
                verifiedId[3] = data[BlockCipherState.index + 1].toChar()

                BlockCipherState.left =
                    (verifiedId[0].code shl 16) + verifiedId[1].code
                BlockCipherState.right =
                    (verifiedId[2].code shl 16) + verifiedId[3].code

                BlockCipherState.permuteKeys(hexWords)

                // Sixteen rounds: key word i is mixed into left, roundFunction(left) is folded
                // into right, then the halves swap.
                for (i in 0..15) {
                    BlockCipherState.left =
                        BlockCipherState.left xor hexWords[i]
                    BlockCipherState.right =
                        BlockCipherState.roundFunction(BlockCipherState.left) xor
                                BlockCipherState.right

                    val temp = BlockCipherState.left
                    BlockCipherState.left = BlockCipherState.right
                    BlockCipherState.right = temp
                }

                // This swap cancels the last round's swap before key words 16 and 17 finish the
                // block.
                val temp = BlockCipherState.left
                BlockCipherState.left = BlockCipherState.right
                BlockCipherState.right = temp

                BlockCipherState.right = BlockCipherState.right xor hexWords[16]
                BlockCipherState.left = BlockCipherState.left xor hexWords[17]

                verifiedId[0] = (BlockCipherState.left ushr 16).toChar()
                verifiedId[1] = BlockCipherState.left.toChar()
                verifiedId[2] =
                    (BlockCipherState.right ushr 16).toChar()
                verifiedId[3] =
                    BlockCipherState.right.toChar()

                BlockCipherState.permuteKeys(hexWords)

                // index rises by 2 per pair, so index 0 writes chars 0 to 3 and index 2 writes
                // chars 4 to 7.
                decodedData[(BlockCipherState.index shl 1)] = verifiedId[0]
                decodedData[(BlockCipherState.index shl 1) + 1] = verifiedId[1]
                decodedData[(BlockCipherState.index shl 1) + 2] = verifiedId[2]
                decodedData[(BlockCipherState.index shl 1) + 3] = verifiedId[3]

                BlockCipherState.index += 2
            }

            // Each int yields two chars, and length trims the result to the wanted size.
            val decoded = String(decodedData, 0, length)

            return decoded
        }
    }
}
