package com.lorroto

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper 50 ms of its clock at a time until done, for at most 100 rounds: replies
 * from the portal stand-in and other threads come back through the main looper.
 */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
}
