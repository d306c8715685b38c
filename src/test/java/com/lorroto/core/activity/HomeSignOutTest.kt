package com.lorroto.core.activity

import android.app.Activity
import com.lorroto.TestPortal
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.OrigoMobileKeysCallback
import com.selbevia.origo.api.OrigoMobileKeysException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signed out when the portal lists no flats any more. */
@RunWith(RobolectricTestRunner::class)
class HomeSignOutTest {

    @Before
    fun portalUp() {
        TestPortal.portal
    }

    /** A flat kept from before, a door key set up with a saved invitation code, and a device the portal binds to no account. */
    private fun keyHolderWithoutFlats(code: String, preference: LorroToPreference) {
        OrigoMobileKeysApi.getInstance().mobileKeys.endpointSetup(object : OrigoMobileKeysCallback {
            override fun handleMobileKeysTransactionCompleted() {}
            override fun handleMobileKeysTransactionFailed(e: OrigoMobileKeysException?) {}
        }, code)
        preference.apply {
            deviceId = ""
            unitId = "T1-12A"
            savedInvitationCode = code
            mobilepassStatus = 3
        }
    }

    private fun signedOutToLogin(screen: Activity) {
        idleUntil { screen.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        assertFalse(OrigoMobileKeysApi.getInstance().mobileKeys.isEndpointSetupComplete)
        val preference = LorroToPreference(RuntimeEnvironment.getApplication())
        assertEquals(1, preference.mobilepassStatus)
        assertEquals("", preference.savedInvitationCode)
        assertEquals("", preference.unitId)
    }

    @Test
    fun noFlatsLeftRevokesTheKeyAndSignsOutFromHomeAndLauncher() {
        keyHolderWithoutFlats("HOME-7ABC-1234-5678", LorroToPreference(RuntimeEnvironment.getApplication()))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        signedOutToLogin(home)

        // the same at the next start; set through the app's own preference instance, which keeps what it read
        keyHolderWithoutFlats("LNCH-7ABC-1234-5678", home.preference)
        signedOutToLogin(Robolectric.buildActivity(LauncherActivity::class.java).setup().get())
    }
}
