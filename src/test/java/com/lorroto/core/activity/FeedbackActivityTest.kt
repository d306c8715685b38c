/*
 * Drives the feedback screen under Robolectric. Each test opens FeedbackActivity for a device
 * whose id, unit and phone are stored in LorroToPreference, fills the form, may attach a photo
 * through the camera/gallery option dialog, and taps Send. The send is followed into
 * FeedbackResultActivity, whose success view shows the outcome, and the last record in
 * TestPortal.portal.feedback() is checked for the fields and the image size. Permission answers
 * and activity results are delivered by hand through the shadows, so the order of pick, permission
 * result and receiveResult matters.
 */
package com.lorroto.core.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.OptionDialog
import com.lorroto.core.helper.GetImageHelper
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Feedback: the form's checks, and sending it, with or without a photo, to the portal. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    /**
     * The Robolectric application, used for the preference, permission grants, the content
     * resolver and the cache and files directories that hold photos.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        // Evaluated only for its side effect, before any activity here talks to the portal.
        TestPortal.portal
        // FileProvider keeps the roots of the first data dir it saw in a static cache, and each test has its own dir
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // These values reach the form and the sent record: the phone shows up prefilled, and TelNo
        // and UnitId are expected in the feedback the portal receives.
        LorroToPreference(app).apply {
            deviceId = "seed-device-chan"
            unitId = "T1-12A"
            telNo = "91234567"
        }
    }

    /**
     * setup() takes the activity through create, start and resume to visible, so the form is on
     * screen and clickable when it is returned.
     */
    private fun open() = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /**
     * The defaults make a valid entry, so a test overrides one argument to make only that field
     * fail the screen's checks.
     */
    private fun Activity.fill(name: String = "Chan Tai Man", email: String = "chan@example.com", comment: String = "Lift 2 is noisy") {
        type(R.id.inputName, name)
        type(R.id.inputEmail, email)
        type(R.id.inputComment, comment)
    }

    /** Taps Send and returns whether the result screen it opens shows success. */
    private fun Activity.send(): Boolean {
        findViewById<View>(R.id.btnSendMessage).performClick()
        // The send finishes later than the click, so the loop keeps taking started intents until
        // one targets FeedbackResultActivity; any other intent taken on the way is dropped.
        var started: Intent? = null
        idleUntil { shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == FeedbackResultActivity::class.java.name }?.also { started = it } != null }
        // The result screen is built from the captured intent, so it shows the outcome the
        // feedback screen passed to it. The !! fails the test if the wait ended without one.
        val result = Robolectric.buildActivity(FeedbackResultActivity::class.java, started!!).setup().get()
        return result.findViewById<View>(R.id.sendSuccess).visibility == View.VISIBLE
    }

    /** Taps the photo button, picks an option of the camera/gallery dialog, returns the request it starts. */
    private fun Activity.pick(option: Int): Intent? {
        findViewById<View>(R.id.btnAttachPhoto).performClick()
        // Idled so the option dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as OptionDialog).bindingRes.lstData.getChildAt(option).performClick()
        // Idled again so the chosen option's work, either a permission request or a started
        // activity, has run.
        shadowOf(Looper.getMainLooper()).idle()
        // This is null when the pick asked for a permission instead of starting anything, as the
        // first camera pick in the photo test does.
        return shadowOf(this).nextStartedActivityForResult?.intent
    }

    /**
     * The wait for a drawable covers decoding that lands after the result is delivered. A shown
     * photo also hides the attach button, and that is part of the check.
     */
    private fun Activity.photoShown(): Boolean {
        val image = findViewById<android.widget.ImageView>(R.id.imgUploadImage)
        idleUntil { image.drawable != null }
        return image.visibility == View.VISIBLE && image.drawable != null && findViewById<View>(R.id.btnAttachPhoto).visibility == View.GONE
    }

    @Test
    fun textOnlyFeedbackReachesThePortalAndTheResultScreen() {
        val activity = open()
        // The phone field comes prefilled from the stored telNo; the test never types it.
        assertEquals("91234567", activity.findViewById<TextView>(R.id.inputPhone).text.toString())
        activity.fill()
        // While the portal is down, the send ends on the failure screen and the form keeps its
        // text, so the second send below goes out unchanged.
        TestPortal.down { assertFalse(activity.send()) }
        assertEquals("Chan Tai Man", activity.findViewById<TextView>(R.id.inputName).text.toString())

        // The same activity sends again and succeeds now that the portal is up.
        assertTrue(activity.send())
        val sent = TestPortal.portal.feedback().last()
        // A text-only send carries Title 1 and imageBytes 0. The expected list is positional, so
        // it must keep the order of the fields read on the next line.
        assertEquals(listOf("91234567", "T1-12A", 1, "Chan Tai Man", "chan@example.com", "Lift 2 is noisy", 0),
            listOf(sent.TelNo, sent.UnitId, sent.Title, sent.Name, sent.Email, sent.Comment, sent.imageBytes))
        // A successful send clears the form, unlike the failed one above.
        assertEquals("", activity.findViewById<TextView>(R.id.inputName).text.toString())
    }

    @Test
    fun photoFromCameraOrGalleryShowsCanBeRemovedAndIsSent() {
        val activity = open()
        // A 40 by 30 bitmap, written once as the camera's JPEG and once as the gallery's PNG.
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)

        // the first camera pick asks for the permission; allowed, the camera starts
        activity.pick(0)
        // The camera pick started nothing; it asked for the camera permission instead.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Delivering the grant by hand lets the activity go on to the camera. The camera intent
        // carries an EXTRA_OUTPUT URI that the test must fill.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        // The test acts as the camera: it writes the JPEG to the URI the app supplied. The result
        // data is null because the photo is already at that URI.
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        assertTrue(activity.photoShown())
        // Tapping the preview opens a confirm dialog for removing the photo.
        activity.findViewById<View>(R.id.imgUploadImage).performClick()
        // the remove dialog's buttons ignore taps in their first 750 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming hides the preview, so the gallery pick below starts with no photo attached.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgUploadImage).visibility)

        // The gallery's choice is a PNG file in the cache dir, returned as a file URI in the
        // result data.
        val picked = File(app.cacheDir, "picked.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(activity).receiveResult(activity.pick(1)!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertTrue(activity.photoShown())
        activity.fill()
        assertTrue(activity.send())
        // The sent image size equals the picked file's length.
        assertEquals(picked.length().toInt(), TestPortal.portal.feedback().last().imageBytes)
    }

    @Test
    fun aCancelledCameraKeepsThePhotoTakenBefore() {
        val activity = open()
        // Granted in advance, so the camera pick starts the camera at once and returns its intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val camera = activity.pick(0)!!
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        assertTrue(activity.photoShown())
        // single() requires exactly one stored camera photo under filesDir/tempImg. Its length is
        // what the later send must carry.
        val taken = File(app.filesDir, "tempImg").listFiles()!!.single().length().toInt()

        // the camera again, left without a photo
        shadowOf(activity).receiveResult(activity.pick(0)!!, Activity.RESULT_CANCELED, null)
        // The cancelled result leaves the earlier photo shown.
        assertTrue(activity.photoShown())
        activity.fill()
        assertTrue(activity.send())
        // The send after the cancel carries the size of the first photo.
        assertEquals(taken, TestPortal.portal.feedback().last().imageBytes)
    }

    @Test
    fun aPhotoThatCanNoLongerBeReadEndsOnTheFailureScreen() {
        val activity = open()
        // gone.png is never written, so the gallery result points to a file that does not exist.
        val gone = File(app.cacheDir, "gone.png")
        shadowOf(activity).receiveResult(activity.pick(1)!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gone)))
        activity.fill()
        // An unreadable photo does not stop the form from sending; the failure shows on the result
        // screen after Send.
        assertFalse(activity.send())
    }

    @Test
    fun cameraAllowedAfterItsExplanationAsksTheSystemForStorageNext() {
        val activity = open()
        // The helper is driven directly, with a listener that ignores the image, to follow only
        // its permission steps.
        val helper = GetImageHelper(activity, object : GetImageHelper.OnImageListener {
            override fun onImage(imageUrl: Uri) {}
        })
        // With a rationale due for the camera, choosing the camera first shows the app's
        // explanation dialog instead of a system request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        helper.show()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as OptionDialog).bindingRes.lstData.getChildAt(0).performClick()
        // the explanation's Allow asks the system for the camera
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Clearing the dialogs lets the final null check prove that no new dialog opens after the
        // grant.
        ShadowDialog.reset()
        // The grant goes to the helper's own onRequestPermissionsResult, which decides the next
        // step.
        helper.onRequestPermissionsResult(asked.requestCode, arrayOf<String?>(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))

        // storage, never asked yet, is asked of the system too, not left to the app's settings
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun formChecksShowTheScreensMessages() {
        val activity = open()
        // The portal's feedback count before the checks. No rejected form may add to it.
        val before = TestPortal.portal.feedback().size
        // Dialogs are cleared first, so a check that shows no warning reads as null instead of the
        // previous message.
        fun message(): String? {
            ShadowDialog.reset()
            activity.findViewById<View>(R.id.btnSendMessage).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()
        }
        // A name of a single space is rejected like an empty one.
        activity.fill(name = " ")
        assertEquals(activity.getString(R.string.feedback_name_warning), message())
        // Each fill call resets the other fields to valid defaults, so only the changed field
        // fails. Here chan@example is the rejected address.
        activity.fill(email = "chan@example")
        assertEquals(activity.getString(R.string.feedback_email_warning), message())
        activity.fill()
        // A spaced number with too few digits is rejected as a mobile number.
        activity.type(R.id.inputPhone, "9123 45")
        assertEquals(activity.getString(R.string.please_enter_mobile_num), message())
        activity.type(R.id.inputPhone, "91234567")
        // An empty comment is rejected.
        activity.fill(comment = "")
        assertEquals(activity.getString(R.string.feedback_comment_warning), message())
        // None of the rejected sends started the result screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(before, TestPortal.portal.feedback().size)
    }
}
