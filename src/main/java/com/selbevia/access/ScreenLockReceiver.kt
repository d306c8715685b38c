package com.selbevia.access

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Feeds [StateManager] from the Bluetooth, location and NFC broadcasts. Screen on, screen off and
 * unlock read all three states afresh.
 */
class ScreenLockReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val stateManager = StateManager.getInstance()
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> stateManager.recvStateBluetooth(
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
            )
            LocationManager.PROVIDERS_CHANGED_ACTION -> stateManager.recvStateLocation(locationState(context))
            NfcAdapter.ACTION_ADAPTER_STATE_CHANGED -> stateManager.recvStateNFC(
                intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF) == NfcAdapter.STATE_ON
            )
            Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT -> {
                val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                stateManager.recvStateBluetooth(bluetoothManager.adapter?.isEnabled == true)
                stateManager.recvStateLocation(locationState(context))
                stateManager.recvStateNFC(NfcAdapter.getDefaultAdapter(context)?.isEnabled == true)
            }
        }
    }

    /**
     * The same rule as HIDManager.isLocationEnabled: [StateManager.NO_GRANT] without the location
     * permission (fine from Q up to S, else coarse or fine), otherwise [StateManager.LOC_ON] when
     * the network or GPS provider is enabled and [StateManager.LOC_OFF] when neither is.
     */
    private fun locationState(context: Context): Int {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            fine
        } else {
            fine || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        if (!hasPermission) return StateManager.NO_GRANT

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            StateManager.LOC_ON
        } else {
            StateManager.LOC_OFF
        }
    }
}
