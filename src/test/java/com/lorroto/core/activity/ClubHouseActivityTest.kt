package com.lorroto.core.activity

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.service.FirebaseMessagingService
import com.lorroto.model.notice.Notice
import com.lorroto.viewmodel.ClubhouseBookingRecord
import org.junit.Assert.assertEquals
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

/** The clubhouse screen (facilities, booking records, notices) and the booking detail it leads to, against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClubHouseActivityTest {
    @Before
    fun signedIn() {
        TestPortal.portal
        val preference = LorroToPreference(RuntimeEnvironment.getApplication())
        preference.deviceId = "seed-device-chan"
        preference.unitId = "T1-12A"
    }

    /**
     * Runs at most 200 rounds, which is 10 s of looper time. If done() never becomes true, it
     * returns without failing and leaves the assertions to report the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Opens the clubhouse screen on a tab and returns the tab's page once loaded. */
    private fun openTab(tab: Int): Pair<ClubHouseActivity, View> {
        // Waits for the pager's adapter before selecting the tab, then for the tab's fragment
        // view. "f$tab" is the tag that ViewPager2's FragmentStateAdapter gives the fragment whose
        // item id is tab, and by default item ids are positions.
        val activity = Robolectric.buildActivity(ClubHouseActivity::class.java).setup().get()
        idleUntil { activity.bindingRes.viewPager.adapter != null }
        activity.bindingRes.tabs.getTabAt(tab)!!.select()
        val page = { activity.supportFragmentManager.findFragmentByTag("f$tab")?.view }
        idleUntil { page() != null }
        return activity to page()!!
    }

    /** A request to the portal as the app makes it: a GET, or a POST of a JSON or form body; the reply's text. */
    private fun portal(path: String, body: String? = null): String {
        // Setting doOutput makes HttpURLConnection send a POST. The reply is read whole as a
        // string, and inputStream throws when the portal answers with an error status.
        val conn = URL(AppConstants.API_DOMAIN + path).openConnection() as HttpURLConnection
        if (body != null) {
            conn.doOutput = true
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        return conn.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Books a slot of court 1 for the flat and settles its payment, paid or not; returns the reference. */
    private fun booking(day: Long, slot: String, paid: Boolean): String {
        // Books area F1-A for today plus day; for example, day 5 with slot "0800" gives timeslot
        // F1-A-0800. The payment is settled from the reply's PaymentId, and the BookingGroupId is
        // returned as the reference that the records list shows.
        val reply = JsonParser.parseString(portal("/EstatePortal/doBooking", """{"deviceId":"seed-device-chan","unitId":"T1-12A",
            "bookingdate":"${LocalDate.now().plusDays(day)}","timeslotIds":"F1-A-$slot","facilityAreaID":"F1-A","lang":"1"}""")).asJsonObject
        val paymentId = reply["PaymentId"].asString
        // The payment is marked before the Pay post, so a marked booking comes back active and an
        // unmarked one failed, which the records test checks.
        if (paid) TestPortal.portal.markPaid(paymentId)
        portal("/EstatePortal/Pay", "deviceId=seed-device-chan&lang=1&paymentId=$paymentId")
        return reply["BookingGroupId"].asString
    }

    @Test
    fun facilitiesShowWithTheSettlementNoticeAndOpenTheirBooking() {
        // Settlement mode is switched off again in finally even if the tab fails to load, so the
        // tests that follow see the portal in its normal state.
        TestPortal.portal.setSettlementHour(true)
        val (activity, page) = try { openTab(0) } finally { TestPortal.portal.setSettlementHour(false) }
        val grid = page.findViewById<GridView>(R.id.list)
        assertEquals(2, grid.adapter.count)
        val tennis = grid.adapter.getView(0, null, grid)
        assertEquals("網球場", tennis.findViewById<TextView>(R.id.item_title).text.toString())
        val warning = page.findViewById<TextView>(R.id.txtWarningNotice)
        assertEquals(View.VISIBLE, warning.visibility)
        assertTrue(warning.text.startsWith("系統結算中"))

        // Clicking the row view that getView built starts the booking screen, and the facility id
        // travels as the facility_id extra.
        tennis.performClick()
        val booking = shadowOf(activity).nextStartedActivity
        assertEquals(ClubHouseBookingActivity::class.java.name, booking.component?.className)
        assertEquals("F1", booking.getStringExtra("facility_id"))
    }

    @Test
    fun recordsShowEachBookingsStatusAndOpenItsDetail() {
        // Both bookings are on the same day and differ only in payment, so the icons alone tell an
        // active booking from a failed one.
        val active = booking(5, "0800", paid = true)
        val failed = booking(5, "0900", paid = false)
        val (activity, page) = openTab(1)
        val grid = page.findViewById<GridView>(R.id.list)
        fun row(ref: String): View {
            // Rows are found by reference rather than by position, so other bookings in the list
            // do not shift them; first throws if the reference is absent.
            val i = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as ClubhouseBookingRecord).refNo == ref }
            return grid.adapter.getView(i, null, grid)
        }
        row(active).apply {
            assertEquals(View.VISIBLE, findViewById<View>(R.id.active_icon).visibility)
            assertEquals(View.GONE, findViewById<View>(R.id.expired_icon).visibility)
            assertEquals("08:00-09:00", findViewById<TextView>(R.id.record_periods).text.toString())
        }
        row(failed).apply {
            assertEquals(View.GONE, findViewById<View>(R.id.active_icon).visibility)
            assertEquals(View.VISIBLE, findViewById<View>(R.id.expired_icon).visibility)
            assertEquals(activity.getString(R.string.icon_fail), findViewById<TextView>(R.id.expired_icon).text.toString())
        }

        // The detail screen is built from the intent that the row click started.
        row(active).performClick()
        val detailIntent = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(ClubHouseBookingDetailActivity::class.java, detailIntent).setup().get()
        assertEquals(active, detail.bindingRes.txtBookingRef.text.toString())
        assertEquals(View.VISIBLE, detail.bindingRes.activeIcon.visibility)
    }

    @Test
    fun clubhouseNoticesOpenTheirDetail() {
        val (activity, page) = openTab(2)
        val grid = page.findViewById<GridView>(R.id.list)
        assertEquals(1, grid.adapter.count)
        grid.adapter.getView(0, null, grid).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, intent).setup().get()
        // The detail title must match the row's title in the current language, as
        // Notice.noticeTitle gives it.
        assertEquals((grid.adapter.getItem(0) as Notice).noticeTitle, detail.bindingRes.txtDetailTitle.text.toString())
    }

    @Test
    fun aBookingPushOpensTheBookingDetail() {
        // Uses slot 1000, not 0800 or 0900, which the records test books on the same day.
        val ref = booking(5, "1000", paid = true)
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        // A data message of type facility that carries the booking's reference as its id; the
        // newest posted notification is then taken, and its content intent is opened as a tap
        // would open it.
        service.onMessageReceived(RemoteMessage.Builder("lorroto").addData("type", "facility").addData("id", ref)
            .addData("title", "Booking").addData("message", "Confirmed").build())
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .allNotifications.last()
        val intent = shadowOf(notification.contentIntent).savedIntent
        val detail = Robolectric.buildActivity(ClubHouseBookingDetailActivity::class.java, intent).setup().get()
        // The wait also ends if a MessageDialog appears, so a portal error fails the equality
        // below early instead of running out the rounds.
        idleUntil { detail.bindingRes.txtBookingRef.text.isNotEmpty() || ShadowDialog.getLatestDialog() is MessageDialog }
        assertEquals(ref, detail.bindingRes.txtBookingRef.text.toString())
        // The detail shows the booking date in ISO form, 5 days from today.
        assertEquals(LocalDate.now().plusDays(5).toString(), detail.bindingRes.txtBookingDate.text.toString())
    }
}
