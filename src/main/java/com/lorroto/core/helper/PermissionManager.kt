/*
 * Asks for runtime permissions on behalf of an Activity and reports the outcomes to a
 * PermissionListener. obtainPermission maps each supported permission to a request code and
 * returns true when the permission is already held. Otherwise it asks the system directly, or it
 * first shows an explanatory dialog. The host must forward the system's answer to
 * onPermissionResult, and the return from the app settings screen to onActivityResult. When
 * fragmentForRequest is set, requests and the settings launch go through that fragment, so its
 * callbacks receive the results. The Bluetooth scan request usually bundles advertise and connect.
 */
package com.lorroto.core.helper

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorroto.core.R
import com.lorroto.core.dialog.MessageDialog

class PermissionManager(private val act: Activity, private val listener: PermissionListener) {
    /**
     * onPermissionReject is only called from the dialog's cancel-click listener.
     */
    interface PermissionListener {
        fun onPermissionGrant(permission: String)
        fun onPermissionReject(permission: String)
    }

    /**
     * Each code tells the result methods which permission came back. Both storage permissions
     * share 11.
     */
    companion object {
        const val FILE_PERMISSION_REQUEST_CODE = 11
        const val CAMERA_PERMISSION_REQUEST_CODE = 12
        const val FINE_LOCATION_PERMISSION_REQUEST_CODE = 14
        const val COARSE_LOCATION_PERMISSION_REQUEST_CODE = 15
        const val BLE_SCAN_PERMISSION_REQUEST_CODE = 16
    }

