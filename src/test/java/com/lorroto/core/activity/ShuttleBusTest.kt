/*
 * Tests the shuttle bus flow under Robolectric: the timetable page, route page and ticket balance
 * of ShuttleBusTimeTableActivity, then buying a package through ShuttleBusPurchaseActivity and
 * PaymentActivity. Each test stores a seed device with unit T1-12A, and timetable waits for a
 * balance before returning its controller. The purchase helpers chain the screens by hand. Each
 * started intent is taken from the shadow to build the next activity. The billing page is posted
 * with HttpURLConnection, and its finish is reported to the WebView client. The payment result is
 * passed back through receiveResult.
 */
package com.lorroto.core.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The shuttle bus: timetable, route, ticket balance, buying a ticket package. */
@RunWith(RobolectricTestRunner::class)
class ShuttleBusTest {
    @Before
    fun signedIn() {
        TestPortal.portal
        LorroToPreference(RuntimeEnvironment.getApplication()).apply {
            deviceId = "seed-device-chan"
            unitId = "T1-12A"
        }
    }

    private fun timetable(): ActivityController<ShuttleBusTimeTableActivity> {
        val controller = Robolectric.buildActivity(ShuttleBusTimeTableActivity::class.java).setup()
        // A non-empty balance shows the ticket reply has arrived.
        idleUntil { balance(controller.get()).isNotEmpty() }
        return controller
    }

    private fun balance(activity: Activity) = activity.findViewById<TextView>(R.id.txtTicketBalance).text.toString()

