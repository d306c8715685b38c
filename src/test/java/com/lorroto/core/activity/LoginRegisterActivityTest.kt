/*
 * Covers registration. One test reaches the screen through the token check, as a user does, and
 * registers through to Home. The other builds the screen straight from an intent carrying a token
 * and walks through the refusals. submit() fills every field, taps next and waits for a
 * MessageDialog, since success and failure both end in one.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.os.Looper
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
import java.time.Duration

/** Register an account against a checked login token. */
@RunWith(RobolectricTestRunner::class)
class LoginRegisterActivityTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()

    /** The token is checked on its screen first (which also gets the device its DeviceId), as a user comes here. */
    private fun registerScreen(token: String): LoginRegisterActivity {
        // Checking the token validates it and also starts the register screen with the token in
        // its extra; the register activity is then built from that started intent.
        val check = Robolectric.buildActivity(LoginCheckTokenActivity::class.java).setup().get()
        check.findViewById<TextView>(R.id.inputLoginToken).text = token
        check.findViewById<TextView>(R.id.btnNext).performClick()
        idleUntil { check.isFinishing }
        return Robolectric.buildActivity(LoginRegisterActivity::class.java, shadowOf(check).nextStartedActivity).setup().get()
    }

    private fun submit(activity: LoginRegisterActivity, phone: String, email: String, name: String, password: String, confirm: String = password) {
        ShadowDialog.reset()
        activity.findViewById<TextView>(R.id.inputPhoneNumber).text = phone
        activity.findViewById<TextView>(R.id.inputEmail).text = email
        activity.findViewById<TextView>(R.id.inputUsername).text = name
        activity.findViewById<TextView>(R.id.inputPassword).text = password
        activity.findViewById<TextView>(R.id.inputConfirmPassword).text = confirm
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        // Waits for no finish, unlike the other screens' helpers: a successful registration shows
        // a success dialog first and only moves on once it is confirmed.
        idleUntil { ShadowDialog.getLatestDialog() is MessageDialog }
    }

    @Test
    fun registeringOpensHomeWithTheTokensFlat() {
        val activity = registerScreen("J9F7T3L")
        submit(activity, "96070707", "mei.wong@mail.test", "wongmeimei", "lantern77")
        assertEquals(activity.getString(R.string.user_register_success), message())
        // One second passes the dialog buttons' 750 ms tap guard, so the confirm click below takes
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The stored unit is the flat the token belongs to; no flat is entered on this screen.
        assertEquals("T2-07C", LorroToPreference(RuntimeEnvironment.getApplication()).unitId)
    }

    @Test
    fun screenChecksAndPortalRefusalsShowTheirMessages() {
        // A free flat's token is put in the extra directly, skipping the check screen.
        val activity = Robolectric.buildActivity(LoginRegisterActivity::class.java,
            Intent().putExtra(LoginRegisterActivity.EXTRA_KEY_LOGIN_TOKEN, "P3X8N5C")).setup().get()
        submit(activity, "9607070", "a.b@mail.test", "abcdefg", "lantern77")
        // Seven digits are refused on the screen itself, and the message is formatted with the
        // required length, 8.
        assertEquals(activity.getString(R.string.sign_up_phone_too_short, 8), message())
        // The last argument gives a confirmation that differs from the password.
        submit(activity, "96070708", "a.b@mail.test", "abcdefg", "lantern77", "lantern78")
        assertEquals(activity.getString(R.string.confirm_password_is_different_with_password), message())
        // -4: the portal finds the phone number malformed
        submit(activity, "9607-0708", "a.b@mail.test", "abcdefg", "lantern77")
        assertEquals(activity.getString(R.string.sign_up_phone_invalid), message())
        // -3: the phone already has an account
        submit(activity, "98765432", "a.b@mail.test", "abcdefg", "lantern77")
        assertEquals(activity.getString(R.string.sign_up_phone_number_exist), message())
        // Null, since none of the refusals started a screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
