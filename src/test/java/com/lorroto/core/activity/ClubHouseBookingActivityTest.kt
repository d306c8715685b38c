package com.lorroto.core.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.viewmodel.ClubHouseFacilityArea
import com.lorroto.viewmodel.ClubHouseFacilityTimeSlotState
import com.lorroto.viewmodel.ClubhouseFacility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.ZoneId

/** Booking a facility's slots (ClubHouseBookingActivity), paying (PaymentActivity) and the result, against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClubHouseBookingActivityTest {
    /**
     * The same signed-in account as the clubhouse screen tests; pay() below posts the same device
     * id.
     */
    @Before
    fun signedIn() {
        TestPortal.portal
        val preference = LorroToPreference(RuntimeEnvironment.getApplication())
        preference.deviceId = "seed-device-chan"
        preference.unitId = "T1-12A"
    }

    /**
     * Runs at most 200 rounds of 50 ms looper time, with 20 ms of real sleep each; it returns
     * without failing if done() stays false.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Waits until the slots are loaded and no further load comes (a page change loads after a short pause). */
    private fun settle(activity: ClubHouseBookingActivity) {
        var last = activity.timeSlotAdapter.timeSlots
        var quiet = 0
        idleUntil {
            val now = activity.timeSlotAdapter.timeSlots
            // The list counts as settled after ten polls in a row return the same non-empty list
            // instance, compared by identity. Any swap of the list resets the count, and an empty
            // list never settles, so the wait then runs out its 200 rounds.
            quiet = if (now === last && now.isNotEmpty()) quiet + 1 else 0
            last = now
            quiet >= 10
        }
    }

    /** Runs action on the screen and waits for the slots it loads anew. */
    private fun reload(activity: ClubHouseBookingActivity, action: () -> Unit) {
        // before is compared by identity, so the wait ends only when the adapter gets a new list
        // object, even one with the same contents.
        val before = activity.timeSlotAdapter.timeSlots
        action()
        // a new page loads only once the pager has rested DATE_CHANGE_DELAY of the wall clock
        Thread.sleep(ClubHouseBookingActivity.DATE_CHANGE_DELAY + 20)
        // The real sleep comes first because looper time alone does not make the pager's
        // wall-clock delay pass.
        idleUntil { activity.timeSlotAdapter.timeSlots !== before }
        settle(activity)
    }

    private fun open(facilityId: String): ClubHouseBookingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ClubHouseBookingActivity::class.java).putExtra("facility_id", facilityId)
        val activity = Robolectric.buildActivity(ClubHouseBookingActivity::class.java, intent).setup().get()
        settle(activity)
        return activity
    }

    private fun slots(activity: ClubHouseBookingActivity): List<CheckBox> {
        val recycler = activity.bindingRes.recyclerTimeslots
        // Without a measure and layout pass the recycler creates no view holders. Rows that are
        // not laid out give a null holder, and the !! then throws, so every slot must fit in 1920
        // pixels.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox }
    }

    /**
     * Converts a picker Date to its calendar day in the JVM's default zone, the same zone
     * LocalDate.now() uses.
     */
    private fun day(date: java.util.Date): LocalDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    private fun portal(path: String, body: String? = null): JsonObject {
        val conn = URL(AppConstants.API_DOMAIN + path).openConnection() as HttpURLConnection
        if (body != null) {
            conn.doOutput = true
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(conn.inputStream.use { it.readBytes().decodeToString() }).asJsonObject
    }

    /**
     * The area id is the slot id's first four characters; for example, "F1-A-1400" gives "F1-A".
     */
    private fun book(deviceId: String, unitId: String, date: LocalDate, slotId: String) =
        portal("/EstatePortal/doBooking", """{"deviceId":"$deviceId","unitId":"$unitId","bookingdate":"$date","timeslotIds":"$slotId","facilityAreaID":"${slotId.substring(0, 4)}","lang":"1"}""")

    /** A device signed in to the other account (flat T2-03B). */
    private fun otherFlatDevice(): String {
        // The landing call with an empty DeviceId returns an id in data.DeviceId, which the login
        // then signs in to the T2-03B account.
        val deviceId = portal("/Mobile/GetLandingInfo?DeviceId=")["data"].asJsonObject["DeviceId"].asString
        portal("/Mobile/Login", """{"TelNo":"98765432","Password":"garden2024","DeviceId":"$deviceId"}""")
        return deviceId
    }

    /** The payment the booking screen started, as the billing page settles it: paid only when the test says so. */
    private fun pay(booking: ClubHouseBookingActivity, paid: Boolean): ClubHouseFacilityBookingResultActivity {
        // Takes the started-for-result intent off the queue, so a later peek in the same test sees
        // a new one.
        val request = shadowOf(booking).nextStartedActivityForResult.intent
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, request).setup().get()
        val paymentId = request.getStringExtra(PaymentActivity.EXTRA_PAYMENT_ID)!!
        if (paid) TestPortal.portal.markPaid(paymentId)
        // what the WebView would do: post the form, follow the redirect, tell the client of the page
        val conn = URL(AppConstants.API_DOMAIN + "/EstatePortal/Pay").openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.outputStream.use { it.write("deviceId=seed-device-chan&lang=1&paymentId=$paymentId".toByteArray()) }
        // The post must end in 200. After redirects, conn.url is the final URL, and that URL is
        // what the page client is shown next.
        assertEquals(200, conn.responseCode)
        val web = payment.bindingRes.webView
        // a secure payment page loads nothing over plain HTTP
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // The client first sees the redirect target as a navigation, then a finished load of the
        // URL the WebView last loaded; after that the payment screen must be finishing.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, conn.url.toString())
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertTrue(payment.isFinishing)
        return result(booking, request, payment)
    }

    private fun result(booking: ClubHouseBookingActivity, request: Intent, payment: Activity): ClubHouseFacilityBookingResultActivity {
        // Hands the payment's result code and result intent back to the booking screen as a
        // returned result, then builds the result screen that the booking screen starts in
        // response.
        shadowOf(booking).receiveResult(request, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        val intent = shadowOf(booking).nextStartedActivity
        return Robolectric.buildActivity(ClubHouseFacilityBookingResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun booksSlotsOfTheChosenAreaAndDayAtTheDiscountedFee() {
        val activity = open("F1")
        // Area index 1 comes back from the portal as "Court 2", as the check at the end confirms.
        reload(activity) { activity.bindingRes.spinnerFacilityArea.setSelection(1) }
        // Moves to the next offered day, which the portal check expects to be today plus 2.
        reload(activity) { activity.bindingRes.btnNextDate.performClick() }
        // Two sessions at 100 and a third at 80 give 100 + 100 + 80 = 280.
        slots(activity).take(3).forEach { it.performClick() }
        // two sessions at 100, the third at the discounted 80
        assertEquals(activity.getString(R.string.booking_fee_, 280f), activity.bindingRes.txtBookingFee.text.toString())

        activity.bindingRes.btnSubmitBooking.performClick()
        // Submitting books on the portal before it starts the payment page, so the reservation can
        // be looked up by bookingRefNo as soon as the payment intent appears.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val payment = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(PaymentActivity::class.java.name, payment.component?.className)
        // The three adjacent slots come back as one reservation whose periods form a single
        // comma-separated list.
        val booked = portal("/EstatePortal/ListReservation?unitId=T1-12A&deviceId=seed-device-chan&lang=2")["listObj"].asJsonArray
            .map { it.asJsonObject }.first { it["RefNo"].asString == activity.bookingRefNo }
        assertEquals("Court 2", booked["facilityArea"].asString)
        assertEquals(LocalDate.now().plusDays(2).toString(), booked["bookingDate"].asString)
        assertEquals("08:00-09:00, 09:00-10:00, 10:00-11:00", booked["timePerid"].asString)
    }

    @Test
    fun aPaidBookingShowsItsReferenceAndIsActive() {
        val activity = open("F1")
        // These tests use rows 0, 1 and 2 of the first day, so no two of them book the same slot.
        slots(activity)[0].performClick()
        activity.bindingRes.btnSubmitBooking.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val result = pay(activity, paid = true)
        assertEquals(View.VISIBLE, result.bindingRes.bookingSuccess.visibility)
        assertEquals(activity.bookingRefNo, result.bindingRes.txtReferenceNo.text.toString())

        // OK leads from the result screen to the booking's detail, which loads the booking from
        // the portal.
        result.bindingRes.btnOk.performClick()
        val detail = Robolectric.buildActivity(ClubHouseBookingDetailActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        idleUntil { detail.bindingRes.txtBookingRef.text.isNotEmpty() }
        assertEquals(activity.bookingRefNo, detail.bindingRes.txtBookingRef.text.toString())
        assertEquals(View.VISIBLE, detail.bindingRes.activeIcon.visibility)
    }

    @Test
    fun anUnpaidOrCancelledPaymentShowsTheFailure() {
        val unpaid = open("F1")
        slots(unpaid)[1].performClick()
        unpaid.bindingRes.btnSubmitBooking.performClick()
        idleUntil { shadowOf(unpaid).peekNextStartedActivityForResult() != null }
        val failed = pay(unpaid, paid = false)
        assertEquals(View.VISIBLE, failed.bindingRes.bookingFailed.visibility)
        // A failed result hides the reference row.
        assertEquals(View.GONE, failed.bindingRes.txtReferenceNo.visibility)

        // Back on the payment page asks first; confirming cancels the payment
        val cancelled = open("F1")
        slots(cancelled)[2].performClick()
        cancelled.bindingRes.btnSubmitBooking.performClick()
        idleUntil { shadowOf(cancelled).peekNextStartedActivityForResult() != null }
        val request = shadowOf(cancelled).nextStartedActivityForResult.intent
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, request).setup().get()
        payment.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(payment.getString(R.string.cancel_payment), dialog.findViewById<TextView>(R.id.txtDesc).text.toString())
        // Runs one second of looper time before the confirm click, so the dialog's posted tasks
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<Button>(R.id.btnConfirm).performClick()
        // Confirming finishes the payment with RESULT_CANCELED, and the result screen shows that
        // as a failure, as it does for an unpaid payment.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).resultCode)
        assertEquals(View.VISIBLE, result(cancelled, request, payment).bindingRes.bookingFailed.visibility)
    }

    @Test
    fun daysStayInTheAdvanceWindowNoSlotIsRefusedAndAFeeWithoutDiscount() {
        val activity = open("F2")
        // the barbecue area books 3 to 14 days ahead
        assertEquals(12, activity.availableDates.size)
        assertEquals(LocalDate.now().plusDays(3), day(activity.availableDates.first()))
        assertEquals(LocalDate.now().plusDays(14), day(activity.availableDates.last()))
        // The first offered day is current, so there is no earlier day to go back to.
        assertFalse(activity.bindingRes.btnPrevDate.isEnabled)

        activity.bindingRes.btnDatePicker.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's bounds are the first and last offered days, in milliseconds.
        assertEquals(activity.availableDates.first().time, picker.datePicker.minDate)
        assertEquals(activity.availableDates.last().time, picker.datePicker.maxDate)
        val last = LocalDate.now().plusDays(14)
        reload(activity) {
            picker.datePicker.updateDate(last.year, last.monthValue - 1, last.dayOfMonth)
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        // Picking the last day moves the pager to item 11, the last of 12, where item 0 is today
        // plus 3.
        assertEquals(11, activity.bindingRes.selectedDate.currentItem)

        // With no slot checked, submitting shows plz_select_one and starts no payment.
        activity.bindingRes.btnSubmitBooking.performClick()
        assertEquals(activity.getString(R.string.plz_select_one),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtDesc).text.toString())

        // Checks every row of that day; F2 has no discount, so the fee is the plain sum of the
        // sessions, 300 here.
        slots(activity).forEach { it.performClick() }
        assertEquals(activity.getString(R.string.booking_fee_, 300f), activity.bindingRes.txtBookingFee.text.toString())
    }

    @Test
    fun aCheckedSlotShowsCheckedAgainWhenItsRowIsReused() {
        val activity = open("F1")
        val adapter = activity.timeSlotAdapter
        val free = adapter.timeSlots.indices.filter { adapter.timeSlots[it].state == ClubHouseFacilityTimeSlotState.AVAILABLE }
        // A single holder, bound by hand, plays the row that the recycler reuses.
        val row = adapter.createViewHolder(activity.bindingRes.recyclerTimeslots, 0)
        adapter.bindViewHolder(row, free[0])
        (row.itemView as CheckBox).performClick()
        // scrolled away, the row shows another slot, then the first one again
        adapter.bindViewHolder(row, free[1])
        // Bound to another free slot, the check box must show that slot's own state, not the check
        // left over from the click.
        assertFalse((row.itemView as CheckBox).isChecked)
        adapter.bindViewHolder(row, free[0])
        assertTrue((row.itemView as CheckBox).isChecked)
        // The selection holds only the clicked slot; binding the row again adds nothing to it.
        assertEquals(setOf(adapter.timeSlots[free[0]]), adapter.selectedTimeslots)
    }

    @Test
    fun aFacilityWithNoBookableDayOffersNoDay() {
        val activity = open("F2")
        // Passes a facility straight to onSuccess, as if the portal had returned it, in place of
        // F2's settings.
        activity.onSuccess(ClubhouseFacility("F3", advanceFrom = 2, advanceTo = 2, discountPriceAfterNoOfSession = null,
            areas = listOf(ClubHouseFacilityArea("F3-A", "Hall"))))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The screen derives no offered day from these settings, so the picker does not open and
        // submitting asks for a slot.
        assertTrue(activity.availableDates.isEmpty())
        activity.bindingRes.btnDatePicker.performClick()
        assertFalse(ShadowDialog.getLatestDialog() is DatePickerDialog)
        activity.bindingRes.btnSubmitBooking.performClick()
        assertEquals(activity.getString(R.string.plz_select_one),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtDesc).text.toString())
    }

    @Test
    fun slotsShowMineAsBookedOthersAsClosedAndATakenSlotIsRefused() {
        val date = LocalDate.now().plusDays(3)
        val other = otherFlatDevice()
        // The date is today plus 3, which is the pager's item 2 for F1 below; this flat books 1400
        // and the other flat books 1500.
        book("seed-device-chan", "T1-12A", date, "F1-A-1400")
        book(other, "T2-03B", date, "F1-A-1500")
        val activity = open("F1")
        reload(activity) { activity.bindingRes.selectedDate.currentItem = 2 }
        val slots = slots(activity)
        // This flat's own booking shows disabled and checked; the other flat's shows disabled and
        // unchecked; the next row is still free.
        assertTrue(!slots[3].isEnabled && slots[3].isChecked)
        assertTrue(!slots[4].isEnabled && !slots[4].isChecked)
        assertTrue(slots[5].isEnabled)

        slots[5].performClick()
        // The other flat books after the slots were loaded, so the list on screen is out of date
        // when it submits. The portal then refuses, and the screen shows the portal's message and
        // starts no payment.
        book(other, "T2-03B", date, "F1-A-1900")
        activity.bindingRes.btnSubmitBooking.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is MessageDialog }
        assertEquals("時段已被預訂", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtDesc).text.toString())
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult() == null)
    }
}
