/*
 * Covers the login token check that comes before registration. enter() types a token, taps next
 * and waits for either a started screen or a message dialog. A free flat's token moves on to
 * registration and carries the token along. Blank, short, unknown and already-registered tokens
 * each keep the screen open with a message.
 */
package com.lorroto.core.activity

import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Check a flat's 7-character login token before registering. */
@RunWith(RobolectricTestRunner::class)
class LoginCheckTokenActivityTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    private fun enter(activity: LoginCheckTokenActivity, token: String) {
        ShadowDialog.reset()
        activity.findViewById<TextView>(R.id.inputLoginToken).text = token
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        // The wait ends on a finished screen or a MessageDialog, whichever the token leads to.
        idleUntil { activity.isFinishing || ShadowDialog.getLatestDialog() is MessageDialog }
    }

    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()

    @Test
    fun freeFlatTokenOpensRegistrationWithTheToken() {
        val activity = Robolectric.buildActivity(LoginCheckTokenActivity::class.java).setup().get()
        // Surrounding spaces are trimmed, so the extra checked below holds the seven characters
        // alone.
        enter(activity, " P3X8N5C ")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginRegisterActivity::class.java.name, next.component?.className)
        assertEquals("P3X8N5C", next.getStringExtra(LoginRegisterActivity.EXTRA_KEY_LOGIN_TOKEN))
    }

    @Test
    fun blankMalformedWrongAndTakenTokensShowTheirMessages() {
        val activity = Robolectric.buildActivity(LoginCheckTokenActivity::class.java).setup().get()
        enter(activity, "  ")
        assertEquals(activity.getString(R.string.please_enter_login_token), message())
        // Six characters fail the format check, which gives a different message from an unknown
        // token.
        enter(activity, "P3X8N5")
        assertEquals(activity.getString(R.string.login_token_format_incorrect), message())
        enter(activity, "ZZZZZZZ")
        assertEquals(activity.getString(R.string.login_token_incorrect), message())
        // T1-12A's token: its flat already has an account
        enter(activity, "K7Q2M9A")
        // A taken flat's token gets the same message as an unknown one.
        assertEquals(activity.getString(R.string.login_token_incorrect), message())
        // Null, since none of the refused tokens started a screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
