/*
 * Caches the last reported Bluetooth, NFC and location state and forwards each real change to
 * every registered listener. A recv call that repeats the cached value notifies no one.
 * getInstance keeps one lazily created object in the companion.
 */
package com.selbevia.access

import javax.inject.Singleton

@Singleton
class StateManager {

    private val mListener: ArrayList<DeviceStateListener> = arrayListOf()
    var isNFC: Boolean = false
    /**
     * Starting at false means an initial report of false triggers no callback.
     */
    var isBluetooth: Boolean = false
    /**
     * No LOC_ constant or NO_GRANT equals -1, so the first location report always notifies.
     */
    var locationState: Int = -1//default state

    companion object {

        const val LOC_ON = 1
        const val LOC_OFF = 0
        const val NO_GRANT = 2

        private var singleton : StateManager? = null
        fun getInstance() : StateManager {
            if(singleton == null){
                singleton = StateManager()
            }
            return singleton!!
        }
    }

    fun addListener(listener: DeviceStateListener) {
        // A repeated registration is ignored, so each listener gets one callback per change.
        if (!mListener.contains(listener))
            mListener.add(listener)
    }

    fun removeListener(listener: DeviceStateListener){
        if (mListener.contains(listener))
            mListener.remove(listener)
    }

    fun recvStateBluetooth(isEnable: Boolean){
        // Example: with false cached, a true report updates the cache and notifies everyone; a
        // second true report does nothing.
        if (this.isBluetooth != isEnable) {
            isBluetooth = isEnable
            mListener.forEach {
                it.isEnableBluetooth(isEnable)
            }
        }
    }

    fun recvStateLocation(locationState: Int) {
        if (this.locationState != locationState){
            this.locationState = locationState
            mListener.forEach {
                it.isEnableLocation(locationState)
            }
        }
    }

    fun recvStateNFC(isEnable: Boolean){
        if (this.isNFC != isEnable) {
            isNFC = isEnable
            mListener.forEach {
                it.isEnableNFC(isEnable)
            }
        }
    }
}
