/*
 * Exercises the Login screen, reached the way a fresh start reaches it: through the intent the
 * launcher starts. Each attempt fills in phone and password, taps login and waits for either a new
 * screen or a message dialog. A right password opens Home and stores the flat's unit. Blank
 * fields, an unknown phone and a wrong password each leave the screen open with a message. The
 * question buttons on two screens show the customer service hint.
 */
package com.lorroto.core.activity

import android.app.Activity
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log in with phone and password from the Login screen, which a fresh start reaches through the launcher. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    /** A fresh start: the launcher gets a DeviceId from the portal and opens Login. */
    private fun loginScreen(): LoginActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { launcher.isFinishing }
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun logIn(activity: LoginActivity, phone: String, password: String) {
        // Cleared first so a dialog left from the previous attempt can't end the wait or be read
        // as this attempt's message.
        ShadowDialog.reset()
        activity.findViewById<TextView>(R.id.inputPhoneUsername).text = phone
        activity.findViewById<TextView>(R.id.inputPassword).text = password
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
        // Either outcome ends the wait: finishing means a screen was started, and a MessageDialog
        // means a field was missing or the login was refused.
        idleUntil { activity.isFinishing || ShadowDialog.getLatestDialog() is MessageDialog }
    }

    /**
     * Null when no dialog is showing; otherwise the text of the dialog's txtDesc view.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()

    private fun nextScreen(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun rightPasswordOpensHomeWithTheFlat() {
        val activity = loginScreen()
        logIn(activity, "91234567", "harbour88")
        assertEquals(HomeActivity::class.java.name, nextScreen(activity))
        assertEquals("T1-12A", LorroToPreference(RuntimeEnvironment.getApplication()).unitId)
    }

    @Test
    fun emptyFieldsAndUnknownPhoneShowTheirMessages() {
        val activity = loginScreen()
        // A single space is treated as an empty phone.
        logIn(activity, " ", "harbour88")
        assertEquals(activity.getString(R.string.please_enter_mobile_num), message())
        logIn(activity, "91234567", "")
        assertEquals(activity.getString(R.string.please_enter_password), message())
        logIn(activity, "90000001", "harbour88")
        assertEquals(activity.getString(R.string.phone_no_not_found), message())
        logIn(activity, "91234567", "wrong-pass")
        // A wrong password gets the same message as an unknown phone, so the screen never tells
        // the two cases apart.
        assertEquals(activity.getString(R.string.phone_no_not_found), message())
        assertNull(nextScreen(activity))
    }

    @Test
    fun questionButtonsShowTheCustomerServiceHint() {
        // Both screens are built bare, with no launcher step, since the hint needs no request.
        for (screen in listOf(LoginActivity::class.java, LoginForgetPasswordTokenActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            activity.findViewById<TextView>(R.id.btnQuestion).performClick()
            assertEquals(activity.getString(R.string.question_contact_with_cs), message())
        }
    }
}
