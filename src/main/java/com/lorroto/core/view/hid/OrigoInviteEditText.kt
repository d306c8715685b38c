package com.lorroto.core.view.hid

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit field that keeps its own text in the invite code pattern, four groups of four letters or
 * digits joined by the divider, by rewriting the text after each change.
 */
class OrigoInviteEditText : AppCompatEditText, TextWatcher {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        addTextChangedListener(this)
    }

    override fun afterTextChanged(editable: Editable) {
        // Worked example: typing "abcde" fails at index 4, which must be the divider, so the text
        // becomes "ABCD-E". The replace runs this method once more, and the rebuilt text always
        // passes, so it stops there.
        val isValid = isValidInput(editable, INVITE_CODE_TOTAL_INCLUDING_DIVIDER, INVITE_CODE_MODULO, INVITE_CODE_DIVIDER)
        if (!isValid) {
            editable.replace(0, editable.length, concatString(toScrubbedArray(editable, INVITE_CODE_TOTAL), INVITE_CODE_DIVIDER_POSITION, INVITE_CODE_DIVIDER))
        }
    }

    /**
     * We need to monitor each character during input process to determine whether the input is valid or not.
     * @return isValid We assume invalid when either one of below is true:
     *                      1. input doesn't conform to the pattern
     *                      2. input is longer than the intended maximum length
     */
    private fun isValidInput(editable: Editable, MAX_LENGTH: Int, dividerModulo: Int, divider: Char): Boolean {
        // we assume changes are valid if there is no input
        // also, as our input includes hyphen, the length mustn't exceed with maximum length + divider total (in this case, 16 + 3 = 19)
        var isValid = editable.length <= MAX_LENGTH
        for (i in 0 until editable.length) {
            var item: Boolean
            // Indices 4, 9 and 14 are the divider slots. The check does not stop at the first bad
            // character but still reads every one.
            if (i > 0 && (i + 1) % dividerModulo == 0) {
                item = divider == editable[i]
            } else {
                item = Character.isLetterOrDigit(editable[i])
            }
            isValid = isValid and item
        }
        return isValid
    }

    /* Build hyphenated character group of invite code during textChanged event. */
    private fun concatString(letterOrDigits: CharArray, dividerPosition: Int, divider: Char): String {
        val formatted = StringBuilder()
        for (i in letterOrDigits.indices) {
            if (letterOrDigits[i] != NUL) {
                formatted.append(letterOrDigits[i])
                // The divider follows every fourth character except the last slot. So 8 characters
                // give "ABCD-EFGH-", while 16 give no trailing divider.
                if (i > 0 && i < letterOrDigits.size - 1 && (i + 1) % dividerPosition == 0) {
                    formatted.append(divider)
                }
            }
        }
        return formatted.toString()
    }

    /*
     * Here we store all letters and digits, upper-cased, up to the given total length.
     * */
    private fun toScrubbedArray(editable: Editable, totalLength: Int): CharArray {
        // Unfilled slots stay NUL and are skipped by concatString. Input past 16 letters or digits
        // is dropped.
        val letterOrDigits = CharArray(totalLength)
        var count = 0
        var j = 0
        while (j < editable.length) {
            val c = editable[j]
            if (count < letterOrDigits.size) {
                if (Character.isLetterOrDigit(c)) {
                    letterOrDigits[count] = Character.toUpperCase(c)
                    count++
                }
            } else {
                break
            }
            j++
        }
        return letterOrDigits
    }

    /**
     * Only the length is checked. This relies on afterTextChanged having kept the text in the
     * pattern.
     */
    val isValid: Boolean
        get() = length() == INVITE_CODE_TOTAL_INCLUDING_DIVIDER

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    companion object {
        private const val NUL = '\u0000'
        /*
        Invite code is 16-digit, and there are 3 hyphens to divide them.
        Such 16-digits resides in 4 groups, 4 each, in alphanumeric format.
        (e.g. ABCD-ABCD-1234-1234)
        */
        private const val INVITE_CODE_TOTAL_INCLUDING_DIVIDER = 19
        /**
         * 19 - 3 = 16 letters or digits without dividers.
         */
        private const val INVITE_CODE_TOTAL = INVITE_CODE_TOTAL_INCLUDING_DIVIDER - 3
        private const val INVITE_CODE_DIVIDER_POSITION = 4

        /* Modulo is useful for clever calculation to determine whether digit position is divisible by modulo
        without value getting decimal. Apart from divider positions, the rest are letters or digits.
        With D as divider, we'll have pattern like this about positioning:
        L|L|L|L|D|L|L|L|L|D|L|L|L|L|D|L|L|L|L|(MAX_LENGTH=19)
         */
        private const val INVITE_CODE_MODULO = INVITE_CODE_DIVIDER_POSITION + 1
        private const val INVITE_CODE_DIVIDER = '-'
    }
}
