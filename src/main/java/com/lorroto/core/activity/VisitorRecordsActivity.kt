/*
 * Lists the user's visitor records and lets them show or delete a record's QR code. On each resume
 * the activity asks the injected service for records and passes itself as the listener.
 * onStartFetching starts the loading indicator, onSuccess stops it and rebuilds the list adapter,
 * and onError stops it and shows an error dialog. Deletion goes through a confirmation dialog and
 * a separate listener whose success starts a fresh fetch, so the list redraws from service data.
 * setupBody must run before any row renders, because weekly repeats index into the weekday names
 * it loads.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityVisitorRecordsBinding
import com.lorroto.core.databinding.ListitemVisitorRecordBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.dialog.QrCodeDialog
import com.lorroto.model.visitorGo.VisitorRecord
import com.lorroto.model.visitorGo.VisitorTitleEnum
import com.lorroto.service.IVisitorRecordsService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class VisitorRecordsActivity : Hilt_VisitorRecordsActivity(),
    ResultListener<List<VisitorRecord>> {
    companion object {
        const val TAG = "VisitorRecordsActivity"
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var visitorService: IVisitorRecordsService

    /**
     * Loaded from a string array in setupBody and indexed by the numbers stored in a record's
     * repeatWeekdays, so the array order must match those numbers.
     */
    lateinit var weekdayName: List<String>

    override val layoutId: Int = R.layout.activity_visitor_records

    override val bindingRes: ActivityVisitorRecordsBinding by lazy {
        ActivityVisitorRecordsBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Used only by parseDate; the fixed English locale keeps parsing independent of the device
     * language.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    override fun setupBody() {
        title = getString(R.string.visitor_registration)
        weekdayName = resources.getStringArray(R.array.custom_weekdays).toList()
        // The list shows this message view whenever its adapter has no items.
        bindingRes.list.emptyView=bindingRes.txtEmptyMessage


    }

    override fun onResume() {
        super.onResume()
        // Fetching on resume rather than in setupBody reloads the list each time the screen
        // returns, for example after a visitor is added in VisitorFormsActivity.
        visitorService.getVisitorRecords(this@VisitorRecordsActivity)
    }

    fun onComposeAction(mi: MenuItem) {
        // Only the addVisitor item is handled; any other item id does nothing.
        when (mi.itemId) {
            R.id.addVisitor -> {
                this.startActivity(Intent(this, VisitorFormsActivity::class.java))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.visitor_record_menu, menu)
        return true
    }

    override fun onStartFetching() {
        startLoading()
    }

    override fun onError(response: List<VisitorRecord>?) {
        stopLoading()
        MessageDialog.newErrorInstance(this).show()
    }

    private fun showRecords(records: List<VisitorRecord>) {
        // Taken once per adapter build, so expiry is judged against the time the records arrived,
        // not the time a row is drawn.
        val currentTimeMillis = System.currentTimeMillis()
        bindingRes.list?.adapter =
            object: ArrayAdapter<VisitorRecord>(this@VisitorRecordsActivity, R.layout.listitem_visitor_record, records) {
                val inflater=LayoutInflater.from(context)
                val semicolonRe=Pattern.compile(";")
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // convertView is reused when given, so every visibility, text and child group
                    // below is reset on each call instead of being assumed blank.
                    val view = convertView?: inflater
                        .inflate(R.layout.listitem_visitor_record, parent, false)
                    val itemBinding=ListitemVisitorRecordBinding.bind(view)
                    view.setOnClickListener(this@VisitorRecordsActivity.recordOnClick)
                    itemBinding.btnDelCode.setOnClickListener(this@VisitorRecordsActivity.recordDelOnClick)
                    val visitorRecord = records[position]
                    // A record ends on its end date, or on its start date when the end date is
                    // blank. Because parseDate appends 23:59:59, the record stays valid through
                    // that whole day.
                    var date: Long = parseDate(if (!visitorRecord.endDate.isBlank()) visitorRecord.endDate else visitorRecord.startDate)
                    val isExpired: Boolean = date <= currentTimeMillis

                    Log.d(TAG,gson.toJson(visitorRecord))

                    if (isExpired) {
                        itemBinding.expiredText.visibility = View.VISIBLE
                        itemBinding.btnDelCode.visibility = View.GONE
                        itemBinding.visitorQrCode.visibility = View.GONE
                        // Blanking the code makes recordOnClick skip the QR dialog when an expired
                        // row is tapped.
                        visitorRecord.qrCode = ""
                    } else {
                        itemBinding.expiredText.visibility = View.GONE
                        itemBinding.btnDelCode.visibility = View.VISIBLE
                        itemBinding.visitorQrCode.visibility = View.VISIBLE
                    }
                    // With no end date only the start date shows; otherwise the text reads "start
                    // - end".
                    var recordDate = when {
                        visitorRecord.endDate.isEmpty() -> visitorRecord.startDate;
                        else -> visitorRecord.startDate + " - " + visitorRecord.endDate
                    }

                    itemBinding.recordDate.text = recordDate

                    val monthlyRepeatDates = itemBinding.monthlyRepeatDates
                    monthlyRepeatDates.removeAllViews()
                    if (!visitorRecord.repeatMonthly.isNullOrEmpty()) {
                        // The value is a semicolon-separated list, so "1;15" becomes two date
                        // labels, 1 and 15.
                        val split: List<String?> = visitorRecord.repeatMonthly.split(semicolonRe)
                        for (repeatDate in split) {
                            val view: TextView =
                                inflater.inflate(
                                    R.layout.element_visitor_record_item_repeat_date,
                                    monthlyRepeatDates,
                                    false) as TextView
                            view.text = repeatDate
                            monthlyRepeatDates.addView(view)
                        }

                        itemBinding.monthlyRepeat.visibility = View.VISIBLE
                    } else itemBinding.monthlyRepeat.visibility = View.GONE


                    val weeklyRepeatDates = itemBinding.weeklyRepeatDates
                    weeklyRepeatDates.removeAllViews()
                    if(!visitorRecord.repeatWeekdays.isNullOrEmpty()){
                        val split: List<String?> =visitorRecord.repeatWeekdays.split(semicolonRe)

                        for(repeatWeek in split){
                            val view: TextView =
                                inflater.inflate(
                                    R.layout.element_visitor_record_item_repeat_date,
                                    weeklyRepeatDates,
                                    false) as TextView
                            // Each entry must parse as an integer index into weekdayName, so "0;3"
                            // shows the names stored at positions 0 and 3.
                            view.text = weekdayName[Integer.parseInt(repeatWeek)]

                            weeklyRepeatDates.addView(view)
                        }
                        itemBinding.weeklyRepeat.visibility = View.VISIBLE
                    }else itemBinding.weeklyRepeat.visibility = View.GONE

                    // Here view is the row; the loop's own view variable shadows it only inside
                    // the loop body.
                    val visitors = view.findViewById<ViewGroup>(R.id.record_visitors)
                    visitors.removeAllViews()
                    for (visitor in visitorRecord.visitors) {
                        val view: TextView =
                            inflater.inflate(
                                R.layout.element_visitor_record_item_visitor,
                                visitors,
                                false) as TextView
                        // MISS and MS each get their own string; every other title falls back to
                        // R.string.mr.
                        val titleRes: Int = when(visitor!!.title){
                            VisitorTitleEnum.MISS -> R.string.miss
                            VisitorTitleEnum.MS -> R.string.mrs
                            else ->R.string.mr
                        }

                        // The chosen title string is a format string that takes the visitor's name
                        // as its argument.
                        view.text = visitors.resources.getString(titleRes, visitor.name)
                        visitors.addView(view)
                    }

                    // Tagging both the row and its delete button with the record lets the shared
                    // click listeners recover the record without knowing its position.
                    view.setTag(visitorRecord)
                    itemBinding.btnDelCode.tag = visitorRecord
                    return view
                }
            }
    }


    val recordOnClick= View.OnClickListener{
        // Returns early when the view or its tag is null; a record with a blank QR code, including
        // one cleared as expired, opens no dialog.
        val visitorRecord = it?.let { it.tag as VisitorRecord? }?:return@OnClickListener
        if (!visitorRecord.qrCode.isBlank()) {
            val fm = supportFragmentManager
            val dlg = QrCodeDialog(visitorRecord.qrCode)
            dlg.show(fm, "QrCode")
        }
    }
    val recordDelOnClick= View.OnClickListener {
        val visitorRecord = it?.let { it.tag as VisitorRecord? }?:return@OnClickListener
        MessageDialog.newInstance(this)
            .setMessage(R.string.delete_this_visitors_right)
            .setOkOnClickListener {
                // Deletion is keyed by the QR code, so confirming on a record with a blank code
                // sends nothing to the service.
                if (!visitorRecord.qrCode.isBlank()) {
                    visitorService.deleteVisitorCode(visitorRecord.qrCode, deleteObserver)
                } }
            .setCancelButtonText(R.string.cancel)
            .show()
    }


    /**
     * Reports the delete request's progress through the activity's loading indicator. On success
     * it does not stop loading; the refetch it starts ends in the activity's onSuccess or onError,
     * which stop it.
     */
    val deleteObserver: ResultListener<Unit> = object : ResultListener<Unit> {
        override fun onStartFetching() {
            this@VisitorRecordsActivity.onStartFetching()
        }

        override fun onError(response: Unit?) {
            stopLoading()
            MessageDialog.newErrorInstance(this@VisitorRecordsActivity).show()
        }

        override fun onSuccess(response: Unit) {
            visitorService.getVisitorRecords(this@VisitorRecordsActivity)
        }
    }

    /**
     * Replaces the whole adapter with one built for the new records each time the service delivers
     * them.
     */
    override fun onSuccess(records: List<VisitorRecord>) {
        stopLoading()
        showRecords(records)
    }


    // Returns the last second of the given day in epoch milliseconds
    fun parseDate(dateText:String):Long{
        // Text that does not match yyyy-MM-dd makes parse throw a ParseException, which propagates
        // out of getView.
        return dateFormat.parse("$dateText 23:59:59").time
    }


}
