/*
 * Shows a full-screen dialog with a QR code drawn from the string stored in its arguments, and
 * lets the user save or share an image of the card that holds it. Each button records in
 * shareUriAfterFinish what to do with the result, then starts a capture of cardView through
 * viewCaptureHelper. Below API 33 the capture waits until permissionManager reports that the
 * storage permission is held. Permission and activity results are forwarded to permissionManager,
 * which calls onPermissionGrant to start a capture that was held back. The helper then calls
 * onCaptureFinish, which reads the flag and either opens a share chooser or registers the file
 * with the media scanner.
 */
package com.lorroto.core.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lorroto.core.R
import com.lorroto.core.databinding.DialogQrcodeBinding
import com.lorroto.core.helper.PermissionManager
import com.lorroto.core.helper.ViewCaptureHelper

class QrCodeDialog(): DialogFragment(), PermissionManager.PermissionListener,
    ViewCaptureHelper.OnCaptureFinishListener {
    // The code is kept in the arguments, so the fragment manager can recreate the dialog.
    constructor(qrcodeContent: String) : this() {
        arguments = Bundle().apply { putString(ARG_QRCODE, qrcodeContent) }
    }

    /**
     * Throws if the dialog was built with the no-argument constructor and no arguments were set,
     * because requireArguments fails when arguments are null and the key would be missing.
     */
    val qrcodeContent: String get() = requireArguments().getString(ARG_QRCODE)!!

    companion object {
        val TAG = "QrCodeDialog"
        private const val ARG_QRCODE = "qrcode"
    }

    lateinit var cardView: View

    /**
     * Built with the dialog as both host and finish listener, so capture results come back to
     * onCaptureFinish.
     */
    val viewCaptureHelper = ViewCaptureHelper(this, this)

    /**
     * Lazy because requireActivity throws until the fragment is attached, and it is not attached
     * while field initializers run.
     */
    private val permissionManager: PermissionManager by lazy {
        PermissionManager(requireActivity(), this).apply {
            fragmentForRequest = this@QrCodeDialog
        }
    }

    /**
     * Read only in onCaptureFinish. Each button sets it before capturing, so a capture started
     * later from onPermissionGrant still knows whether it was a save or a share.
     */
    private var shareUriAfterFinish: Boolean = true

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A null background removes the default dialog frame, leaving the layout's own
            // background across the full-screen window.
            setBackgroundDrawable(null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, seavedInstanceState: Bundle?): View {
        Log.d(TAG, "Show QrCode for $qrcodeContent")

        val view = inflater.inflate(R.layout.dialog_qrcode, container, false)
        val binding = DialogQrcodeBinding.bind(view)
        cardView = binding.qrCodeCard
        binding.qrCode.setImageBitmap(textToImageEncode(qrcodeContent))

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.qrcodeDownload.setOnClickListener {
            // From API 33 no storage permission is requested
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                shareUriAfterFinish = false
                viewCaptureHelper.capture(cardView)
            } else {
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
                shareUriAfterFinish = false
                // When obtainPermission returns false nothing is captured here, and the capture
                // waits for onPermissionGrant.
                if (permissionManager.obtainPermission(permission)) {
                    viewCaptureHelper.capture(cardView)
                }
            }
        }
        binding.qrcodeShare.setOnClickListener {
            // From API 33 no storage permission is requested
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                shareUriAfterFinish = true
                viewCaptureHelper.captureView(cardView)
            } else {
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
                shareUriAfterFinish = true
                if (permissionManager.obtainPermission(permission)) {
                    viewCaptureHelper.capture(cardView)
                }
            }
        }
        return view
    }

    /**
     * Encodes content with ZXing and copies the module matrix pixel by pixel, black for set bits
     * and white otherwise. With the default size of 500 the bitmap is 500 by 500, so there are
     * 250,000 setPixel calls. Encoding errors from ZXing are not caught here.
     */
    fun textToImageEncode(content: String, size: Int = 500): Bitmap {
        val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)

        for (x in 0 until bitMatrix.width)
            for (y in 0 until bitMatrix.height)
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)

        return bitmap
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionManager.onPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Only the request code is forwarded; resultCode and data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        permissionManager.onActivityResult(requestCode)
    }

    override fun onPermissionGrant(permission: String) {
        viewCaptureHelper.capture(cardView)
    }

    /**
     * A null uri is ignored, so a failed capture shows neither a chooser nor a toast.
     */
    override fun onCaptureFinish(uri: Uri?) {
        uri?.let {
            Log.d(TAG, "Captured to ${it.path}")
            if (shareUriAfterFinish) {
                shareQRCodeToThirdParty(it)
            } else {
                galleryUpdate(context, it)
                Toast.makeText(context, R.string.visitor_card_saved, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareQRCodeToThirdParty(photoUri: Uri?) {
        // Read permission is granted on the URI so the receiving app can open the PNG; nothing is
        // started if the fragment has no activity.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, photoUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity?.startActivity(
            Intent.createChooser(
                intent, getString(R.string.visitor_pass)
            )
        )
    }

    private fun galleryUpdate(context: Context?, location: Uri) {
        // Asks the media scanner to index the saved file so it appears in gallery apps; nothing is
        // sent when context is null.
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also { mediaScanIntent ->
            mediaScanIntent.data = location
            context?.sendBroadcast(mediaScanIntent)
        }
    }

    override fun onPermissionReject(permission: String) {}

}
