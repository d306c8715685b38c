/*
 * Shows one web page in a WebView built in code. The URL is stored in the fragment's arguments,
 * and onCreateView configures the view through setupWebView before it starts loading that URL.
 * When the fragment has no context, no view is created and null is returned.
 */
package com.lorroto.core.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class WebViewFragment() : Fragment() {

    // The url is kept in the arguments, so the fragment manager can recreate the fragment.
    constructor(url: String) : this() {
        arguments = Bundle().apply { putString(ARG_URL, url) }
    }

    /**
     * Throws if the arguments or the stored URL are missing, so only instances built with the
     * one-argument constructor can read it.
     */
    val url: String get() = requireArguments().getString(ARG_URL)!!

    companion object {
        const val TAG = "WebViewFragment"
        private const val ARG_URL = "url"
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
            // context is null while the fragment is detached; then no WebView can be built and the
            // method falls through to return null.
            context?.let {
                return setupWebView(WebView(it)).apply { loadUrl(url) }
            }
        return null
    }


    private fun setupWebView(webView: WebView): WebView {
        Log.i(TAG, "setupWebView()")
        webView.setWebViewClient(WebViewClient())
        webView.setWebChromeClient(WebChromeClient())
        webView.setBackgroundColor(Color.WHITE)

        val set = webView.settings
        set.javaScriptEnabled = true
        set.useWideViewPort = false
        set.loadWithOverviewMode = true

        // Zoom
        set.setSupportZoom(true)
        set.builtInZoomControls = true
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        set.displayZoomControls = false
        // Cache
        set.cacheMode = WebSettings.LOAD_NO_CACHE

        set.allowFileAccess = true
        // File URLs may be loaded, but scripts on a file page cannot read other file URLs or
        // content from any other origin.
        set.allowFileAccessFromFileURLs = false
        set.allowUniversalAccessFromFileURLs = false
        set.defaultTextEncodingName = "utf-8"

        set.setNeedInitialFocus(false)

        // Hardware
        webView.setLayerType(View.LAYER_TYPE_NONE, null)

    
        // An https page may load some insecure subresources, as the WebView chooses, instead of
        // having all of them blocked.
        set.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        return webView
    }

}
