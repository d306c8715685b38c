/*
 * Lets a BaseActivity attach one photo, either captured by the camera into a file under
 * filesDir/tempImg or chosen with the system media picker, and shows it in an ImageView that swaps
 * places with an upload button. initRegisterImg must run before the activity starts, as
 * registerForActivityResult requires; until then the launchers are null and the select calls do
 * nothing. showDialog routes to selectFromCamera, which asks for camera permission first when
 * needed, or to selectFromGallery. Results reach OnImageListener, and the field uri holds the
 * photo currently attached.
 */
package com.lorroto.manager

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.lorroto.core.R
import com.lorroto.core.activity.BaseActivity
import com.lorroto.core.dialog.OptionDialog

import java.io.File

class ImageSelectManager constructor(
    private val act: BaseActivity,
    private val listener: ImageSelectManager.OnImageListener
) {
    private var mPermissionRequest: ActivityResultLauncher<String>? = null
    private var mPickCamera: ActivityResultLauncher<Uri>? = null
    private var mPickImgFile: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var uri: Uri? = null
    /**
     * The photo attached before the latest capture began; it is restored on cancel and spared by
     * the temp-file cleanup.
     */
    private var previousUri: Uri? = null

    fun initRegisterImg() {
        // True means the camera wrote to the file takePicture already stored in uri, so the
        // listener gets null and setUriAndView(null, ...) shows that file.
        mPickCamera = act.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                listener.onImageSelect(null)
            } else {
                // Cancelled: the photo attached before stays.
                uri = previousUri
            }
        }

        // The picker gives null when the user backs out; because selectFromGallery cleared uri,
        // passing that null to setUriAndView hides the image.
        mPickImgFile =
            act.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                listener.onImageSelect(uri)
            }

        mPermissionRequest =
            act.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAllowed ->
                if (isAllowed) {
                    takePicture()
                }
            }
    }

    fun showDialog() {
        val cam = "cam"
        val gallery = "gallery"
        OptionDialog.newInstance(act, object : OptionDialog.OnOptionClickListener {
            override fun onOptionClick(optionCode: String) {
                if (optionCode == cam) {
                    selectFromCamera()
                } else if (optionCode == gallery) {
                    selectFromGallery()
                }
            }
        }, null, arrayListOf(
            OptionDialog.DialogOptionObj(
                cam,
                act.getString(R.string.feedback_select)
            ),
            OptionDialog.DialogOptionObj(
                gallery,
                act.getString(R.string.feedback_select_pic)
            )
        )).apply {
            this.setCancelable(true)
            this.setCanceledOnTouchOutside(true)
        }.show()
    }

    fun selectFromCamera() {
        if (ActivityCompat.checkSelfPermission(
                act,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mPermissionRequest?.launch(Manifest.permission.CAMERA)
        } else {
            takePicture()
        }
    }

    fun selectFromGallery() {
        // Clearing first means a cancelled pick leaves nothing attached, unlike a cancelled
        // capture, which restores previousUri.
        uri = null
        mPickImgFile?.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    fun removePhoto(imgUploadImage: ImageView, btnUploadPhoto: Button) {
        imgUploadImage.setImageDrawable(null)
        imgUploadImage.visibility = View.GONE
        btnUploadPhoto.visibility = View.VISIBLE
        this.uri = null
    }

    fun setUriAndView(uri: Uri?, imgUploadImage: ImageView, btnUploadPhoto: Button) {
        // A null argument keeps the current uri, which is how the camera path displays its file.
        uri?.let { this.uri = it }
        if (this.uri != null) {
            Glide.with(act).load(this.uri).listener(
                object : com.bumptech.glide.request.RequestListener<Drawable> {
                    // Glide loads asynchronously; on failure the button comes back, and returning
                    // false lets Glide still apply its own error handling to the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        act.runOnUiThread {
                            btnUploadPhoto.visibility = View.VISIBLE
                            imgUploadImage.visibility = View.GONE
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }
            ).into(imgUploadImage)

            // The views switch before the load finishes; a later failure switches them back.
            imgUploadImage.visibility = View.VISIBLE
            btnUploadPhoto.visibility = View.GONE
        } else {
            act.runOnUiThread {
                btnUploadPhoto.visibility = View.VISIBLE
                imgUploadImage.visibility = View.GONE
            }
        }
    }

    private fun takePicture() {
        previousUri = uri
        uri = null
        val tempDir = File(act.filesDir, TEMP_DIR)
        if (!tempDir.exists()) {
            tempDir.mkdir()
        }
        // Only the attached photo is kept besides the new one, so a cancelled capture can fall
        // back to it. Any other uri handed out before now points at a deleted file.
        tempDir.listFiles()?.forEach {
            // Each temp file's content uri is compared with previousUri, so for example after two
            // captures only the attached one stays and the older file is deleted.
            if (FileProvider.getUriForFile(act, "${act.packageName}.provider", it) != previousUri) it.delete()
        }
        // A timestamp name gives every capture a new file, so the kept previous photo is never
        // overwritten.
        val file = File(tempDir, "${System.currentTimeMillis()}.jpg")

        // getUriForFile throws IllegalArgumentException if no FileProvider path with this
        // authority covers the file.
        val uri = FileProvider.getUriForFile(act, "${act.packageName}.provider", file)
        this.uri = uri
        mPickCamera?.launch(uri)
    }

    interface OnImageListener {
        /**
         * Receives the picked uri, null for a cancelled pick, or null after a successful capture
         * whose location is in uri.
         */
        fun onImageSelect(imageUrl: Uri?)
    }

    companion object {
        const val TEMP_DIR = "tempImg"
    }
}
