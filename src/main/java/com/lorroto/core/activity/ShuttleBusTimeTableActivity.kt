/*
 * Shows the shuttle bus timetable in a WebView next to the user's ticket balance. setupBody
 * configures the WebView, then asks the service for the timetable links: Url loads into the
 * WebView and RouteUrl opens in WebviewActivity from a button. onResume fetches ticket info each
 * time the screen comes back, so the balance reflects purchases made in
 * ShuttleBusPurchaseActivity. If either request fails, an error dialog appears whose OK closes the
 * screen.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityShuttlebusTimetableBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.ShuttleUrl
import com.lorroto.model.shuttleBus.TicketInfo
import com.lorroto.service.IShuttleBusService
import com.lorroto.service.LanguageService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShuttleBusTimeTableActivity : Hilt_ShuttleBusTimeTableActivity() {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var languageService: LanguageService

    @Inject
    lateinit var shuttleBusService: IShuttleBusService

    override val layoutId = R.layout.activity_shuttlebus_timetable
    override val bindingRes by lazy {
        ActivityShuttlebusTimetableBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Stops the loading indicator started in setupBody and wires the purchase button only after
     * ticket info has arrived.
     */
    private fun setTicketInfo(ticketInfo: TicketInfo) {
        stopLoading()
        bindingRes.txtTicketBalance.text = ticketInfo.ticketBalance.toString()

        bindingRes.btnPurchaseTicket.setOnClickListener {
            val intent = Intent(this, ShuttleBusPurchaseActivity::class.java)

            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refetching on every resume updates the balance after returning from a purchase.
        shuttleBusService.getTicketPackages(object : ResultListener<TicketInfo> {
            override fun onError(response: TicketInfo?) {
                MessageDialog.newErrorInstance(this@ShuttleBusTimeTableActivity)
                    .setOkOnClickListener { finish() }
                    .show()
            }

            override fun onSuccess(response: TicketInfo) {
                setTicketInfo(response)
            }
        })
    }

    override fun setupBody() {
        title = getString(R.string.Shuttle_Bus)
        startLoading()

        // WebView settings must be applied before the callback below loads the timetable URL.
        setupWebView()

        shuttleBusService.getTimeTables(object : ResultListener<ShuttleUrl> {
            override fun onSuccess(response: ShuttleUrl) {
                bindingRes.webview.loadUrl(response.Url)
                // The route button gets its listener only on success, and it opens the route link
                // from this response.
                bindingRes.btnShowBusRoute.setOnClickListener {
                    val intent = Intent(this@ShuttleBusTimeTableActivity, WebviewActivity::class.java)
                    // Passes the activity title set in setupBody as the page title.
                    intent.putExtra(WebviewActivity.EXTRA_KEY_TITLE, title)
                    intent.putExtra(WebviewActivity.EXTRA_KEY_URL, response.RouteUrl)

                    startActivity(intent)
                }
            }

            override fun onError(response: ShuttleUrl?) {
                MessageDialog.newErrorInstance(this@ShuttleBusTimeTableActivity)
                    .setOkOnClickListener { finish() }
                    .show()
            }
        })

        languageService.initLanguage()
    }

    private fun setupWebView() {
        // Wide viewport makes the WebView honour the page's viewport meta tag; JavaScript and a
        // default WebChromeClient let script-driven pages run.
        bindingRes.webview.settings.useWideViewPort = true
        bindingRes.webview.settings.javaScriptEnabled = true
        // Compatibility mode lets a secure page load some non-secure content, such as images,
        // instead of blocking all of it.
        bindingRes.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        bindingRes.webview.webChromeClient = WebChromeClient()
    }

    companion object {
        const val TAG = "ShuttleBusTimeTableActivity"
    }
}
