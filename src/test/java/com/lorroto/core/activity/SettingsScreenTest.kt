/*
 * Tests SettingsActivity's language switch, its notification switches, and its disclaimer, privacy
 * policy and version entries. landingRequest reruns LauncherActivity and reads from TestPortal the
 * landing query recorded for the stored device id, so each setting can be checked as sent to the
 * portal. switchLanguage taps the language switch, expects the screen to finish, and builds the
 * restarted screen from the very intent it started. firstFlat opens SettingsPropertyListActivity
 * to read the first flat's name in the current language.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screen: the language, the notification switches, the disclaimer, the privacy policy and the version. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    /** Starts the app again through the launcher; returns the query of the landing request it sent. */
    private fun landingRequest(): Map<String, String> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { launcher.isFinishing }
        // The query is the one recorded for the device id stored now. The !! fails the test if the
        // portal has no record for that device.
        return TestPortal.portal.device(LorroToPreference(RuntimeEnvironment.getApplication()).deviceId)!!.landing
    }

    private fun switch(screen: SettingsActivity, id: Int) = screen.findViewById<CompoundButton>(id)!!

    /** Taps the language switch; returns the screen that the restart opens. */
    private fun switchLanguage(screen: SettingsActivity): SettingsActivity {
        switch(screen, R.id.switch_language_chi).performClick()
        // The switch finishes the screen instead of relabelling it, so the new language shows on a
        // newly built screen.
        assertTrue(screen.isFinishing)
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, restart.component?.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, restart).setup().get()
    }

    private fun firstFlat(): String {
        val list = Robolectric.buildActivity(SettingsPropertyListActivity::class.java).setup().get().findViewById<ListView>(R.id.list)!!
        // Waits until at least two children are laid out, then reads the first row's propertyText.
        idleUntil { list.childCount > 1 }
        return list.getChildAt(0).findViewById<TextView>(R.id.propertyText)!!.text.toString()
    }

    @Test
    fun languageSwitchRestartsTheScreenInItAndTheLandingRequestSendsItsCode() {
        LorroToPreference(RuntimeEnvironment.getApplication()).deviceId = "seed-device-ho"
        // Chinese is sent as Lang 1, and English, below, as 2.
        assertEquals("1", landingRequest()["Lang"])
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("設定", settings.title)
        // A checked language switch stands for Chinese.
        assertTrue(switch(settings, R.id.switch_language_chi).isChecked)

        val english = switchLanguage(settings)
        assertEquals("Settings", english.title)
        assertEquals("Notifications", switch(english, R.id.switch_notice).text.toString())
        assertEquals(false, switch(english, R.id.switch_language_chi).isChecked)
        assertEquals("en", english.preference.language)
        // Flat names follow the language too: Flat A, 5/F in English, 5樓A室 in Chinese.
        assertEquals("Flat A, 5/F", firstFlat())
        assertEquals("2", landingRequest()["Lang"])

        val chinese = switchLanguage(english)
        assertEquals("設定", chinese.title)
        assertEquals("5樓A室", firstFlat())
        assertEquals("1", landingRequest()["Lang"])
    }

    @Test
    fun notificationSwitchesAreStoredEnableTheirDependentsAndGoWithTheLandingRequest() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val show = R.id.switch_notice
        val dependents = listOf(R.id.switch_voice, R.id.switch_vibration, R.id.switch_notice_general,
            R.id.switch_notice_facilities_suspension, R.id.switch_notice_clubhouse, R.id.switch_notice_events)
        // Order: main switch, emergency, voice, vibration, general, facilities, clubhouse, events.
        // The expected lists below follow it.
        val all = listOf(show, R.id.switch_notice_emergency) + dependents
        // sound and vibration start off, the rest on
        assertEquals(listOf(true, true, false, false, true, true, true, true), all.map { switch(screen, it).isChecked })

        // Every switch is tapped once, the dependents before the main switch, so each value is
        // inverted: true, true, false, false, … becomes false, false, true, true, ….
        all.reversed().forEach { switch(screen, it).performClick() }
        val p = screen.preference
        // The stored preferences are listed in the same order as all.
        assertEquals(listOf(false, false, true, true, false, false, false, false),
            listOf(p.isShowNotification, p.isEmergencyNotification, p.isSound, p.isVibration, p.isNormalNotification,
                p.isFacilityNotification, p.isClubhouseNotification, p.isEventsNotification))
        // notifications off: their dependents are disabled, the emergency switch is not
        assertTrue(dependents.none { switch(screen, it).isEnabled })
        // Emergency is outside dependents, so it stays enabled with notifications off.
        assertTrue(switch(screen, R.id.switch_notice_emergency).isEnabled)

        val reopened = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // A reopened screen reads the stored values back, including the disabled state of the
        // dependents.
        assertEquals(listOf(false, false, true, true, false, false, false, false), all.map { switch(reopened, it).isChecked })
        assertTrue(dependents.none { switch(reopened, it).isEnabled })
        // Turning notifications back on enables every dependent again.
        switch(reopened, show).performClick()
        assertTrue(dependents.all { switch(reopened, it).isEnabled })

        val sent = landingRequest()
        // ShowNotification is 1 after being switched back on. The rest keep their values from the
        // reversed taps, sent as 1 for on and 0 for off. Only these six keys are checked.
        assertEquals(listOf("1", "0", "1", "1", "0", "0"), listOf("ShowNotification", "EmergencyNotification", "Sound",
            "Vibration", "NormalNotification", "FacilityNotification").map { sent[it] })
    }

    @Test
    fun disclaimerAndPrivacyPolicyShowTheirTextsAndTheVersionShows() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("v1.0.27", screen.findViewById<TextView>(R.id.tvVersion)!!.text.toString())
        for ((button, title, text) in listOf(Triple(R.id.disclaimer, R.string.disclaimer, R.string.disclaimer_content),
                Triple(R.id.privacyPolicy, R.string.privacy_policy, R.string.privacy_policy_content))) {
            screen.findViewById<View>(button)!!.performClick()
            // The page class comes from the started intent and is built with an empty Intent.
            // asSubclass fails the test if it is not a BaseActivity.
            val page = Robolectric.buildActivity(Class.forName(shadowOf(screen).nextStartedActivity.component!!.className)
                .asSubclass(BaseActivity::class.java), Intent()).setup().get()
            assertEquals(screen.getString(title), page.title)
            val shown = ArrayList<View>()
            page.window.decorView.findViewsWithText(shown, screen.getString(text), View.FIND_VIEWS_WITH_TEXT)
            // Exactly one view on the page carries the full text.
            assertEquals(1, shown.size)
        }
    }
}
