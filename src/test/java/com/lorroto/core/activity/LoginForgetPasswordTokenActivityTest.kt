/*
 * Checks the password reset end to end. reset() fills a fixed phone, a token and a matching new
 * password, taps reset and waits for the screen to finish or show a message dialog. After one
 * refused reset and one accepted reset, logIn() goes through a fresh launcher to Login. It reports
 * either the screen that opened or the message shown, so the new and old passwords can be compared
 * in one test.
 */
package com.lorroto.core.activity

import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Reset a forgotten password with the phone's reset token, then log in with the new one. */
@RunWith(RobolectricTestRunner::class)
class LoginForgetPasswordTokenActivityTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()

    private fun reset(activity: LoginForgetPasswordTokenActivity, token: String) {
        ShadowDialog.reset()
        // The phone and both password fields are fixed, so only the token decides whether the
        // reset goes through.
        activity.findViewById<TextView>(R.id.inputPhoneNumber).text = "98765432"
        activity.findViewById<TextView>(R.id.inputResetToken).text = token
        activity.findViewById<TextView>(R.id.inputPassword).text = "willow2025"
        activity.findViewById<TextView>(R.id.inputConfirmPassword).text = "willow2025"
        activity.findViewById<TextView>(R.id.btnReset).performClick()
        idleUntil { activity.isFinishing || ShadowDialog.getLatestDialog() is MessageDialog }
    }

    /** Login, reached from a fresh start through the launcher; returns the screen it opens next, or the message it shows. */
    private fun logIn(password: String): String? {
        ShadowDialog.reset()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { launcher.isFinishing }
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        login.findViewById<TextView>(R.id.inputPhoneUsername).text = "98765432"
        login.findViewById<TextView>(R.id.inputPassword).text = password
        login.findViewById<TextView>(R.id.btnLogin).performClick()
        idleUntil { login.isFinishing || ShadowDialog.getLatestDialog() is MessageDialog }
        // Falls back to the dialog text when no screen was started, so one string can be compared
        // against either outcome.
        return shadowOf(login).nextStartedActivity?.component?.className ?: message()
    }

    @Test
    fun resetPasswordLogsInAndTheOldOneNoLongerDoes() {
        val activity = Robolectric.buildActivity(LoginForgetPasswordTokenActivity::class.java).setup().get()
        reset(activity, "R5T8W2Z") // the other phone's token
        // A token issued for another phone is refused, and the same screen is used again for the
        // next try.
        assertEquals(activity.getString(R.string.reset_password_fail), message())
        reset(activity, "M2K6Q9V")
        // An accepted reset closes the screen and confirms with a toast rather than a dialog.
        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast())

        assertEquals(HomeActivity::class.java.name, logIn("willow2025"))
        // The old password now gets the unknown-phone message, the same one Login shows for any
        // wrong password.
        assertEquals(activity.getString(R.string.phone_no_not_found), logIn("garden2024"))
    }
}
