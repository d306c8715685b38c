/*
 * Tests the mobile door-key part of HomeActivity against the mobile-keys API objects and
 * TestPortal. Before each test, the API and the app's HIDManager and StateManager singletons are
 * reset, seed-device-chan is stored, and Bluetooth and location are turned on, each change
 * broadcast as the system would. Helpers grant the Bluetooth permissions, set up a key in use, and
 * tap Home's dialogs after advancing the main looper past their tap delay. The stored
 * mobilepassStatus picks the one button shown: status 1 shows New, 2 Processing, 3 In use and 4
 * Failed. With status 3, the warning button shows instead whenever Bluetooth, location or the
 * permissions are missing. Reader callbacks are fired into the app to check the toasts, the
 * vibration and the MobileAccessLog reports sent to the portal.
 */
package com.lorroto.core.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.Button
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.mobilepass.MpMsgDialog
import com.lorroto.core.view.hid.OrigoInviteEditText
import com.lorroto.idleUntil
import com.selbevia.access.HIDManager
import com.selbevia.access.StateManager
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.OrigoMobileKeysCallback
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.api.ble.OrigoOpeningStatus
import com.selbevia.origo.api.ble.OrigoReaderConnectionCallback
import com.selbevia.origo.api.hce.OrigoHceConnectionCallback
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home's mobile door keys (jobs 41-47) on the door-key SDK stand-in and the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeMobileKeyTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * keys holds the phone's endpoint setup and key list; controller reports scanning and HCE
     * state for the assertions.
     */
    private val keys = OrigoMobileKeysApi.getInstance().mobileKeys
    private val controller = OrigoMobileKeysApi.getInstance().origiReaderConnectionController
    private lateinit var preference: LorroToPreference

    @Before
    fun newDevice() {
        TestPortal.portal
        // Clears the state the API kept from an earlier test.
        OrigoMobileKeysApi.reset()
        // the app's door-key singletons live as long as the process: a new one for each test
        for (c in listOf(HIDManager::class.java, StateManager::class.java)) {
            c.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }
        preference = LorroToPreference(app)
        preference.deviceId = "seed-device-chan"
        // Both switches start on, so a test turns one off only when it wants the warning button.
        bluetooth(true)
        location(true)
    }

    // what the app asks for on Android 12 and later
    private fun grantScanning() = shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)

    private fun bluetooth(on: Boolean) {
        // Setting the adapter state alone does not reach Home's button. The ACTION_STATE_CHANGED
        // broadcast that follows, carrying the new state, is what Home reacts to.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(on)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
    }

    private fun location(on: Boolean) {
        // the location switch is the device's setting, seen by every context's LocationManager
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)
        // This broadcast tells registered receivers to read the location switch again.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /** A key set up on the phone earlier with this code, and stored as in use. */
    private fun keyInUse(code: String = "KEYS-1234-ABCD-5678") {
        // Runs the API's endpoint setup with the code, ignoring the callback, then stores status
        // 3, the code and hasKeyBefore so Home starts with the key in use.
        keys.endpointSetup(object : OrigoMobileKeysCallback {
            override fun handleMobileKeysTransactionCompleted() {}
            override fun handleMobileKeysTransactionFailed(exception: OrigoMobileKeysException?) {}
        }, code)
        idle()
        preference.mobilepassStatus = 3
        preference.savedInvitationCode = code
        preference.hasKeyBefore = true
    }

    private fun idle(until: () -> Boolean = { true }) = idleUntil(until)

    /**
     * Home is built directly, without the launcher, and idled so its start-up key checks run.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /**
     * Lists the visible mobile-pass buttons by resource entry name. Every test here expects
     * exactly one.
     */
    private fun shownButtons(home: HomeActivity) = with(home.bindingRes) {
        listOf(btnMobilepassNew, btnMobilepassProcess, btnMobilepassActive, btnMobilepassWarning, btnMobilepassFailded)
            .filter { it.visibility == View.VISIBLE }.map { home.resources.getResourceEntryName(it.id) }
    }

    private fun tap(view: View) {
        // the dialogs' buttons ignore taps in the first 750 ms of the app clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /**
     * The title text of the latest dialog. The cast fails the test if that dialog is not an
     * MpMsgDialog.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as MpMsgDialog).binding.txtTitle.text.toString()

    /**
     * Opens the code dialog from the New button, types the code and taps Apply, each tap made
     * after the delay.
     */
    private fun applyCode(home: HomeActivity, code: String) {
        tap(home.bindingRes.btnMobilepassNew)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<OrigoInviteEditText>(R.id.etInvitationCode).setText(code)
        tap(dialog.findViewById<Button>(R.id.btnApply))
    }

    /**
     * Portal app logs for this device with the given API name. Tests compare counts before and
     * after an event to find the new report.
     */
    private fun logs(api: String) = TestPortal.portal.appLogs().filter { it["API"] == api && it["DeviceId"] == "seed-device-chan" }

    @Test
    fun homeShowsTheOneButtonOfTheStoredStatus() {
        grantScanning()
        val home = home()
        assertEquals(listOf("btnMobilepassNew"), shownButtons(home))
        for ((status, button) in listOf(2 to "btnMobilepassProcess", 3 to "btnMobilepassActive", 4 to "btnMobilepassFailded")) {
            // Changing the stored status and calling displayMobilePassIconByStatus directly
            // redraws the buttons without restarting Home.
            home.preference.mobilepassStatus = status
            home.displayMobilePassIconByStatus()
            assertEquals(listOf(button), shownButtons(home))
        }
        // in use, with Bluetooth off, then with location off instead
        home.preference.mobilepassStatus = 3
        // The warning replaces In use whether Bluetooth is off or location is off, each change
        // picked up through its broadcast.
        bluetooth(false)
        idle()
        assertEquals(listOf("btnMobilepassWarning"), shownButtons(home))
        bluetooth(true)
        location(false)
        idle()
        assertEquals(listOf("btnMobilepassWarning"), shownButtons(home))
    }

    @Test
    fun invitationCodeActivatesTheKeyThroughProcessingToInUse() {
        grantScanning()
        val home = home()
        // The code is entered in lowercase without dashes; it is saved in uppercase, in groups of
        // four joined by dashes.
        applyCode(home, "abcd1234efgh5678")
        assertEquals(listOf("btnMobilepassProcess"), shownButtons(home))
        assertEquals("ABCD-1234-EFGH-5678", home.preference.savedInvitationCode)
        // while processing, its button forces an update and says so
        tap(home.bindingRes.btnMobilepassProcess)
        assertEquals(home.getString(R.string.mobilepass_in_process), message())
        // The setup completes on the looper, and the status moves to 3.
        idle { home.preference.mobilepassStatus == 3 }
        assertEquals(listOf("btnMobilepassActive"), shownButtons(home))
        // A completed setup also leaves the reader controller scanning.
        assertTrue(keys.isEndpointSetupComplete)
        assertTrue(controller.isScanning)
    }

    @Test
    fun malformedOrRefusedCodeGetsItsMessageAndStaysNew() {
        grantScanning()
        // The API is set to refuse this well-formed code, so the test reaches the refusal after
        // setup is tried.
        keys.refuseInvitationCode("WXYZ-0000-WXYZ-0000")
        val home = home()
        // Too short to be a code, so it is rejected by format with a toast while the status stays
        // 1.
        applyCode(home, "ABCD-12")
        assertEquals(home.getString(R.string.please_enter_correct_invitationcode), ShadowToast.getTextOfLatestToast())
        assertEquals(1, home.preference.mobilepassStatus)
        // The dialog stays open after the format error, so it is closed before the next attempt.
        ShadowDialog.getLatestDialog().dismiss()

        applyCode(home, "WXYZ-0000-WXYZ-0000")
        idle()
        assertEquals(home.getString(R.string.invalid_invitation_code), ShadowToast.getTextOfLatestToast())
        assertEquals(1, home.preference.mobilepassStatus)
        // A refused code is not kept, unlike the accepted code in the previous test.
        assertEquals("", home.preference.savedInvitationCode)
        assertEquals(listOf("btnMobilepassNew"), shownButtons(home))
        assertFalse(keys.isEndpointSetupComplete)
    }

    @Test
    fun inUseButtonShowsTheKeysCardNumberAndSeosId() {
        grantScanning()
        keyInUse()
        val home = home()
        tap(home.bindingRes.btnMobilepassActive)
        // The expected text is the mobilepass_info format, filled with the first key's card number
        // and the endpoint's seosId.
        val expected = home.getString(R.string.mobilepass_info)
            .format(keys.listMobileKeys()[0].cardNumber, keys.endpointInfo.seosId)
        assertEquals(expected, message())
    }

    @Test
    fun warningAsksForThePermissionsThenScanningStarts() {
        // No Bluetooth permission is granted, so with a key in use Home shows the warning and does
        // not scan.
        keyInUse()
        val home = home()
        assertEquals(listOf("btnMobilepassWarning"), shownButtons(home))
        assertFalse(controller.isScanning)

        tap(home.bindingRes.btnMobilepassWarning)
        val request = shadowOf(home).lastRequestedPermission
        // 16 is the request code the answer below is sent with.
        assertEquals(16, request.requestCode)
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, request.requestedPermissions[0])
        grantScanning()
        // Every requested permission is answered as granted. Home then scans, enables HCE, shows
        // the reactivation toast and switches to In use.
        home.onRequestPermissionsResult(16, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(controller.isScanning)
        assertTrue(controller.isHceEnabled)
        assertEquals(home.getString(R.string.system_reactive_success), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("btnMobilepassActive"), shownButtons(home))
    }

    @Test
    fun warningAsksForAdvertiseAndConnectWhenOnlyScanIsGranted() {
        // Only SCAN is granted, and the warning's request must still include ADVERTISE and
        // CONNECT.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        keyInUse()
        val home = home()
        assertEquals(listOf("btnMobilepassWarning"), shownButtons(home))

        tap(home.bindingRes.btnMobilepassWarning)
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(16, request.requestCode)
        assertTrue(request.requestedPermissions.toList().containsAll(listOf(
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)))
        grantScanning()
        home.onRequestPermissionsResult(16, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(controller.isScanning)
        assertEquals(listOf("btnMobilepassActive"), shownButtons(home))
    }

    @Test
    fun warningPromptsForBluetoothAndLocationUntilBothAreOn() {
        grantScanning()
        keyInUse()
        bluetooth(false)
        location(false)
        val home = home()
        tap(home.bindingRes.btnMobilepassWarning)
        // With both switches off, one dialog lists both prompts, Bluetooth first, separated by a
        // newline.
        assertEquals(home.getString(R.string.plz_turn_on_ble) + "\n" + home.getString(R.string.plz_turn_on_loc), message())

        // Turning both back on through the broadcasts clears the warning without another tap.
        bluetooth(true)
        location(true)
        idle()
        assertEquals(listOf("btnMobilepassActive"), shownButtons(home))
    }

    @Test
    fun readerInRangeOpensTheDoorAndNfcSessionsAreTold() {
        grantScanning()
        keyInUse()
        val home = home()
        assertTrue(controller.isScanning)

        // A reader in range reports success. Home shows the open toast and vibrates for 100 ms.
        OrigoReaderConnectionCallback.readerInRange(app, OrigoOpeningStatus.SUCCESS)
        idle()
        assertEquals(home.getString(R.string.access_open_success), ShadowToast.getTextOfLatestToast())
        assertEquals(100L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)

        // An NFC tap shows the open message and then the close message, so the open toast is
        // looked up in the history and the close toast is the latest.
        OrigoHceConnectionCallback.nfcReaderTapped(app)
        idle()
        assertTrue(ShadowToast.showedToast(home.getString(R.string.access_nfc_open)))
        assertEquals(home.getString(R.string.access_nfc_close), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun afterAReturnToHomeAnOpeningIsHeardOnce() {
        grantScanning()
        keyInUse()
        // The controller is kept so the test can drive the lifecycle. The stop and restart below
        // stand for another screen opened over Home and closed again.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        // another screen over Home, then Back
        home.pause().stop().restart().start().resume()
        idle()
        // Toasts are counted only from here, so one opening after the return must produce exactly
        // one toast.
        ShadowToast.reset()
        OrigoReaderConnectionCallback.readerInRange(app, OrigoOpeningStatus.SUCCESS)
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        val before = logs("MobileAccessLog").size
        // One BUSY opening must add exactly one MobileAccessLog report.
        OrigoReaderConnectionCallback.readerInRange(app, OrigoOpeningStatus.BUSY)
        idle { logs("MobileAccessLog").size > before }
        // A real sleep and another idle give any second report time to arrive before the count is
        // checked.
        Thread.sleep(300)
        idle()
        assertEquals(before + 1, logs("MobileAccessLog").size)
    }

    @Test
    fun eachFailedOpeningShowsItsMessageAndIsReported() {
        grantScanning()
        keyInUse()
        val home = home()
        // Each failing status, with the Error text it must report and the toast it must show; null
        // means no toast is expected.
        val expected = listOf(
            Triple(OrigoOpeningStatus.READER_ANTI_PASSBACK, "1008: Too Fast", null),
            Triple(OrigoOpeningStatus.TAP_NOT_SUPPORTED, "1006: Reader Not Support Proximity Opening", null),
            Triple(OrigoOpeningStatus.TIMED_OUT, "1002: Reader Timeout", R.string.access_open_timeout),
            Triple(OrigoOpeningStatus.BLUETOOTH_COMMUNICATION_FAILED, "1001: Bluetooth Failed", null),
            Triple(OrigoOpeningStatus.MOTION_NOT_SUPPORTED, "1005: Reader Not Support Motion Opening", null),
            Triple(OrigoOpeningStatus.REJECTED, "1007: Identity Verify Failed", R.string.access_open_reject),
            Triple(OrigoOpeningStatus.OUT_OF_RANGE, "1003: Reader Out of Range", null),
            Triple(OrigoOpeningStatus.BUSY, "1004: Reader Busy", R.string.access_open_busy),
        )
        for ((status, error, toast) in expected) {
            // Reset so that a status that shows no toast reads as null.
            ShadowToast.reset()
            val before = logs("MobileAccessLog").size
            OrigoReaderConnectionCallback.readerInRange(app, status)
            // Waits for this status's report before reading its Error.
            idle { logs("MobileAccessLog").size > before }
            assertEquals(error, logs("MobileAccessLog").last()["Error"])
            assertEquals(toast?.let { home.getString(it) }, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun keyLostFromThePhoneIsReportedAndResetToNew() {
        grantScanning()
        // A status and code are stored without any endpoint setup, so the API has no key when Home
        // starts.
        preference.mobilepassStatus = 3
        preference.savedInvitationCode = "KEYS-1234-ABCD-5678"
        val before = logs("Mobile Access startup failed").size
        val home = home()
        // Home reports the failed start-up to the portal, then resets the status to 1 and shows
        // New.
        idle { logs("Mobile Access startup failed").size > before }
        assertTrue(logs("Mobile Access startup failed").size > before)
        assertEquals(1, home.preference.mobilepassStatus)
        assertEquals(listOf("btnMobilepassNew"), shownButtons(home))
    }

    @Test
    fun noFlatLeftRevokesTheKeyAndOpensLogin() {
        grantScanning()
        keyInUse()
        // With an empty deviceId, Home finishes, opens LoginActivity, removes the key from the
        // API, and clears the status and the code.
        preference.deviceId = ""
        val home = home()
        idle { home.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertFalse(keys.isEndpointSetupComplete)
        assertEquals(1, home.preference.mobilepassStatus)
        assertEquals("", home.preference.savedInvitationCode)
    }
}
