/*
 * Tests the QR pass dialog shown over the records screen: it comes back after the screen is
 * recreated, saves to the gallery, shares through a chooser, and deals with a refused storage
 * permission by way of the app settings screen. showPass starts the records activity, waits for
 * its list, then shows a QrCodeDialog under the "QrCode" tag and waits for its layout. signedIn
 * empties FileProvider's static cache before each test, and the permission test lowers the SDK
 * level only around the save click.
 */
package com.lorroto.core.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.activity.VisitorRecordsActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The QR pass: saved to the gallery or shared (job 26). */
@RunWith(RobolectricTestRunner::class)
class QrCodeDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        TestPortal.portal
        // FileProvider keeps the roots of the first data dir it saw in a static cache, and each test has its own dir
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        LorroToPreference(app).apply { deviceId = "seed-device-chan"; unitId = "T1-12A" }
    }

    /** The pass as the records screen shows it. */
    private fun showPass(code: String): Pair<VisitorRecordsActivity, View> {
        val activity = Robolectric.buildActivity(VisitorRecordsActivity::class.java).setup().get()
        idleUntil { activity.bindingRes.list.adapter != null }
        // The QR content is passed to the constructor and later read back through qrcodeContent.
        val pass = QrCodeDialog(code)
        pass.show(activity.supportFragmentManager, "QrCode")
        idleUntil { pass.view?.isLaidOut == true }
        return activity to pass.requireView()
    }

    @Test
    fun aShownPassIsShownAgainWhenTheScreenIsRecreated() {
        val records = Robolectric.buildActivity(VisitorRecordsActivity::class.java).setup()
        idleUntil { records.get().bindingRes.list.adapter != null }
        QrCodeDialog("VGRECREATE1").show(records.get().supportFragmentManager, "QrCode")
        idleUntil { records.get().supportFragmentManager.findFragmentByTag("QrCode")?.view != null }
        // a rotation: the fragment manager makes the dialog anew
        records.recreate()
        idleUntil { records.get().supportFragmentManager.findFragmentByTag("QrCode")?.view != null }
        val pass = records.get().supportFragmentManager.findFragmentByTag("QrCode") as QrCodeDialog
        assertEquals("VGRECREATE1", pass.qrcodeContent)
        assertTrue(pass.dialog!!.isShowing)
    }

    @Test
    fun savesThePassToTheGalleryAndSharesIt() {
        val (activity, pass) = showPass("VGSAVESHARE1")
        val saved = activity.getString(R.string.visitor_card_saved)
        pass.findViewById<View>(R.id.qrcode_download).performClick()
        // Saving finishes after the click returns, so the test waits for the toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        // Saving also broadcasts a media-scanner intent for the file.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE })

        pass.findViewById<View>(R.id.qrcode_share).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is shared as a content URI under this provider authority. The file it names,
        // in filesDir/tempImg under the URI's last segment, must hold data.
        assertEquals("com.lorroto.app.provider", image.authority)
        assertTrue(File(File(app.filesDir, "tempImg"), image.lastPathSegment!!).length() > 0)
    }

    @Test
    fun aRefusedStoragePermissionShowsItsMessageAndAccessGrantedInSettingsSavesThePass() {
        // The permission is denied before the pass is shown, so the save path finds it missing.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (activity, pass) = showPass("VGPERMISSION1")
        val saved = activity.getString(R.string.visitor_card_saved)
        // a device before Android 13 asks for storage access first
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to S_V2 only around the click, and the finally block restores it even if
        // the click throws, so the rest of the test sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            pass.findViewById<View>(R.id.qrcode_download).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The request is recorded on the activity; the test answers it by calling
        // onRequestPermissionsResult directly with a denial.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { ShadowDialog.getLatestDialog() is MessageDialog }
        val message = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(activity.getString(R.string.file_permission_msg), message.findViewById<TextView>(R.id.txtDesc).text.toString())

        // not to be asked again: Allow opens the app's settings, where the user grants it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        message.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Allow starts the app-details settings screen for a result, and that result is what
        // prompts the dialog to try saving again.
        val settings = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Settings returns RESULT_CANCELED here, so the save that follows must come from checking
        // the now-granted permission, not from the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idleUntil { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        // saved, not shared
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.action == Intent.ACTION_CHOOSER })
    }
}
