/*
 * Callbacks through which Bluetooth, NFC and location state changes reach observers.
 */
package com.selbevia.access

interface DeviceStateListener {
    fun isEnableBluetooth(isEnable: Boolean)
    fun isEnableNFC(isEnable: Boolean?)
    fun isEnableLocation(locationState: Int)
}