    fun obtainPermission(permission: String): Boolean {
        // A permission not listed gets code 0. Its request still goes out, but both result methods
        // return false for 0 and the listener hears nothing.
        val requestCode = when (permission) {
            @Suppress("DEPRECATION")
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> FILE_PERMISSION_REQUEST_CODE
            android.Manifest.permission.READ_EXTERNAL_STORAGE -> FILE_PERMISSION_REQUEST_CODE
            android.Manifest.permission.CAMERA -> CAMERA_PERMISSION_REQUEST_CODE
            android.Manifest.permission.ACCESS_FINE_LOCATION -> FINE_LOCATION_PERMISSION_REQUEST_CODE
            android.Manifest.permission.ACCESS_COARSE_LOCATION -> COARSE_LOCATION_PERMISSION_REQUEST_CODE
            android.Manifest.permission.BLUETOOTH_SCAN -> BLE_SCAN_PERMISSION_REQUEST_CODE
            else -> 0
        }

        // Returns true at once when already granted (Bluetooth scanning: with advertise and
        // connect). Otherwise it starts a request, returns false, and the answer arrives later
        // through the result methods.
        if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED
            || requestCode == BLE_SCAN_PERMISSION_REQUEST_CODE && listOf(android.Manifest.permission.BLUETOOTH_ADVERTISE,
                android.Manifest.permission.BLUETOOTH_CONNECT).any { ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED }) {
            // This is true after an earlier denial that was not permanent. Then the dialog
            // explains first and asks again when OK is pressed.
            if (act.shouldShowRequestPermissionRationale(permission)) {

                // Bluetooth scanning is requested together with advertise and connect
                if (permission.equals(android.Manifest.permission.BLUETOOTH_SCAN, ignoreCase = true)) {
                    val permissionList = arrayOf(
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH_ADVERTISE,
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                    )
                    showPermissionDialog(permission, permissionList, requestCode, true)
                } else {
                    showPermissionDialog(permission, null, requestCode, true)
                }
            } else {
                // Going through the fragment makes its own result callback receive the answer.
                // This path asks for the single permission only.
                if (fragmentForRequest != null) {
                    fragmentForRequest?.requestPermissions(arrayOf(permission), requestCode)
                } else {

                    // Bluetooth scanning is requested together with advertise and connect
                    if (permission.equals(android.Manifest.permission.BLUETOOTH_SCAN, ignoreCase = true)) {
                        val permissionList = arrayOf(
                            android.Manifest.permission.BLUETOOTH_SCAN,
                            android.Manifest.permission.BLUETOOTH_ADVERTISE,
                            android.Manifest.permission.BLUETOOTH_CONNECT,
                        )
                        act.requestPermissions(permissionList, requestCode)
                    } else {
                        act.requestPermissions(arrayOf(permission), requestCode)
                    }
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * The host sets this before obtainPermission when a fragment should receive the results; null
     * sends everything through the activity. It is read at request time and again when the
     * dialog's OK is pressed.
     */
    var fragmentForRequest: Fragment? = null

    /**
     * Runs when the app settings screen, opened from the dialog with the same request code,
     * returns. It calls obtainPermission again: if the user granted the permission there, the
     * listener gets onPermissionGrant; otherwise a new request or dialog starts. Returns true only
     * for the five codes this class uses.
     */
    fun onActivityResult(requestCode: Int): Boolean {
        when (requestCode) {
            FILE_PERMISSION_REQUEST_CODE -> {
                // Storage maps back to one permission by API level: READ_EXTERNAL_STORAGE from
                // Android 10 (Q) on, WRITE_EXTERNAL_STORAGE below.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    @Suppress("DEPRECATION")
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }

                if (obtainPermission(permission)) {
                    listener.onPermissionGrant(permission)
                }
                return true
            }
            CAMERA_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.CAMERA
                if (obtainPermission(permission)) {
                    listener.onPermissionGrant(permission)
                }
                return true
            }
            FINE_LOCATION_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
                if (obtainPermission(permission)) {
                    listener.onPermissionGrant(permission)
                }
                return true
            }
            COARSE_LOCATION_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.ACCESS_COARSE_LOCATION
                if (obtainPermission(permission)) {
                    listener.onPermissionGrant(permission)
                }
                return true
            }
            BLE_SCAN_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.BLUETOOTH_SCAN
                // For this code obtainPermission again checks scan together with advertise and
                // connect.
                if (obtainPermission(permission)) {
                    listener.onPermissionGrant(permission)
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles the system's answer to a request started here. A grant goes to the listener. A
     * denial shows the dialog again, and its OK either asks again (if the system would still show
     * a rationale) or opens the app settings screen, whose return arrives in onActivityResult.
     */
    fun onPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        when (requestCode) {
            FILE_PERMISSION_REQUEST_CODE -> {
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    @Suppress("DEPRECATION")
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
                // indexOf gives -1 when the permission is absent, for example after an interrupted
                // request leaves permissions empty, and that counts as a denial. Under API 29 a
                // storage request for READ_EXTERNAL_STORAGE is also not found here.
                val ind = permissions.indexOf(permission)
                // Check if the only required permission has been granted
                if (ind >= 0 && grantResults[ind] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGrant(permission)
                } else {
                    showPermissionDialog(permission, null, requestCode,
                        act.shouldShowRequestPermissionRationale(permission))
                }
                return true
            }
            CAMERA_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.CAMERA
                val ind = permissions.indexOf(permission)
                // Check if the only required permission has been granted
                if (ind >= 0 && grantResults[ind] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGrant(permission)
                } else {
                    showPermissionDialog(permission, null, requestCode,
                        act.shouldShowRequestPermissionRationale(permission))
                }
                return true
            }
            FINE_LOCATION_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
                val ind = permissions.indexOf(permission)
                // Check if the only required permission has been granted
                if (ind >= 0 && grantResults[ind] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGrant(permission)
                } else {
                    showPermissionDialog(permission, null, requestCode,
                        act.shouldShowRequestPermissionRationale(permission))
                }
                return true
            }
            COARSE_LOCATION_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.ACCESS_COARSE_LOCATION
                val ind = permissions.indexOf(permission)
                // Check if the only required permission has been granted
                if (ind >= 0 && grantResults[ind] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGrant(permission)
                } else {
                    showPermissionDialog(permission, null, requestCode,
                        act.shouldShowRequestPermissionRationale(permission))
                }
                return true
            }
            BLE_SCAN_PERMISSION_REQUEST_CODE -> {
                val permission = android.Manifest.permission.BLUETOOTH_SCAN
                // Only the scan entry decides the outcome in this branch.
                val ind = permissions.indexOf(permission)
                // Check if the only required permission has been granted
                if (ind >= 0 && grantResults[ind] == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGrant(permission)
                } else {
                    // On a denial all three Bluetooth permissions are offered again, so the
                    // dialog's OK asks for them as a group.
                    val permissionList = arrayOf(
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH_ADVERTISE,
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                    )
                    showPermissionDialog(permission, permissionList, requestCode,
                        act.shouldShowRequestPermissionRationale(permission))
                }
                return true
            }
        }

        // false tells the host that the code is not one of these five and must be handled
        // elsewhere.
        return false
    }

    /**
     * getPermissionAfterConfirm decides what OK does. True asks again with permissionList if
     * given, otherwise with the single permission. False opens this app's details page in system
     * settings for a result with the same requestCode, so onActivityResult can check again.
     */
    private fun showPermissionDialog(permission: String, permissionList: Array<String>?, requestCode: Int, getPermissionAfterConfirm: Boolean) {
        MessageDialog.newInstance(act)
            .setOkButtonText(R.string.grant)
            .setNeedCancelButton(true)
            .setOkOnClickListener {
                if (getPermissionAfterConfirm) {
                    if (fragmentForRequest != null) {
                        if (permissionList != null) {
                            fragmentForRequest?.requestPermissions(permissionList, requestCode)
                        } else {
                            fragmentForRequest?.requestPermissions(arrayOf(permission), requestCode)
                        }
                    } else {
                        if (permissionList != null) {
                            act.requestPermissions(permissionList, requestCode)
                        } else {
                            act.requestPermissions(arrayOf(permission), requestCode)
                        }
                    }
                } else {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                            "package", act.packageName, null))
                    if (fragmentForRequest != null) {
                        fragmentForRequest?.startActivityForResult(intent, requestCode)
                    } else {
                        act.startActivityForResult(intent, requestCode)
                    }
                }
            }
            .apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                // Both location codes share one message; a code outside these five sets no
                // message.
                when (requestCode) {
                    FILE_PERMISSION_REQUEST_CODE -> {
                        setMessage(act.getString(R.string.file_permission_msg))
                    }
                    CAMERA_PERMISSION_REQUEST_CODE -> {
                        setMessage(act.getString(R.string.video_permission_msg))
                    }
                    FINE_LOCATION_PERMISSION_REQUEST_CODE -> {
                        setMessage(act.getString(R.string.location_permission_msg))
                    }
                    COARSE_LOCATION_PERMISSION_REQUEST_CODE -> {
                        setMessage(act.getString(R.string.location_permission_msg))
                    }
                    BLE_SCAN_PERMISSION_REQUEST_CODE -> {
                        setMessage(act.getString(R.string.ble_permission_msg))
                    }
                }
                // Cancel is the only place where a rejection is reported to the listener.
                setOnCancelClickListener {
                    listener.onPermissionReject(permission)
                }
                show()
            }
    }
}
