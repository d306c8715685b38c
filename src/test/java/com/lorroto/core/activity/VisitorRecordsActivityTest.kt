/*
 * Exercises the visitor records screen against the test portal: the list of visits, expiry, the QR
 * pass and deleting a visit. Tests set up the portal state straight over HTTP with portal,
 * register and clearVisits, then open the activity and inspect row views built from its list
 * adapter. Each test calls clearVisits first because the portal keeps visits for this device and
 * unit from one test to the next. Dialog outcomes are read through ShadowDialog, and buttons on
 * confirmation dialogs are pressed only after idling the main looper.
 */
package com.lorroto.core.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.dialog.MyProgressDialog
import com.lorroto.core.dialog.QrCodeDialog
import com.lorroto.idleUntil
import com.lorroto.model.visitorGo.Visitor
import com.lorroto.model.visitorGo.VisitorRecord
import com.lorroto.model.visitorGo.VisitorTitleEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate

/** Visitor records: the list, a visit's QR pass, deleting a visit (jobs 24, 25, 27). */
@RunWith(RobolectricTestRunner::class)
class VisitorRecordsActivityTest {
    /**
     * These ids match the preferences written in signedIn and are embedded in every portal request
     * below.
     */
    private val device = "seed-device-chan"
    private val unit = "T1-12A"
    private val today = LocalDate.now()

    @Before
    fun signedIn() {
        TestPortal.portal
        LorroToPreference(RuntimeEnvironment.getApplication()).apply { deviceId = device; unitId = unit }
    }

