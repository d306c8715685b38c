/*
 * Tests HomeActivity as reached from LauncherActivity: the launcher's started intent carries the
 * landing info into Home. The helpers wait by stepping the main looper with short real sleeps, so
 * portal replies have time to land. The tests cover the greeting against the local hour, the name
 * and flat shown for seed-device-chan, tile navigation, the regulations page, the two-step Back,
 * how often landing info is sent, and the restart after a language change. The default Locale and
 * TimeZone are captured when the test instance is built and restored after each test, because the
 * greeting and language tests change them.
 */
package com.lorroto.core.activity

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.service.LanguageService
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Home: greeting, the resident's name and flat, tiles, regulations, double Back, landing refresh, restart on a language change. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var preference: LorroToPreference
    /**
     * Read when the test instance is created, before any test body changes them.
     */
    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()

    @Before
    fun signedInDevice() {
        // Evaluated only for its side effect, before the launcher or Home talks to the portal.
        TestPortal.portal
        preference = LorroToPreference(RuntimeEnvironment.getApplication())
        preference.deviceId = "seed-device-chan"
    }

    @After
    fun restore() {
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    /**
     * Each round advances the looper 50 ms and sleeps 20 ms of real time. It stops after tries
     * rounds even if done never holds, so idleUntil(20) { false } serves as a fixed wait of 20
     * rounds.
     */
    private fun idleUntil(tries: Int = 100, done: () -> Boolean) {
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(20)
        }
    }

    /** The start: the launcher stores the landing info and opens Home. */
    private fun home(): ActivityController<HomeActivity> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Waits until the launcher has started its next activity, which carries the landing info.
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        // Home is built from the launcher's own intent. The wait ends once the flat address has
        // been filled in.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        idleUntil { controller.get().findViewById<TextView>(R.id.txtUserAddress)!!.text.isNotEmpty() }
        return controller
    }

    private fun greeting(activity: HomeActivity) = activity.findViewById<TextView>(R.id.txtHomeGreeting)!!.text.toString()

    @Test
    fun homeGreetsTheResidentOpensEachTileAndExitsOnASecondBack() {
        val activity = home().get()
        assertTrue(greeting(activity).isNotEmpty())
        // The name and flat shown are the portal's record for seed-device-chan.
        assertEquals("chantaiman", activity.findViewById<TextView>(R.id.txtUserName)!!.text.toString())
        assertEquals("12樓A室", activity.findViewById<TextView>(R.id.txtUserAddress)!!.text.toString())
        // Each tile in btnIdActivityMap must start its mapped activity. nextStartedActivity takes
        // each intent off the queue, so one tile's intent is never read for the next.
        for ((id, screen) in HomeActivity.btnIdActivityMap) {
            activity.findViewById<View>(id)!!.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The first Back only shows the toast and keeps Home open; the second Back finishes it.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun regulationsOpenTheHouseRulesPageOfTheLanguage() {
        val activity = home().get()
        activity.findViewById<View>(R.id.btnEstateRegulations)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The page is built from Home's intent, so its title and loaded URL are the ones Home
        // chose.
        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        assertEquals(page.getString(R.string.Regulations), page.title.toString())
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // The zh rules page is expected for the language in effect in this test.
        assertEquals("file:///android_asset/html/House Rule zh.html", url)
        // Reading one byte proves an asset exists at that path.
        page.assets.open(url.removePrefix("file:///android_asset/")).use { assertTrue(it.read() >= 0) }
    }

    @Test
    fun greetingFollowsTheHourOfTheDay() {
        val controller = home()
        // The boundaries: 5 is still night, 6 to 11 is morning, 12 to 17 is afternoon and 18 is
        // night again, each sampled at half past.
        val expected = mapOf(5 to R.string.good_night, 6 to R.string.good_morning, 11 to R.string.good_morning,
            12 to R.string.good_afternoon, 17 to R.string.good_afternoon, 18 to R.string.good_night)
        for ((hour, greeting) in expected) {
            // the local clock reads hour:30 in a zone made for it
            val day = 24 * 3600_000L
            // This is the zone offset that puts the local clock at hour:30. For example, at UTC
            // 03:00 and hour 6, the offset is 6:30 minus 3:00, which is 3.5 hours.
            var offset = ((hour * 60 + 30) * 60_000L - System.currentTimeMillis() % day) % day
            // The offset is folded into the range from -12 h up to 12 h. For example, hour 18 at
            // UTC 03:00 gives 15.5 h, which becomes -8.5 h, and the local time is 18:30 of the day
            // before.
            if (offset >= day / 2) offset -= day else if (offset < -day / 2) offset += day
            TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "hour$hour"))
            // Pausing and resuming makes Home compute its greeting again under the new zone.
            controller.pause().resume()
            assertEquals("hour $hour", controller.get().getString(greeting), greeting(controller.get()))
        }
    }

    @Test
    fun landingInfoIsAskedAgainOnlyWhenOlderThanThreeMinutes() {
        // The Sound value the portal last received from this device.
        val landing = { TestPortal.portal.device("seed-device-chan").landing["Sound"] }
        // Set before Home exists, so the first landing request sends 1.
        preference.isSound = true
        val controller = home()
        idleUntil { landing() == "1" }
        // the launcher's request may be the one seen: Home's own, from its first resume, lands too
        idleUntil(20) { false }
        assertEquals("1", landing())
        // the app's own preference: a second instance would not see its cached values change
        controller.get().preference.isSound = false
        // A resume within three minutes of the last send does not send again, so the portal keeps
        // 1 even though Sound is now false.
        controller.pause().resume()
        idleUntil(20) { false }
        assertEquals("1", landing())
        // mLastUpdate is backdated by three minutes and one second, so the next resume resends,
        // now with Sound 0.
        HomeActivity::class.java.getDeclaredField("mLastUpdate").apply { isAccessible = true }
            .setLong(controller.get(), System.currentTimeMillis() - 3 * 60_000L - 1_000L)
        controller.pause().resume()
        idleUntil { landing() == "0" }
        assertEquals("0", landing())
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun homeRestartsItselfAfterALanguageChange() {
        val controller = home()
        // A resume with no language change keeps Home open.
        controller.pause().resume()
        assertFalse(controller.get().isFinishing)
        // After the switch to en, the next resume finishes Home and starts a new HomeActivity.
        LanguageService(RuntimeEnvironment.getApplication(), preference).setLangToContext("en")
        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
