/*
 * Abstract click listener whose subclasses call isTimeToClick to drop clicks within 750 ms of the
 * last accepted one.
 */
package com.bravalin.view

import android.os.SystemClock
import android.view.View

abstract class GentleOnClickListener: View.OnClickListener{
    var mLastClickTime: Long = 0

    fun isTimeToClick(): Boolean{
        val currentClickTime = SystemClock.elapsedRealtime()
        // Rejected clicks leave the timestamp unchanged.
        if(currentClickTime - mLastClickTime < 750) return false

        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    fun resetGentleTimer(){
        mLastClickTime = 0
    }

}
