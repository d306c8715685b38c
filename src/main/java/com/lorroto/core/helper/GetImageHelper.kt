/*
 * Lets an activity get one image from either the camera or the gallery and hands the resulting Uri
 * to an OnImageListener. show() first prepares a camera output target (a MediaStore row on API
 * 29+, a timestamped file path before that) and then offers the two sources in a dialog. Each
 * choice runs a permission chain: camera permission, then storage permission. Every system
 * request, settings screen or camera launch comes back through onActivityResult or
 * onRequestPermissionsResult, and these re-enter selectFromCamera or selectFromGallery until the
 * image is delivered. The host activity must forward both callbacks for the flow to continue.
 */
package com.lorroto.core.helper

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.lorroto.core.R
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.dialog.OptionDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetImageHelper(private val act: Activity, private val listener: OnImageListener) {

    companion object {
        /**
         * The request codes are all distinct so the two callbacks can tell which step of which
         * flow returned. They share the host's code space, so the host's own codes must not reuse
         * these values.
         */
        private const val IMAGE_PICKER_REQUEST_CODE = 8
        private const val CAMERA_REQUEST_CODE = 9
        private const val PERMISSION_SETTING_CAMERA_REQUEST_CODE = 11
        private const val PERMISSION_SETTING_GALLERY_REQUEST_CODE = 12
        private const val CAMERA_PERMISSION_REQUEST_CODE_1ST_ASK = 7
        private const val CAMERA_PERMISSION_REQUEST_CODE = 10
        private const val WRITE_EXTERNAL_STORAGE_CAMERA_REQUEST_CODE = 13
        private const val WRITE_EXTERNAL_STORAGE_GALLERY_REQUEST_CODE = 14
    }
    /**
     * On API 28 and below this holds the file path the camera writes into. It is set in show() and
     * read again when launching the camera and when the capture result arrives.
     */
    private var pendingPhotoPath: String? = null
    /**
     * On API 29+ this holds a placeholder MediaStore row used as the camera output. It stays
     * non-null until it is delivered or removed by deletePendingUri().
     */
    private var pendingPhotoUri: Uri? = null

    interface OnImageListener {
        fun onImage(imageUrl: Uri)
    }

    fun show() {
        // SDK_INT > P means API 29+. Here the output target is a MediaStore insert instead of a
        // raw path in shared storage.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            pendingPhotoUri = getCameraUri()
        } else {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            pendingPhotoPath = "$storageDir/$timeStamp.jpg"
        }
        val dialog = OptionDialog.newInstance(
            act,
            object : OptionDialog.OnOptionClickListener {
                override fun onOptionClick(optionCode: String) {
                    when (optionCode) {
                        "cam" -> selectFromCamera(false)
                        "gallery" -> selectFromGallery(false)
                    }
                }
            },
            View.OnClickListener {
                // Dismissing the chooser via this listener removes the empty MediaStore row
                // inserted above, so no blank image entry is left behind.
                deletePendingUri()
            },
            arrayListOf(
                OptionDialog.DialogOptionObj("cam",
                    act.getString(R.string.feedback_select)),
                OptionDialog.DialogOptionObj("gallery",
                    act.getString(R.string.feedback_select_pic))
            )
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Only the API 29+ path ever sets pendingPhotoUri, so this does nothing on older devices.
     * Clearing the field afterwards makes repeated calls harmless.
     */
    private fun deletePendingUri() {
        pendingPhotoUri?.let {
            act.contentResolver.delete(it, null, null)
            pendingPhotoUri = null
        }
    }

    /**
     * Returns true when requestCode belongs to this helper, so the host can stop its own handling.
     * It returns false for any other code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful capture delivers the prepared Uri. If getCameraUri() returned
                    // null, this shows an error instead. When pendingPhotoPath is null on older
                    // devices, nothing is reported.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        pendingPhotoUri?.let {
                            listener.onImage(it)
                        } ?: MessageDialog.newErrorInstance(act).show()
                    } else {
                        pendingPhotoPath?.let {
                            val file = File(it)
                            // The existence check covers a camera app that returns RESULT_OK
                            // without writing the file.
                            if (file.exists()) {
                                listener.onImage(Uri.fromFile(file))
                            } else {
                                MessageDialog.newErrorInstance(act).show()
                            }
                        }
                    }
                } else {
                    // A cancelled or failed capture drops the placeholder row so an empty entry
                    // does not stay in the media store.
                    deletePendingUri()
                }
                return true
            }
            IMAGE_PICKER_REQUEST_CODE -> {
                val uri = data?.data
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    listener.onImage(uri)
                }
                return true
            }
            // Returning from the app settings screen restarts the flow with askedBefore = true. If
            // the permission is still missing, the user is sent to settings again rather than
            // shown a system prompt.
            PERMISSION_SETTING_CAMERA_REQUEST_CODE -> {
                selectFromCamera(true)
                return true
            }
            PERMISSION_SETTING_GALLERY_REQUEST_CODE -> {
                selectFromGallery(true)
                return true
            }
        }
        return false
    }

    /**
     * Each branch finds the permission by name in the returned array. An index of -1, as with the
     * empty arrays of an interrupted request, means nothing happens. A denial for which the system
     * offers no rationale is treated as "don't ask again" and leads to the settings dialog. A
     * denial that still has a rationale just ends the flow.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray): Boolean {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE_1ST_ASK -> {
                val index: Int = permissions.indexOf(Manifest.permission.CAMERA)
                if (index >= 0) {
                    // grantResults is parallel to permissions, so the same index gives this
                    // permission's result.
                    val cameraPermission = grantResults[index]
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                        selectFromCamera(false)
                    } else {
                        val rationale: Boolean = act.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        if (!rationale) {
                            selectFromCamera(true)
                        }
                    }
                }
                return true
            }
            CAMERA_PERMISSION_REQUEST_CODE -> {
                val index: Int = permissions.indexOf(Manifest.permission.CAMERA)
                if (index >= 0) {
                    val cameraPermission = grantResults[index]
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                        // Only the camera was asked so far: storage still gets its first request.
                        selectFromCamera(false)
                    } else {
                        val rationale: Boolean = act.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        if (!rationale) {
                            selectFromCamera(true)
                        }
                    }
                }
                return true
            }
            WRITE_EXTERNAL_STORAGE_CAMERA_REQUEST_CODE -> {
                // This API-level choice must match obtainStoragePermission(). Otherwise indexOf
                // finds nothing and the result is ignored.
                val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                val index: Int = permissions.indexOf(permission)
                if (index >= 0) {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        // askedBefore = true does not skip the camera check, which simply passes
                        // again, and storage is now granted, so the capture starts.
                        selectFromCamera(true)
                    } else {
                        val rationale: Boolean = act.shouldShowRequestPermissionRationale(permission)
                        if (!rationale) {
                            selectFromCamera(true)
                        }
                    }
                }
                return true
            }
            WRITE_EXTERNAL_STORAGE_GALLERY_REQUEST_CODE -> {
                val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                val index: Int = permissions.indexOf(permission)
                if (index >= 0) {
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        selectFromGallery(true)
                    } else {
                        val rationale: Boolean = act.shouldShowRequestPermissionRationale(permission)
                        if (!rationale) {
                            selectFromGallery(true)
                        }
                    }
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * askedBefore tells the permission helpers whether a denied permission without rationale is a
     * first ask or a permanent refusal. The system's rationale flag is false in both cases.
     */
    internal fun selectFromCamera(askedBefore: Boolean) {
        // Each check returns false after starting a request or dialog. The matching callback then
        // calls back in here, so an early return is the normal path, not a failure.
        if (obtainCameraPermission(askedBefore)) {
            if (!obtainStoragePermission(true, askedBefore)) {
                return
            }
            try {
                val photoUri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    pendingPhotoUri
                } else {
                    pendingPhotoPath?.let {
                        val file = File(it)
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared in the manifest. If the path is not covered by
                        // that provider's paths, getUriForFile throws, which lands in the outer
                        // catch.
                        FileProvider.getUriForFile(act, "${act.packageName}.provider", file)
                    } ?: return
                }

                // start photo camera
                val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The flag gives the camera app write access to the Uri it should save into.
                camera.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                try {
                    // The inner catch covers a device with no activity for ACTION_IMAGE_CAPTURE
                    // and shows a specific message. Other errors reach the outer catch and show
                    // the generic error.
                    act.startActivityForResult(camera, CAMERA_REQUEST_CODE)
                } catch (e: Exception) {
                    MessageDialog.newInstance(act).setMessage(R.string.camera_application_not_found).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MessageDialog.newErrorInstance(act).show()
            }
        }
    }

    internal fun selectFromGallery(askedBefore: Boolean) {
        if (obtainStoragePermission(false, askedBefore)) {
            // A gallery pick never uses the camera placeholder, so it is removed before the picker
            // opens.
            deletePendingUri()
            val pickPhoto = Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpg", "image/jpeg", "image/png"))
                .setType("image/*")
            act.startActivityForResult(pickPhoto, IMAGE_PICKER_REQUEST_CODE)
        }
    }

    /**
     * Returns true only when CAMERA is already granted. If a rationale is due, an explanatory
     * dialog re-requests the permission on OK. If there is no rationale and the user was asked
     * before, the dialog offers the settings screen. Otherwise the first system request goes out
     * with the 1ST_ASK code.
     */
    private fun obtainCameraPermission(askedBefore: Boolean): Boolean {
        val cameraPermissionCheck: Int = ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA)
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (act.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showCameraPermissionDialog(true)
            } else {
                if (askedBefore) {
                    showCameraPermissionDialog(false)
                } else {
                    val code = if (askedBefore) CAMERA_PERMISSION_REQUEST_CODE
                    else CAMERA_PERMISSION_REQUEST_CODE_1ST_ASK
                    act.requestPermissions(arrayOf(Manifest.permission.CAMERA), code)
                }
            }
            return false
        }
        return true
    }

    /**
     * Works like obtainCameraPermission() but for the storage permission of the running API level.
     * For example, API 33+ uses READ_MEDIA_IMAGES, 29–32 use READ_EXTERNAL_STORAGE and 28 and
     * below use WRITE_EXTERNAL_STORAGE. forCamera picks the request code so the answer resumes the
     * right flow.
     */
    private fun obtainStoragePermission(forCamera: Boolean, askedBefore: Boolean): Boolean {
        val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.READ_EXTERNAL_STORAGE
            else Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        val storagePermissionCheck = ContextCompat.checkSelfPermission(act, permission)
        if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (act.shouldShowRequestPermissionRationale(permission)) {
                showStoragePermissionDialog(true, forCamera)
            } else {
                if (askedBefore) {
                    showStoragePermissionDialog(false, forCamera)
                } else {
                    val code = if (forCamera) WRITE_EXTERNAL_STORAGE_CAMERA_REQUEST_CODE
                    else WRITE_EXTERNAL_STORAGE_GALLERY_REQUEST_CODE
                    act.requestPermissions(arrayOf(permission), code)
                }
            }
            return false
        }
        return true
    }

    /**
     * When getPermissionAfterConfirm is true, OK re-requests the permission. Otherwise OK opens
     * this app's details page in system settings, with a code that onActivityResult maps back to
     * the camera or gallery flow.
     */
    private fun showStoragePermissionDialog(getPermissionAfterConfirm: Boolean, forCamera: Boolean): Unit =
        MessageDialog.newInstance(act)
            .setMessage(R.string.file_permission_msg)
            .setNeedCancelButton(true)
            .setOkOnClickListener {
                if (getPermissionAfterConfirm) {
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    val code =
                        if (forCamera) WRITE_EXTERNAL_STORAGE_CAMERA_REQUEST_CODE
                        else WRITE_EXTERNAL_STORAGE_GALLERY_REQUEST_CODE
                    act.requestPermissions(permission, code)

                } else {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", act.packageName, null))
                    val code =
                        if (forCamera) PERMISSION_SETTING_CAMERA_REQUEST_CODE
                        else PERMISSION_SETTING_GALLERY_REQUEST_CODE
                    act.startActivityForResult(intent, code)
                }
            }
            .show()


    /**
     * Confirming either requests CAMERA with the non-first-ask code or opens the app's settings
     * page. Either way the camera flow restarts from the callbacks.
     */
    private fun showCameraPermissionDialog(getPermissionAfterConfirm: Boolean): Unit =
        MessageDialog.newInstance(act)
            .setMessage(R.string.video_permission_msg)
            .setNeedCancelButton(true)
            .setOkOnClickListener {
                if (getPermissionAfterConfirm) {
                    act.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
                } else {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", act.packageName, null))
                    act.startActivityForResult(intent, PERMISSION_SETTING_CAMERA_REQUEST_CODE)
                }
            }
            .show()

    /**
     * Inserts an empty image row and returns its content Uri for the camera to fill. It uses the
     * external collection when shared storage is mounted and the internal one otherwise. insert()
     * may return null, which onActivityResult reports as an error.
     */
    private fun getCameraUri(): Uri? {
        val state = Environment.getExternalStorageState()
        return act.contentResolver.insert(
            if(state == Environment.MEDIA_MOUNTED){
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            },
            ContentValues()
        )
    }

}
