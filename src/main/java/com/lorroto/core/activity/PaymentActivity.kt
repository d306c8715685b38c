/*
 * Hosts a payment page in a WebView and reports its outcome to the caller as an activity result.
 * setupBody reads the payment id from the launching intent and POSTs it, with device id and
 * language, to one of two server endpoints. It then watches each finished page for rspcode and
 * ordernum query parameters and hands the code to handlePaymentResult, which maps it to a
 * PaymentResult id, sets the result and finishes. Pressing back asks for confirmation and returns
 * a cancel result instead. The isRedirected flag is shared between these paths so that a result is
 * delivered at most once.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lorroto.core.R
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.constants.PaymentResult
import com.lorroto.core.databinding.ActivityPaymentBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.service.LanguageService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity() {

    companion object {
        const val TAG = "PaymentActivity"

        const val EXTRA_PAYMENT_ID = "EXTRA_PAYMENT_ID"
        const val EXTRA_PAYMENT_DATA = "EXTRA_PAYMENT_DATA"
        const val EXTRA_PAYMENT_FORM_SUTTLEBUS_TICKET = "EXTRA_PAYMENT_FORM_SUTTLEBUS_TICKET"
        const val EXTRA_PAYMENT_FORM_BOOKING = "EXTRA_PAYMENT_FORM_BOOKING"
        const val EXTRA_RESULT_ID = "EXTRA_RESULT_ID"
        const val EXTRA_IS_COME_FROM_CUSTOMER_SERVICE = "EXTRA_IS_COME_FROM_CUSTOMER_SERVICE"
        const val EXTRA_BOOKING_DATA = "EXTRA_BOOKING_DATA"
        const val EXTRA_IS_PAYMENT_CANCEL = "333"

    }

    override val layoutId = R.layout.activity_payment

    override val bindingRes: ActivityPaymentBinding by lazy { ActivityPaymentBinding.inflate(LayoutInflater.from(this)) }

    @Inject
    lateinit var languageService: LanguageService
    @Inject lateinit var appConfig: LorroToPreference

    /**
     * Set in setupBody before the page is requested; if the extra is missing, setupBody returns
     * early and this stays uninitialized.
     */
    lateinit var paymentId: String
    /**
     * Set by handlePaymentResult and checked in onPageFinished, so pages that finish after a
     * result was sent are ignored.
     */
    var isRedirected = false

    override fun setupBody() {

        title = resources.getString(R.string.facility_booking_pay_details_act_pay)

        // Cleared on every setup so the new page load is watched for a result again.
        isRedirected = false

        val bundle = intent.extras
        // With no payment id, an error dialog is shown whose OK button finishes the activity, and
        // nothing is loaded.
        paymentId = bundle?.getString(EXTRA_PAYMENT_ID) ?: let {
            onError()
            return
        }
        // An absent flag reads as false, which selects the booking payment endpoint.
        val isSuttleBusForm = bundle?.getBoolean(EXTRA_PAYMENT_FORM_SUTTLEBUS_TICKET, false) ?: false

        val url = AppConstants.API_DOMAIN + (if (isSuttleBusForm) AppConstants.URL_SHUTTLE_BUS_PICKET_PAYMENT_PAY else AppConstants.URL_BOOKING_PAYMENT_PAY)
        // Sent as a form body of three key=value pairs joined by "&".
        val params = "deviceId=${appConfig.deviceId}&lang=${languageService.langForLanging}&paymentId=$paymentId"

        setupWebViewWithPostURL(bindingRes.webView, url, params)

        languageService.initLanguage()
    }

    private fun setupWebViewWithPostURL(webView: WebView, url: String, params: String) {
        setupWebView(webView)
        Log.i(TAG, "setupWebView(), url: $url \nparams: $params")
        // postUrl sends the UTF-8 bytes of params as the POST body of the request to url.
        webView.postUrl(url, params.toByteArray())
    }

    private fun setupWebView(webView: WebView) {
        Log.i(TAG, "setupWebView()")

        webView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Log.d(TAG, "Redirect url: $url")

                    if (url.startsWith("octopus://")) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                            })
                        } catch (e: Exception) {
                            MessageDialog.newInstance(this@PaymentActivity)
                                .setMessage(R.string.octopus_not_yet_installed)
                                .setOkOnClickListener { }
                                .show()
                        }
                    } else {
                        view.loadUrl(url)
                    }

                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    Log.d(TAG, "Result url: $url")

                    // After a result has been set, the activity is finishing, and later page loads
                    // must not set a second result.
                    if (isRedirected) return

                    // Monitor page changes to extract the result query params (e.g. rspcode)
                    val uri = Uri.parse(url)

                    // A page that lacks either parameter is treated as an intermediate step and
                    // ignored. For example, ...?rspcode=100&ordernum=A1 passes both checks and
                    // calls handlePaymentResult("100"). orderNum is only logged.
                    val rspCode = uri.getQueryParameter("rspcode") ?: return
                    val orderNum = uri.getQueryParameter("ordernum") ?: return

                    Log.i(TAG, "onPageFinished(), orderNum: $orderNum, rspCode: $rspCode")

                    handlePaymentResult(rspCode)
                }
            }
            webChromeClient = WebChromeClient()
            setBackgroundColor(Color.WHITE)

            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                setNeedInitialFocus(false)
                // Blocks HTTP resources from being loaded into an HTTPS payment page.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
    }

    /**
     * Both callers here leave resultData at its default, so EXTRA_PAYMENT_DATA always carries an
     * empty string. When isPaymentCancel is true, rspCode is not consulted.
     */
    private fun handlePaymentResult(rspCode: String, resultData: String = "", isPaymentCancel: Boolean = false) {
        // Set before finish so that a page finishing meanwhile cannot run this method a second
        // time.
        isRedirected = true

        // Cancel is checked first, then success. Any other code, including the empty string, gives
        // Unpaid; for example, "200" maps to Unpaid.
        val result = when {
            isPaymentCancel -> PaymentResult.Canceled.resultID
            isPaymentSuccess(rspCode) -> PaymentResult.Paid.resultID
            else -> PaymentResult.Unpaid.resultID
        }



        val intent = Intent().apply {
            putExtra(EXTRA_RESULT_ID, result)
            putExtra(EXTRA_PAYMENT_DATA, resultData)
        }

        // An unpaid result still returns RESULT_OK, so the caller must read EXTRA_RESULT_ID to
        // tell paid from unpaid.
        if (isPaymentCancel){
            setResult(RESULT_CANCELED, intent)
        }else{
            setResult(RESULT_OK, intent)
        }


        finish()
    }

    /**
     * Back neither navigates the WebView history nor closes the screen directly. Only confirming
     * the dialog ends the activity, with a cancel result.
     */
    override fun onBackPressed() {
        MessageDialog.newInstance(this).apply {
            setMessage(R.string.cancel_payment)
            setCancelButtonText(R.string.cancel)
            setOkOnClickListener {
                handlePaymentResult("", isPaymentCancel = true)
            }
        }.show()
    }

    /**
     Return true for rspCode not null and equal "100" or "134".
     */
    private fun isPaymentSuccess(rspCode: String?): Boolean {
        return rspCode?.let { it == "100" || it == "134" } ?: false
    }

    /**
     * Reached only when the launching intent has no payment id.
     */
    private fun onError() {
        MessageDialog.newErrorInstance(this)
            .setOkOnClickListener {
                finish()
            }
            .show()
    }
}
