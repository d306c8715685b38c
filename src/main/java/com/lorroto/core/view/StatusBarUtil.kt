package com.lorroto.core.view

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Status bar settings for the app's full-screen dialogs.
 */
object StatusBarUtil {
    /**
     * A transparent status bar over the window's own background, with dark icons so that they
     * stay readable on the light dialog backdrops.
     */
    fun statusBarDarkTransparentMode(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