    private fun started(activity: Activity, target: Class<*>): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other classes are
        // skipped until one names the target.
        idleUntil {
            intent = shadowOf(activity).nextStartedActivity
            intent?.component?.className == target.name
        }
        // idleUntil only returns once the condition holds, so the !! never sees null.
        return intent!!
    }

    /** Buy tickets on the timetable screen: the purchase screen with its packages. */
    private fun purchaseScreen(timetable: ActivityController<ShuttleBusTimeTableActivity>): ShuttleBusPurchaseActivity {
        timetable.get().findViewById<View>(R.id.btnPurchaseTicket).performClick()
        val intent = started(timetable.get(), ShuttleBusPurchaseActivity::class.java)
        // The timetable is paused and stopped as if covered by the purchase screen, so
        // backOnTimetable can restart it later.
        timetable.pause().stop()
        return Robolectric.buildActivity(ShuttleBusPurchaseActivity::class.java, intent).setup().get()
    }

    /** Taps the smallest package (10 tickets): the payment screen and the intent that started it. */
    private fun tapPackage(purchase: ShuttleBusPurchaseActivity): Pair<PaymentActivity, Intent> {
        val grid = purchase.findViewById<GridView>(R.id.list)
        idleUntil { grid.childCount > 0 }
        // The first cell must be the 10-ticket package; paidPurchaseRaisesTheBalance adds exactly
        // 10.
        assertEquals("10", grid.getChildAt(0).findViewById<TextView>(R.id.txtTicketNum).text.toString())
        grid.getChildAt(0).performClick()
        val intent = started(purchase, PaymentActivity::class.java)
        return Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get() to intent
    }

    /** The billing page: posts PaymentActivity's form, follows the redirect and shows the result page as the WebView would. */
    private fun payOnPage(payment: PaymentActivity, paid: Boolean) {
        // Marking the payment paid first is what ends the flow in success. With paid false, the
        // same steps end in failure.
        if (paid) TestPortal.portal.markPaid(payment.paymentId)
        // The form takes the device id, language code and payment id from the payment screen's own
        // fields.
        val form = "deviceId=${payment.appConfig.deviceId}&lang=${payment.languageService.langForLanging}&paymentId=${payment.paymentId}"
        val page = URL(AppConstants.API_DOMAIN + "/SuttleBus/Pay").openConnection() as HttpURLConnection
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use { it.write(form.toByteArray()) }
        // Reading the body completes the request. page.url then holds the URL after any redirect,
        // which HttpURLConnection follows by default within one protocol.
        page.inputStream.use { it.readBytes() }
        val web = payment.findViewById<WebView>(R.id.webView)
        // The WebView loads nothing here. Calling onPageFinished with that URL lets
        // PaymentActivity's client react as after a real load.
        shadowOf(web).webViewClient.onPageFinished(web, page.url.toString())
    }

    private fun returnResult(purchase: ShuttleBusPurchaseActivity, payment: PaymentActivity, intent: Intent) {
        assertTrue(payment.isFinishing)
        // Hands the payment screen's result code and data to the purchase screen as the reply to
        // the intent that started payment.
        shadowOf(purchase).receiveResult(intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        // Idling runs the purchase screen's handling of the result, such as its dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun messageDialog() = ShadowDialog.getLatestDialog() as? MessageDialog

    private fun dialogText() = messageDialog()?.findViewById<TextView>(R.id.txtDesc)?.text?.toString()

    private fun tapOk() {
        // One second of looper time passes first so the confirm button accepts the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        messageDialog()!!.findViewById<View>(R.id.btnConfirm).performClick()
    }

    /** Back on the timetable screen: the balance it asks the portal for again. */
    private fun backOnTimetable(timetable: ActivityController<ShuttleBusTimeTableActivity>): String {
        // Blanking the balance first means the wait below only ends once a balance is shown again
        // after the restart.
        timetable.get().findViewById<TextView>(R.id.txtTicketBalance).text = ""
        // restart, start and resume replay the return to a stopped activity, which refetches the
        // balance.
        timetable.restart().start().resume()
        idleUntil { balance(timetable.get()).isNotEmpty() }
        return balance(timetable.get())
    }

    @Test
    fun timetableLoadsTheLanguagesPage() {
        val activity = timetable().get()
        val web = activity.findViewById<WebView>(R.id.webview)
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        // The path ends in Chi, the language segment for the Chinese setting in use here.
        assertEquals(AppConstants.API_DOMAIN + "/pages/shuttle-timetable/Chi", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun routeOpensTheLanguagesRoutePage() {
        val activity = timetable().get()
        idleUntil { shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl != null }
        activity.findViewById<View>(R.id.btnShowBusRoute).performClick()
        val route = started(activity, WebviewActivity::class.java)
        assertEquals(AppConstants.API_DOMAIN + "/pages/shuttle-route/Chi", route.getStringExtra(WebviewActivity.EXTRA_KEY_URL))
        val page = Robolectric.buildActivity(WebviewActivity::class.java, route).setup().get()
        assertEquals(activity.getString(R.string.Shuttle_Bus), page.title)
        assertEquals(AppConstants.API_DOMAIN + "/pages/shuttle-route/Chi", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun balanceShowsTheFlatsTickets() {
        // Only a lower bound of 8 is checked. toInt fails the test if the text is not a number.
        assertTrue(balance(timetable().get()).toInt() >= 8)
    }

    @Test
    fun refusedTicketInfoShowsAnErrorThatClosesTheScreen() {
        // a flat this device's account does not hold
        LorroToPreference(RuntimeEnvironment.getApplication()).unitId = "T2-03B"
        val activity = Robolectric.buildActivity(ShuttleBusTimeTableActivity::class.java).setup().get()
        idleUntil { messageDialog() != null }
        tapOk()
        // Acknowledging the error closes the screen, and no balance was ever shown.
        assertTrue(activity.isFinishing)
        assertEquals("", balance(activity))
    }

    @Test
    fun paidPurchaseRaisesTheBalance() {
        val timetable = timetable()
        val before = balance(timetable.get()).toInt()
        val purchase = purchaseScreen(timetable)
        val (payment, intent) = tapPackage(purchase)
        // The warning notice is visible while packages are offered. The settlement test expects it
        // GONE when none are offered.
        assertEquals(View.VISIBLE, purchase.findViewById<View>(R.id.txtWarningNotice).visibility)
        payOnPage(payment, paid = true)
        returnResult(purchase, payment, intent)
        assertEquals(purchase.getString(R.string.payment_success), dialogText())
        tapOk()
        assertTrue(purchase.isFinishing)
        // The balance rises by exactly the package's 10 tickets: 8 before gives 18.
        assertEquals("${before + 10}", backOnTimetable(timetable))
    }

    @Test
    fun unpaidOrCancelledPurchaseLeavesTheBalance() {
        val timetable = timetable()
        val before = balance(timetable.get())
        val purchase = purchaseScreen(timetable)
        // unpaid: the failure dialog, the purchase screen stays
        var (payment, intent) = tapPackage(purchase)
        payOnPage(payment, paid = false)
        returnResult(purchase, payment, intent)
        assertEquals(purchase.getString(R.string.payment_failed), dialogText())
        tapOk()
        // Failure keeps the purchase screen open, unlike success.
        assertTrue(!purchase.isFinishing)
        // cancelled with Back: no dialog
        ShadowDialog.reset()
        tapPackage(purchase).let { payment = it.first; intent = it.second }
        // Back on the payment screen asks with cancel_payment; confirming finishes the payment
        // screen, which returnResult requires.
        payment.onBackPressed()
        assertEquals(payment.getString(R.string.cancel_payment), dialogText())
        tapOk()
        // The reset lets the null check after returnResult see only dialogs the purchase screen
        // raises.
        ShadowDialog.reset()
        returnResult(purchase, payment, intent)
        assertNull(messageDialog())
        // Neither the failed nor the cancelled payment changes the balance.
        assertEquals(before, backOnTimetable(timetable))
    }

    @Test
    fun settlementHourShowsItsMessageAndRefusesPayment() {
        val timetable = timetable()
        val purchase = purchaseScreen(timetable)
        val grid = purchase.findViewById<GridView>(R.id.list)
        idleUntil { grid.childCount > 0 }
        // Settlement hour is switched on only after the packages are listed. The finally block
        // switches it off again even when an assertion fails.
        TestPortal.portal.setSettlementHour(true)
        try {
            // a package tapped once the settlement hour began: the portal refuses, an error dialog
            grid.getChildAt(0).performClick()
            idleUntil { messageDialog() != null }
            val icon = messageDialog()!!.findViewById<ImageView>(R.id.imgDialogTypeIcon)
            // The refusal dialog uses the warning icon.
            assertEquals(R.drawable.icn_dialog_warn, shadowOf(icon.drawable).createdFromResId)
            // No payment screen is started for the refused package.
            assertNull(shadowOf(purchase).nextStartedActivity)
            // the balance still shows; the purchase screen opened now shows the message instead of packages
            assertTrue(backOnTimetable(timetable).isNotEmpty())
            val again = purchaseScreen(timetable)
            val empty = again.findViewById<TextView>(R.id.txtEmptyMessage)
            // The wait ends once the text is something other than coming_soon.
            idleUntil { empty.text.toString() != again.getString(R.string.coming_soon) }
            assertTrue(empty.text.isNotBlank())
            assertEquals(View.VISIBLE, empty.visibility)
            assertNotEquals(again.getString(R.string.coming_soon), empty.text.toString())
            // With no adapter set, no packages are offered.
            assertNull(again.findViewById<GridView>(R.id.list).adapter)
            assertEquals(View.GONE, again.findViewById<View>(R.id.txtWarningNotice).visibility)
        } finally {
            TestPortal.portal.setSettlementHour(false)
        }
    }
}