    /**
     * A null body sends a GET; otherwise the body is POSTed as JSON. Reading inputStream throws on
     * an HTTP error status, so a refused request fails the test instead of returning an error
     * object.
     */
    private fun portal(path: String, body: String? = null): com.google.gson.JsonObject {
        val c = URL(TestPortal.portal.baseUrl() + path).openConnection() as HttpURLConnection
        if (body != null) {
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    private fun visits(): JsonArray = portal("visitorgo/getvisitorlist?deviceId=$device&unitId=$unit").getAsJsonArray("data")

    /** A visit registered beforehand (as the forms send it); returns its QR code. */
    private fun register(fields: String): String =
        portal("visitorgo/visitorregistration", """{"deviceId":"$device","unitId":"$unit",$fields}""")
            .getAsJsonArray("data")[0].asJsonObject["QrCode"].asString

    /**
     * Sends one delete request per listed visit, and does nothing when the list is already empty.
     */
    private fun clearVisits() = visits().forEach {
        portal("visitorgo/deleteVisitorCode", """{"deviceId":"$device","unitId":"$unit","qrCode":"${it.asJsonObject["QrCode"].asString}"}""")
    }

    private fun open(): VisitorRecordsActivity {
        val activity = Robolectric.buildActivity(VisitorRecordsActivity::class.java).setup().get()
        // The wait ends on either a loaded list (the adapter set) or an error dialog, so open also
        // serves the portal-down case.
        idleUntil { activity.bindingRes.list.adapter != null || ShadowDialog.getLatestDialog() is MessageDialog }
        return activity
    }

    private fun rows(activity: VisitorRecordsActivity): List<View> {
        val list: ListView = activity.bindingRes.list
        // Rows are built straight from the adapter, one getView per position, independent of which
        // children the ListView has laid out.
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
    }

    /**
     * Collects the text of every direct child of the container with this id; each child is cast to
     * TextView.
     */
    private fun texts(group: View, id: Int) = group.findViewById<ViewGroup>(id).let { g ->
        (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listsMyVisitsWithTheirDatesTitledNamesAndRepeatDays() {
        clearVisits()
        val end = today.plusDays(30)
        // A one-time visit with two visitors: title "1" shows as R.string.mr and "3" as
        // R.string.miss; "2" below shows as R.string.mrs.
        register(""""type":"1","visitDate":"$today","period":"2","visitors":[{"title":"1","name":"Lam Ka Ho"},{"title":"3","name":"Wong Mei"}]""")
        register(""""type":"2","visitDate":"$today","endDate":"$end","recurringType":"2","repeatWeekdays":"0;6","visitors":[{"title":"2","name":"Cheung Yee"}]""")
        register(""""type":"2","visitDate":"$today","endDate":"$end","recurringType":"3","repeatMonthly":"1;15","visitors":[{"title":"1","name":"Ho Fai"}]""")
        val activity = open()
        val weekdays = activity.resources.getStringArray(R.array.custom_weekdays)
        // The destructuring takes the rows in registration order and throws if there are fewer
        // than three.
        val (once, weekly, monthly) = rows(activity)

        // A one-time row shows only its start date, while the regular rows show "start - end".
        assertEquals("$today", once.findViewById<TextView>(R.id.record_date).text.toString())
        assertEquals(listOf(activity.getString(R.string.mr, "Lam Ka Ho"), activity.getString(R.string.miss, "Wong Mei")),
            texts(once, R.id.record_visitors))
        assertEquals(View.GONE, once.findViewById<View>(R.id.weekly_repeat).visibility)
        assertEquals(View.GONE, once.findViewById<View>(R.id.monthly_repeat).visibility)
        assertEquals(View.GONE, once.findViewById<View>(R.id.expired_text).visibility)

        assertEquals("$today - $end", weekly.findViewById<TextView>(R.id.record_date).text.toString())
        assertEquals(listOf(activity.getString(R.string.mrs, "Cheung Yee")), texts(weekly, R.id.record_visitors))
        // repeatWeekdays "0;6" are indices into the custom_weekdays array, so entries 0 and 6 are
        // listed.
        assertEquals(listOf(weekdays[0], weekdays[6]), texts(weekly, R.id.weekly_repeat_dates))
        assertEquals(View.GONE, weekly.findViewById<View>(R.id.monthly_repeat).visibility)

        // Monthly days are listed as the day numbers themselves.
        assertEquals(listOf("1", "15"), texts(monthly, R.id.monthly_repeat_dates))
        assertEquals(View.GONE, monthly.findViewById<View>(R.id.weekly_repeat).visibility)
        assertEquals(View.GONE, activity.bindingRes.txtEmptyMessage.visibility)
    }

    @Test
    fun noVisitsShowTheEmptyMessageAndAFailedListTheErrorDialog() {
        clearVisits()
        val activity = open()
        assertEquals(0, activity.bindingRes.list.adapter.count)
        assertEquals(View.VISIBLE, activity.bindingRes.txtEmptyMessage.visibility)

        // the portal out of reach
        TestPortal.down { open() }
        assertTrue((ShadowDialog.getLatestDialog() as MessageDialog).isShowing)
    }

    @Test
    fun aVisitExpiresAfterItsLastDayAndThenOffersNoPassNorDelete() {
        clearVisits()
        val activity = open()
        val guest = listOf(Visitor(VisitorTitleEnum.MR, "Chan"))
        // Records go straight into onSuccess, which skips the portal so that past dates can be
        // used.
        activity.onSuccess(listOf(
            VisitorRecord(qrCode = "VGPAST1", visitors = guest, startDate = "${today.minusDays(1)}"),
            VisitorRecord(qrCode = "VGTODAY1", visitors = guest, startDate = "$today"),
            VisitorRecord(qrCode = "VGENDTODAY", visitors = guest, startDate = "${today.minusDays(9)}", endDate = "$today"),
            VisitorRecord(qrCode = "VGENDED1", visitors = guest, startDate = "${today.minusDays(9)}", endDate = "${today.minusDays(1)}")))
        val rows = rows(activity)
        // A record with no end date counts as expired once its start day is past; one with an end
        // date expires only after that day, so ending today is still live.
        assertEquals(listOf(true, false, false, true), rows.map { it.findViewById<View>(R.id.expired_text).visibility == View.VISIBLE })
        // The delete button shows exactly on the rows that are not expired.
        assertEquals(listOf(false, true, true, false), rows.map { it.findViewById<View>(R.id.btnDelCode).visibility == View.VISIBLE })

        // Tapping an expired row must not open a pass; the 200 ms of idling gives any dialog time
        // to appear before the check.
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(activity.supportFragmentManager.findFragmentByTag("QrCode"))
    }

    @Test
    fun tappingAVisitShowsItsQrPass() {
        clearVisits()
        val code = register(""""type":"1","visitDate":"$today","period":"1","visitors":[{"title":"1","name":"Yip Chun"}]""")
        val activity = open()
        // Unlike rows(), this taps the ListView's real laid-out child, so the row's own click
        // handling runs.
        activity.bindingRes.list.getChildAt(0).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("QrCode")?.view != null }

        val pass = activity.supportFragmentManager.findFragmentByTag("QrCode") as QrCodeDialog
        val bitmap = (pass.requireView().findViewById<ImageView>(R.id.qr_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing decodes the shown bitmap, which proves that the image encodes the registered code
        // rather than only that an image is present.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(code, read.text)
    }

    @Test
    fun deletingAVisitAsksFirstThenRemovesItAndRefreshesTheList() {
        clearVisits()
        val code = register(""""type":"1","visitDate":"$today","period":"3","visitors":[{"title":"2","name":"Tse Wai"}]""")
        val activity = open()
        // Deleting goes through a confirmation dialog first; nothing is sent until its confirm
        // button is pressed.
        activity.bindingRes.list.getChildAt(0).findViewById<View>(R.id.btnDelCode).performClick()
        val confirm = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(activity.getString(R.string.delete_this_visitors_right), confirm.findViewById<TextView>(R.id.txtDesc).text.toString())

        // A second of idling comes before the confirm tap, as in the other confirmation taps in
        // these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        // After a delete the list is loaded again, so the wait ends when the adapter holds no
        // rows.
        idleUntil { activity.bindingRes.list.adapter.count == 0 }
        assertEquals(View.VISIBLE, activity.bindingRes.txtEmptyMessage.visibility)
        // Checks the portal itself as well as the screen.
        assertFalse(visits().any { it.asJsonObject["QrCode"].asString == code })
    }

    @Test
    fun aDeleteThePortalRefusesShowsTheErrorAndKeepsTheList() {
        clearVisits()
        register(""""type":"1","visitDate":"$today","period":"3","visitors":[{"title":"1","name":"Mok Kin"}]""")
        val activity = open()
        // the visit is already gone on the portal, so it refuses to delete it
        clearVisits()
        activity.bindingRes.list.getChildAt(0).findViewById<View>(R.id.btnDelCode).performClick()
        val confirm = ShadowDialog.getLatestDialog() as MessageDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        // The wait needs a MessageDialog other than the confirmation, which stays the latest
        // dialog until the error appears.
        idleUntil { ShadowDialog.getLatestDialog().let { it is MessageDialog && it !== confirm } }
        val error = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(activity.getString(R.string.loading_error), error.findViewById<TextView>(R.id.txtDesc).text.toString())
        // No progress dialog may still be showing after the failed request.
        assertFalse(ShadowDialog.getShownDialogs().any { it is MyProgressDialog && it.isShowing })
        // After the failure the list is not reloaded, so the one row remains.
        assertEquals(1, activity.bindingRes.list.adapter.count)
    }
}
