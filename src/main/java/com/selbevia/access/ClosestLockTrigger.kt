package com.selbevia.access

import com.selbevia.origo.api.ble.OrigoOpeningTrigger
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction
import com.selbevia.origo.api.ble.OrigoReader

class ClosestLockTrigger(var listener: LockInRangeListener) :
    OrigoOpeningTrigger() {

    /**
     * A reader reported by the scan is a lock in range. The open/ignore decision stays with the
     * default trigger.
     */
    override fun onScanReceived(reader: OrigoReader): OrigoOpeningTriggerAction {
        listener.onLockInRange(true)
        return super.onScanReceived(reader)
    }

    interface LockInRangeListener {
        fun onLockInRange(inRange: Boolean)
    }
}
