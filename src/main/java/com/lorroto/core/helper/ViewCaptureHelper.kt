/*
 * Renders a view into a bitmap, writes it as a PNG on a background thread, then reports the
 * resulting Uri on the main thread through OnCaptureFinishListener. captureView writes into an
 * app-private "tempImg" folder, which it empties first, and exposes the file through FileProvider.
 * capture saves to the media store on Android Q and later, or to the public Pictures folder on
 * older versions. Both methods call requireContext or requireActivity, so the Fragment must be
 * attached while they run. The methods share the mBitmap and pendingPhotoUri fields across calls.
 */
package com.lorroto.core.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.content.ContentValues
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.lorroto.core.dialog.MessageDialog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class ViewCaptureHelper(private val visitorDialog: Fragment, private val listener: OnCaptureFinishListener) {
    interface OnCaptureFinishListener {
        fun onCaptureFinish(location: Uri?)
    }

    /**
     * On Q and later this is set on the calling thread; below Q it is set on the worker thread. In
     * both cases it is read later by the main-thread callback.
     */
    private var pendingPhotoUri: Uri? = null
    private var mBitmap: Bitmap? = null

    fun captureView(viewToShare: View) {
        // The view is drawn on the calling thread. The Uri and the PNG write are handled
        // separately below.
        mBitmap = getBitmapFromView(viewToShare)
        val tempImgDir = File(visitorDialog.requireContext().filesDir, "tempImg")
        if (!tempImgDir.exists()) tempImgDir.mkdir()
        // Every earlier image is deleted, so the folder holds only the latest capture. listFiles
        // returns null when the path is not a readable directory, and then nothing is deleted.
        val children = tempImgDir.listFiles()
        if (children != null) {
            for (child in children) {
                child.delete()
            }
        }
        val fileName = "${System.currentTimeMillis()}.png"
        val photoFile = File(tempImgDir, fileName)
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".provider", or getUriForFile throws.
        val uri = FileProvider.getUriForFile(visitorDialog.requireActivity(), "${visitorDialog.requireContext().packageName}.provider", photoFile)
        // The thread keeps this capture's bitmap, since a next capture replaces mBitmap.
        val captured = mBitmap
        Thread {
            captured?.let { bitmap ->
                val stream: OutputStream = FileOutputStream(photoFile)
                // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                // Closing the stream and calling the listener both happen on the main thread,
                // after compression has finished.
                val imgReady = Runnable {
                    stream.close()
                    listener.onCaptureFinish(uri)
                }
                try {
                    bitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Because this is in finally, the callback is posted even if recycle throws.
                    Handler(Looper.getMainLooper()).post(imgReady)
                }
            }
        }.start()
    }

    fun capture(viewToShare: View) {
        mBitmap = getBitmapFromView(viewToShare)
        var fileName = ""
        var photoFile: File? = null
        // On Q and later, a media store entry is created up front; on older versions only a target
        // file in the public Pictures directory is chosen here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pendingPhotoUri = getCameraUri()
        } else {
            fileName = fileNameByTime()
            photoFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        }

        // The thread keeps this capture's bitmap, since a next capture replaces mBitmap.
        val captured = mBitmap
        Thread {
            captured?.let { bitmap ->
                var stream: OutputStream? = null
                val finalFile = photoFile
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // When getCameraUri returned null, no stream is opened, and the error branch
                    // below is taken.
                    pendingPhotoUri?.let { pendingPhotoUri ->
                        stream = visitorDialog.requireContext().contentResolver.openOutputStream(pendingPhotoUri)
                    }
                } else if (finalFile != null) {
                    // Below Q, the Uri handed to the listener comes from FileProvider for the
                    // chosen file.
                    pendingPhotoUri = FileProvider.getUriForFile(
                        visitorDialog.requireContext(),
                        visitorDialog.requireContext().packageName + ".provider",
                        finalFile
                    )
                    stream = FileOutputStream(finalFile)
                }
                // With no stream, the error dialog is shown instead, and the listener is not
                // called for this capture.
                stream?.let { anotherStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, anotherStream)
                    val imgReady = Runnable{
                        anotherStream.close()
                        listener.onCaptureFinish(pendingPhotoUri)
                    }
                    try {
                        bitmap.recycle()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        Handler(Looper.getMainLooper()).post(imgReady)
                    }
                } ?: MessageDialog.newErrorInstance(visitorDialog.requireActivity()).show()
            }
        }.start()
    }

    /**
     * Generate the name of PNG file according to current time as *.png
     * @return A String presents the PNG file name.
     */
    private fun fileNameByTime(): String {
        return "${System.currentTimeMillis()}.png"
    }

    /**
     * Convert a view to a bitmap.
     * @param v The view of the bitmap.
     * @return A Bitmap with view
     */
    private fun getBitmapFromView(v: View): Bitmap {
        Log.i(TAG, "getBitmapFromView()")
        // createBitmap throws if the view's width or height is 0, so the view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap) // Create canvas with exact size
        // Shifting by the negative scroll offsets places the currently visible region at the
        // bitmap's origin.
        canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        v.draw(canvas)
        return bitmap
    }

    /**
     * Create a new image entry in the media store for the output file
     * @return A Uri presents the target file Uri, or null if it could not be created
     */
    private fun getCameraUri(): Uri? {
        val status = Environment.getExternalStorageState()
        // Check if the SD card is presented
        val values = ContentValues()
        // The external images volume is used when external storage is mounted; otherwise the
        // internal images volume is used.
        return if (status == Environment.MEDIA_MOUNTED) {
            visitorDialog.requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            visitorDialog.requireContext().contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }

    companion object {
        private const val TAG = "ShareQRCodeManager"
    }
}
