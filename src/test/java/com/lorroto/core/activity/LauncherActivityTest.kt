/*
 * Checks where the launcher sends each kind of device: a fresh install, a device id bound to a
 * flat, and a portal that is down with or without a stored unit. Each test first sets values on
 * the shared preference. Then launch() builds the launcher and waits until it finishes or shows a
 * dialog, and the next started activity tells where it landed.
 */
package com.lorroto.core.activity

import android.os.Looper
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The start: the launcher asks the portal for the landing info and opens Login or Home. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private lateinit var preference: LorroToPreference

    @Before
    fun portalUp() {
        TestPortal.portal
        preference = LorroToPreference(RuntimeEnvironment.getApplication())
    }

    private fun launch(): LauncherActivity {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // the landing request runs off the main thread, its reply comes back through the main looper
        idleUntil { activity.isFinishing || ShadowDialog.getLatestDialog() != null }
        return activity
    }

    /**
     * Null when the launcher started nothing, as when it stays on its error dialog.
     */
    private fun landedOn(activity: LauncherActivity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun newInstallLandsOnLogin() {
        val activity = launch()
        assertEquals(LoginActivity::class.java.name, landedOn(activity))
        // A new install has no device id until the landing request gives it one.
        assertTrue(preference.deviceId.isNotEmpty())
    }

    @Test
    fun deviceBoundToAFlatLandsOnHome() {
        // The test expects Home for this id, so the portal binds it to a flat and the launcher
        // stores that flat's unit.
        preference.deviceId = "seed-device-chan"
        val activity = launch()
        assertEquals(HomeActivity::class.java.name, landedOn(activity))
        assertTrue(preference.unitId.isNotEmpty())
    }

    @Test
    fun portalDownWithAStoredUnitLandsOnHome() {
        preference.unitId = "T1-12A"
        // With the portal down, a stored unit alone is enough to open Home.
        TestPortal.down {
            assertEquals(HomeActivity::class.java.name, landedOn(launch()))
        }
    }

    @Test
    fun portalDownWithoutAUnitOffersRetryThatAsksAgain() {
        TestPortal.down {
            val activity = launch()
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(dialog)
            assertEquals(activity.getString(R.string.loading_error), dialog.findViewById<android.widget.TextView>(R.id.txtDesc).text.toString())
            val retry = dialog.findViewById<android.widget.Button>(R.id.btnConfirm)
            assertEquals(activity.getString(R.string.retry), retry.text.toString())
            // Cleared so the wait below only sees a dialog shown after the retry tap.
            ShadowDialog.reset()
            // the dialog's buttons ignore taps in their first 750 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            retry.performClick()
            // asked again: still down, so the dialog comes back
            idleUntil { ShadowDialog.getLatestDialog() != null }
            assertNotNull(ShadowDialog.getLatestDialog())
        }
    }
}
