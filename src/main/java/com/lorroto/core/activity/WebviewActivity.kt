/*
 * Shows one web page in a WebView, with the URL and an optional screen title arriving as intent
 * extras. setupBody reads both extras. It either configures the WebView and loads the URL or, when
 * the URL is missing or blank, shows an error dialog whose OK button closes the activity. The view
 * comes from the lazily inflated binding. The injected LanguageService is initialised after the
 * WebView settings are applied.
 */
package com.lorroto.core.activity

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityWebviewBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.service.LanguageService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebviewActivity : Hilt_WebviewActivity() {

    companion object {
        const val TAG = "WebviewActivity"

        /**
         * Callers put the page URL and the screen title under these extra keys.
         */
        const val EXTRA_KEY_URL = "EXTRA_KEY_URL"
        const val EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE"
    }

    @Inject
    lateinit var languageService: LanguageService

    override val layoutId: Int
        get() = R.layout.activity_webview

    override val bindingRes: ActivityWebviewBinding by lazy {
        ActivityWebviewBinding.inflate(
            LayoutInflater.from(this)
        )
    }

    override fun setupBody() {
        if (intent.hasExtra(EXTRA_KEY_TITLE)) {
            // The title changes only when the extra exists and holds a non-null string; otherwise
            // the current title is kept.
            title = intent.extras?.getString(EXTRA_KEY_TITLE) ?: title
        }

        val url = intent.extras?.getString(EXTRA_KEY_URL)
        // Null, empty and whitespace-only URLs all take the error path, so loadUrl never receives
        // them.
        if (!url.isNullOrBlank()) {
            val webView = bindingRes.webView
            setupWebViewURL(webView, url)
        } else {
            onError()
        }
    }

    private fun setupWebViewURL(webView: WebView, url: String) {
        setupWebView(webView)
        Log.i("PaymentActivity", "setupWebView(), url: $url")
        webView.loadUrl(url)
    }

    private fun setupWebView(webView: WebView) {
        Log.i("PaymentActivity", "setupWebView()")

        webView.webChromeClient = WebChromeClient()
        webView.setBackgroundColor(Color.WHITE)

        // JavaScript and pinch zoom are on, the on-screen zoom buttons are hidden, and HTTP
        // resources inside an HTTPS page are blocked.
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            setNeedInitialFocus(false)
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // Runs after the WebView has been created and configured, each time setupWebView is
        // called.
        languageService.initLanguage()
    }

    private fun onError() {
        MessageDialog
            .newErrorInstance(this)
            .setOkOnClickListener {
                finish()
            }
            .show()
    }
}
