/*
 * Exercises the visitor registration screen under Robolectric against the test portal, filling the
 * one-time and regular forms through their real views and checking what the portal stored. Each
 * test opens a tab with open, fills visitor rows with visitor, sets dates with tapDay or pickDate,
 * and sets repeat days by tapping child views. It then calls submit and looks up the saved visit
 * with stored, using the QR code of the pass the screen showed. The device and unit ids written in
 * signedIn are also hard-coded in the query that stored sends, so the two must change together.
 */
package com.lorroto.core.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.dialog.QrCodeDialog
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth

/** Registering a one-time or a regular visitor (jobs 28, 29). */
@RunWith(RobolectricTestRunner::class)
class VisitorFormsActivityTest {
    /**
     * Taken once when the test instance is built, and every expected date in a test is worked out
     * from this one value.
     */
    private val today = LocalDate.now()

    @Before
    fun signedIn() {
        // The value is thrown away; the read exists for its effect on the portal object, and it
        // runs before any activity starts.
        TestPortal.portal
        // The screen sends these ids with each request, and stored filters the portal list by the
        // same strings.
        LorroToPreference(RuntimeEnvironment.getApplication()).apply { deviceId = "seed-device-chan"; unitId = "T1-12A" }
    }

    /** The visit the portal stored under this QR code. */
    private fun stored(code: String): JsonObject =
        URL(TestPortal.portal.baseUrl() + "visitorgo/getvisitorlist?deviceId=seed-device-chan&unitId=T1-12A").openStream().use {
            // The "data" array holds the visits for this device and unit; single() fails the test
            // if no visit, or more than one visit, has the code.
            JsonParser.parseReader(it.reader()).asJsonObject.getAsJsonArray("data")
        }.map { it.asJsonObject }.single { it["QrCode"].asString == code }

    /**
     * Tab 0 is the one-time form and any other index is the regular form (see the fragment choice
     * below). The helper waits until that fragment's view is laid out before returning it with the
     * activity.
     */
    private fun open(tab: Int = 0): Pair<VisitorFormsActivity, View> {
        val forms = Robolectric.buildActivity(VisitorFormsActivity::class.java).setup().get()
        forms.bindingRes.tabs.getTabAt(tab)!!.select()
        val fragment = if (tab == 0) forms.singleVisitorFormFragment else forms.regurlarlyVisitorFormFragment
        idleUntil { fragment.view?.isLaidOut == true }
        return forms to fragment.requireView()
    }

    /**
     * row is a child index in visiter_list, and title is a spinner position rather than the stored
     * Title; the tests show position 0 stored as "1", 1 as "3" and 2 as "2".
     */
    private fun visitor(form: View, row: Int, title: Int, name: String) =
        form.findViewById<ViewGroup>(R.id.visiter_list).getChildAt(row).run {
            findViewById<Spinner>(R.id.visitor_title).setSelection(title)
            findViewById<EditText>(R.id.visitor_name).setText(name)
        }

    /** Submits; the QR code of the pass shown, or null. */
    private fun submit(forms: VisitorFormsActivity, form: View): String? {
        // Dropping earlier dialogs means the wait below can only end on a MessageDialog raised by
        // this submit.
        ShadowDialog.reset()
        // A pass from an earlier successful submit may still sit under the "QrCode" tag, so pass()
        // only counts a fragment different from this one.
        val shown = forms.supportFragmentManager.findFragmentByTag("QrCode")
        form.findViewById<View>(R.id.form_submit).performClick()
        val pass = { forms.supportFragmentManager.findFragmentByTag("QrCode").takeIf { it != shown } as QrCodeDialog? }
        // The wait ends on either outcome: a new QrCodeDialog, or an error MessageDialog, in which
        // case the helper returns null.
        idleUntil { pass() != null || ShadowDialog.getLatestDialog() is MessageDialog }
        return pass()?.qrcodeContent
    }

