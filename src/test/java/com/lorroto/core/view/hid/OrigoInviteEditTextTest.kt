/*
 * Robolectric tests of the invite code field's formatting on setText. Letters are upper-cased,
 * underscores and spaces are dropped, a hyphen follows each fourth character, and anything past
 * sixteen is cut. isValid is true for the full code and false for a partial one.
 */
package com.lorroto.core.view.hid

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The invitation code field that activating a door key rests on: XXXX-XXXX-XXXX-XXXX. */
@RunWith(RobolectricTestRunner::class)
class OrigoInviteEditTextTest {
    private fun field() = OrigoInviteEditText(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
    )

    @Test
    fun typedCodeIsGroupedUpperCasedAndCut() {
        val field = field()
        field.setText("abcd1234efgh5678zz")
        assertEquals("ABCD-1234-EFGH-5678", field.text.toString())
        assertTrue(field.isValid)
    }

    @Test
    fun partialCodeGetsItsDividerAndIsNotValid() {
        val field = field()
        // Dropping the underscore and the space leaves ABCDE, which gets one hyphen after the
        // fourth character.
        field.setText("ab_cd e")
        assertEquals("ABCD-E", field.text.toString())
        assertFalse(field.isValid)
    }
}
