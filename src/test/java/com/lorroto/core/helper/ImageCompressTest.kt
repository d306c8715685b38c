package com.lorroto.core.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlin.random.Random

/** The photo's compression: small files go as they are, larger ones are sampled into the cache file. */
@RunWith(RobolectricTestRunner::class)
class ImageCompressTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A square PNG of noise, which PNG can't shrink: side 40 is about 6 KB, side 400 about 640 KB. */
    private fun noisePng(side: Int): File {
        val rnd = Random(side)
        val pixels = IntArray(side * side) { rnd.nextInt() or (0xFF shl 24) }
        val bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888)
        return File(app.cacheDir, "noise$side.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun underTheLimitTheOriginalOverItASampledFile() {
        val small = noisePng(40)
        val untouched = File(app.cacheDir, "small-out.png")
        val same = ImageCompress.compressImage(app.contentResolver, untouched, Uri.fromFile(small))!!.use { it.readBytes() }
        assertArrayEquals(small.readBytes(), same)
        assertFalse(untouched.exists())

        val large = noisePng(400)
        val sampled = File(app.cacheDir, "large-out.png")
        val bytes = ImageCompress.compressImage(app.contentResolver, sampled, Uri.fromFile(large))!!.use { it.readBytes() }
        assertArrayEquals(sampled.readBytes(), bytes)
        // sqrt(150,000 / ~640,000) is about 0.48: every second pixel is kept
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        assertEquals(200 to 200, bounds.outWidth to bounds.outHeight)
    }
}