    /** Taps a day of this month on the calendar (through its accessibility action, as a screen reader does). */
    private fun tapDay(form: View, day: Int) {
        // Searches the view tree depth-first and returns the first view whose class simple name is
        // SimpleMonthView, or null when there is none.
        fun monthView(v: View): View? = if (v.javaClass.simpleName == "SimpleMonthView") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { monthView(g.getChildAt(it)) } }
        // The virtual view id given to the month view's accessibility provider is the day number
        // itself, so day 31 taps the 31st.
        monthView(form.findViewById(R.id.visit_day))!!.accessibilityNodeProvider.performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null)
    }

    /**
     * The month passed to updateDate is zero-based, hence monthValue - 1. Idling the looper after
     * OK lets the form's date listener run before the caller goes on.
     */
    private fun pickDate(button: View, date: LocalDate) {
        button.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Casts the latest dialog, so this is only valid after a MessageDialog has been shown.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<TextView>(R.id.txtDesc).text.toString()

    @Test
    fun registersAOneTimeVisitorFromTheRecordsMenuAndShowsThePass() {
        // The add button is only checked to start VisitorFormsActivity; the Robolectric shadow
        // does not launch it, so the forms screen is then built separately.
        val records = Robolectric.buildActivity(VisitorRecordsActivity::class.java).setup().get()
        records.findViewById<View>(R.id.addVisitor).performClick()
        assertEquals(VisitorFormsActivity::class.java.name, shadowOf(records).nextStartedActivity.component!!.className)
        val (forms, form) = open()

        visitor(form, 0, 1, "Chan Siu Fong")
        form.findViewById<View>(R.id.add_visitor).performClick()
        visitor(form, 1, 2, "Ho Mei Ling")
        // The last day of this month is never before today, so the calendar always accepts the
        // tap.
        val lastDay = YearMonth.from(today).atEndOfMonth()
        tapDay(form, lastDay.dayOfMonth)
        // Spinner position 2 is stored as Period "3" (asserted below).
        form.findViewById<Spinner>(R.id.select_period).setSelection(2)
        form.findViewById<View>(R.id.notice_me).performClick()
        // The !! fails the test at once if submitting ended in an error dialog instead of a pass.
        val code = submit(forms, form)!!

        val visit = stored(code)
        // VisitorType "1" is the one-time form; the regular form stores "2".
        assertEquals("1", visit["VisitorType"].asString)
        assertEquals("$lastDay", visit["StartDate"].asString)
        assertEquals("3", visit["Period"].asString)
        // Visitors keep the row order, with titles mapped from spinner positions as noted at
        // visitor.
        assertEquals("""[{"Title":"3","Name":"Chan Siu Fong"},{"Title":"2","Name":"Ho Mei Ling"}]""", visit["Visitors"].toString())
        // the form starts afresh
        assertEquals(1, form.findViewById<ViewGroup>(R.id.visiter_list).childCount)
    }

    @Test
    fun aOneTimeVisitNeedsANameAndADayFromTodayAndAFailedSubmitKeepsTheForm() {
        val (forms, form) = open()
        // On an empty form no pass appears, and the name message is shown.
        assertNull(submit(forms, form))
        assertEquals(forms.getString(R.string.please_enter_visitor_name), message())

        // a blank row is left out; a day before today can't be picked
        visitor(form, 0, 0, "   ")
        form.findViewById<View>(R.id.add_visitor).performClick()
        visitor(form, 1, 0, "Kwok Wing")
        // On the 1st there is no earlier day in this month, so the tap is skipped; either way
        // StartDate must still be today.
        if (today.dayOfMonth > 1) tapDay(form, today.dayOfMonth - 1)
        val visit = stored(submit(forms, form)!!)
        assertEquals("$today", visit["StartDate"].asString)
        assertEquals("""[{"Title":"1","Name":"Kwok Wing"}]""", visit["Visitors"].toString())

        // the portal out of reach: the error shows, the entries stay
        visitor(form, 0, 0, "Kwok Wing")
        // With the portal down, submit must return null; the next line checks that the entry is
        // still there.
        TestPortal.down { assertNull(submit(forms, form)) }
        assertEquals("Kwok Wing", form.findViewById<ViewGroup>(R.id.visiter_list).getChildAt(0).findViewById<EditText>(R.id.visitor_name).text.toString())
    }

    @Test
    fun registersARegularWeeklyVisitorAndShowsThePass() {
        val (forms, form) = open(1)
        visitor(form, 0, 0, "Lee Tai Man")
        // The visit starts tomorrow and ends 20 days after that; both dates go through the date
        // dialogs.
        val start = today.plusDays(1)
        pickDate(form.findViewById(R.id.visitor_startdate), start)
        pickDate(form.findViewById(R.id.visitor_enddate), start.plusDays(20))
        val weekly = form.findViewById<ViewGroup>(R.id.weekly_repeat_date)
        // Tapping weekly children 1 and 3 gives RepeatWeekdays "1;3", so the stored days are these
        // child indices joined by ";".
        weekly.getChildAt(1).performClick()
        weekly.getChildAt(3).performClick()
        val code = submit(forms, form)!!

        val visit = stored(code)
        assertEquals("2", visit["VisitorType"].asString)
        assertEquals("$start", visit["StartDate"].asString)
        assertEquals("${start.plusDays(20)}", visit["EndDate"].asString)
        // RecurringType "2" is weekly; the monthly choice is stored as "3".
        assertEquals("2", visit["RecurringType"].asString)
        assertEquals("1;3", visit["RepeatWeekdays"].asString)
        assertEquals("""[{"Title":"1","Name":"Lee Tai Man"}]""", visit["Visitors"].toString())
    }

    @Test
    fun aRegularVisitNeedsANameAndSendsOnlyTheChosenRepeatTypesDays() {
        val (forms, form) = open(1)
        assertNull(submit(forms, form))
        assertEquals(forms.getString(R.string.please_enter_visitor_name), message())

        visitor(form, 0, 2, "Poon Ka Yan")
        // Only the end date is picked here; the start date keeps whatever the form set by default.
        pickDate(form.findViewById(R.id.visitor_enddate), today.plusMonths(2))
        // A weekday is chosen before switching to monthly, so that the empty RepeatWeekdays below
        // proves weekly choices are dropped.
        form.findViewById<ViewGroup>(R.id.weekly_repeat_date).getChildAt(0).performClick()
        form.findViewById<Spinner>(R.id.repeat_select).setSelection(1)
        // Position 1 of repeat_select switches to monthly. Running the looper for 200 ms lets the
        // form swap the two day grids before their visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.GONE, form.findViewById<View>(R.id.weekly_repeat_date).visibility)
        val monthly = form.findViewById<ViewGroup>(R.id.monthly_repeat_date)
        assertEquals(View.VISIBLE, monthly.visibility)
        // days 1, 15 and 31; a second tap on 15 takes it back
        for (day in listOf(1, 15, 31, 15)) monthly.getChildAt(day - 1).performClick()

        val visit = stored(submit(forms, form)!!)
        assertEquals("3", visit["RecurringType"].asString)
        assertEquals("1;31", visit["RepeatMonthly"].asString)
        assertEquals("", visit["RepeatWeekdays"].asString)
    }
}
