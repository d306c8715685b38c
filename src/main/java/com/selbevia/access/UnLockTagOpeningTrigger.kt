/*
 * Tap opening trigger that keeps its parent's behaviour, passing every scanned reader straight to
 * the default implementation.
 */
package com.selbevia.access

import android.content.Context
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction
import com.selbevia.origo.api.ble.OrigoReader
import com.selbevia.origo.api.ble.OrigoTapOpeningTrigger

class UnLockTagOpeningTrigger(var context: Context) :
    OrigoTapOpeningTrigger(context) {

    /**
     * Leaves the open/ignore decision to the default tap trigger.
     */
    override fun onScanReceived(reader: OrigoReader): OrigoOpeningTriggerAction {
        return super.onScanReceived(reader)
    }
}
