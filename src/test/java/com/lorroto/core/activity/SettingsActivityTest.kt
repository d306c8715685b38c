/*
 * Checks that logging out from SettingsActivity empties the owned-property table, blanks the
 * stored device, unit and phone values, and restarts at LauncherActivity in a new task. The
 * launcher runs first so the account's single flat is in the database. Starting the launcher again
 * from the logout intent must then lead to LoginActivity with a device id other than the seed one.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.view.View
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Log out from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    @Test
    fun logoutClearsTheAccountAndStartsOverAtLogin() {
        // signed in: the launcher stores the seed device's flat
        LorroToPreference(RuntimeEnvironment.getApplication()).deviceId = "seed-device-chan"
        // Waiting for the launcher to finish puts its stored flat in place before the count of 1
        // below.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { launcher.isFinishing }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val worker = Executors.newSingleThreadExecutor()
        // The DAO is queried on one worker thread, not on the test thread, with a 10-second limit
        // per call. A null result stays null rather than becoming 0.
        val flats = { worker.submit<Int> { settings.db.ownedPropertyDao.allSync?.size }.get(10, TimeUnit.SECONDS) }
        assertEquals(1, flats())
        settings.actionbarView!!.findViewById<View>(R.id.btnLogout).performClick()
        // The table empties some time after the tap, so the count is polled until it reaches 0.
        idleUntil { flats() == 0 }

        assertEquals(0, flats())
        val preference = LorroToPreference(RuntimeEnvironment.getApplication())
        assertEquals("", preference.deviceId)
        assertEquals("", preference.unitId)
        assertEquals("", preference.telNo)
        assertTrue(settings.isFinishing)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        // CLEAR_TASK together with NEW_TASK drops the existing back stack and starts the launcher
        // as a new task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)

        // The restart is built from the exact intent logout sent, flags included.
        val restart = Robolectric.buildActivity(LauncherActivity::class.java, next).setup().get()
        idleUntil { restart.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(restart).nextStartedActivity?.component?.className)
        // Logout left the id blank; the launcher then stores some new id, which must not be the
        // seed one.
        assertNotEquals("seed-device-chan", LorroToPreference(RuntimeEnvironment.getApplication()).deviceId)
        worker.shutdown()
    }
}
