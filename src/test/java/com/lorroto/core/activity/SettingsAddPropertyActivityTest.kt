/*
 * Signs a seed device in through LauncherActivity, then drives SettingsAddPropertyActivity's token
 * field and Add button. add resets the dialog shadow, submits one token and returns the text of
 * the dialog that follows, so each call reads only its own reply. A valid token ends in a success
 * dialog whose confirm closes the screen. SettingsPropertyListActivity then lists the new flat
 * after the earlier ones. Blank, short and unknown tokens each give their own message and leave
 * the screen open.
 */
package com.lorroto.core.activity

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Add a flat with its login token. */
@RunWith(RobolectricTestRunner::class)
class SettingsAddPropertyActivityTest {

    @Before
    fun signedIn() {
        TestPortal.portal
        LorroToPreference(RuntimeEnvironment.getApplication()).deviceId = "seed-device-ho"
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { launcher.isFinishing }
    }

    /** Types the token, taps Add and returns the message of the dialog that follows. */
    private fun add(screen: SettingsAddPropertyActivity, token: String): String? {
        // Without the reset, getLatestDialog would still hold the previous call's dialog, and the
        // wait below would end at once.
        ShadowDialog.reset()
        screen.findViewById<TextView>(R.id.inputLoginToken)!!.text = token
        screen.findViewById<View>(R.id.btnAddProperty)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // Gives null if the dialog has no txtDesc view.
        return ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()
    }

    @Test
    fun flatAddedWithItsTokenIsListed() {
        val screen = Robolectric.buildActivity(SettingsAddPropertyActivity::class.java).setup().get()
        assertEquals(screen.getString(R.string.flat_add_success), add(screen, "D6V9L3P"))
        // One second of main-looper time passes so that the dialog's confirm button accepts the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue(screen.isFinishing)

        val list = Robolectric.buildActivity(SettingsPropertyListActivity::class.java).setup().get()
        val rows = list.findViewById<ListView>(R.id.list)!!
        // Reads only laid-out rows; mapNotNull skips children without a propertyText.
        val flats = { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.propertyText)?.text?.toString() } }
        idleUntil { flats().isNotEmpty() }
        // The added flat, 11樓C室, follows the seed device's 5樓A室 and 5樓B室.
        assertEquals(listOf("5樓A室", "5樓B室", "11樓C室"), flats())
        // the current flat stays the current one
        assertEquals("T3-05A", list.preference.unitId)
    }

    @Test
    fun blankMalformedAndWrongTokensShowTheirMessages() {
        val screen = Robolectric.buildActivity(SettingsAddPropertyActivity::class.java).setup().get()
        // Whitespace only counts as blank. Six characters are malformed. A seven-character token
        // the portal does not know is incorrect.
        assertEquals(screen.getString(R.string.please_enter_login_token), add(screen, "   "))
        assertEquals(screen.getString(R.string.login_token_format_incorrect), add(screen, "D6V9L3"))
        assertEquals(screen.getString(R.string.login_token_incorrect), add(screen, "ZZZZZZZ"))
        // None of the three failures closes the screen.
        assertFalse(screen.isFinishing)
    }
}
