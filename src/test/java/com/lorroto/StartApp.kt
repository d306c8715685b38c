/*
 * Builds the launcher activity. It then polls the main looper in 50 ms steps, for up to 200
 * rounds, until that activity starts another one or a dialog appears. If an activity was started,
 * it is built and its visible view tree is walked to print each text and hint. Otherwise the
 * latest dialog's texts are printed, if there is a dialog.
 */
package com.lorroto

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The README's start command (not one of the tests: `mvn test -Dtest=StartApp`): starts the portal
 * stand-in, starts the app in Robolectric from its manifest (the application, then the
 * MAIN/LAUNCHER activity), follows the launcher to the screen it opens, and prints that screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        TestPortal.portal
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if no activity in the package answers MAIN with the LAUNCHER category.
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        println("Application: ${app.javaClass.name}")
        println("Launcher: ${launcher.name}")
        @Suppress("UNCHECKED_CAST")
        val launcherClass = Class.forName(launcher.name) as Class<out Activity>
        val first = Robolectric.buildActivity(launcherClass, main).setup().get()
        var next: Intent? = null
        // Each round advances 50 ms of looper time and then sleeps 20 ms of real time, so replies
        // from other threads can post back onto the main looper before the next check.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(first).nextStartedActivity
            if (next != null || ShadowDialog.getLatestDialog() != null) break
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog()
        // No activity was started: the launcher is reported as the final screen, and the latest
        // dialog's texts are printed if there is a dialog.
        if (next == null) {
            println("Stayed on: ${launcher.name}")
            dialog?.window?.decorView?.let { println("Dialog:"); printTexts(it) }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        // Runs the tasks that setup posted before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        println("Landed on: ${screenClass.name}")
        println("Title: ${screen.title}")
        printTexts(screen.window.decorView)
    }

    /**
     * Depth-first walk that stops at any view not shown, so a hidden branch is skipped whole. A
     * TextView with text prints its class name, its text and its hint if it has one; a TextView
     * with blank text prints only its hint.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            val kind = view.javaClass.simpleName
            val hint = if (view.hint.isNullOrBlank()) "" else " (hint: ${view.hint})"
            println("  $kind: ${view.text}$hint")
        } else if (view is TextView && !view.hint.isNullOrBlank()) {
            println("  ${view.javaClass.simpleName}: (hint: ${view.hint})")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
