/*
 * Lets a user pick a day, an area and time slots for one clubhouse facility, then book them and
 * hand off to payment. setupBody fetches the facility by the id in the intent, and onSuccess
 * builds the list of bookable days from its advance window. Changing the day through the pager,
 * the prev/next buttons or the date picker, or changing the area in the spinner, leads to
 * dateSelect, which reloads the time slot adapter. The adapter keeps the chosen slots and the fee;
 * submit books them, a successful booking launches PaymentActivity, and its result opens the
 * result screen and finishes this activity.
 */
package com.lorroto.core.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.adapter.FormSpinnerArrayAdapter
import com.lorroto.core.constants.PaymentResult
import com.lorroto.core.databinding.ActivityFacilityBookingBinding
import com.lorroto.core.databinding.PageitemFacilityBookingDateBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.retrofit.response.DoBookingResponse
import com.lorroto.service.IClubHouseService
import com.lorroto.service.ResultListener
import com.lorroto.viewmodel.ClubHouseFacilityTimeSlot
import com.lorroto.viewmodel.ClubHouseFacilityTimeSlotState
import com.lorroto.viewmodel.ClubhouseFacility
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ClubHouseBookingActivity: Hilt_ClubHouseBookingActivity(), ResultListener<ClubhouseFacility> {
    override val layoutId: Int get() = R.layout.activity_facility_booking
    override val bindingRes by lazy { ActivityFacilityBookingBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Set from BookingGroupId when a booking succeeds and sent to the result screen only on the
     * paid path.
     */
    var bookingRefNo:String = ""

    var facilityId:String? = null
    /**
     * Null until onSuccess picks the first area; dateSelect and submit return without doing
     * anything while it is null.
     */
    var facilityAreaId:String? = null

    /**
     * Copied from the facility and handed to the adapter with every slot load, where it sets the
     * session index from which discounts start.
     */
    var mDiscountPriceAfterNo:Int? = null

    /**
     * Assigned in onSuccess; the listeners, dateSelect and submit all index into it by the pager's
     * current item.
     */
    lateinit var availableDates:List<Date>
    @Inject lateinit var clubHouseService: IClubHouseService
    @Inject lateinit var gson:Gson

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. RESULT_OK with the Paid id goes to success; RESULT_OK with the
     * Unpaid id, or no extras at all, goes to failure, as does RESULT_CANCELED. Any other result
     * code or id does nothing.
     */
    val paymentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result ->
        if (result.resultCode == RESULT_OK) {
            val extras = result.data?.extras
            // No extras falls back to Unpaid, which is then treated as a failed payment.
            val resID = extras?.getInt(PaymentActivity.EXTRA_RESULT_ID) ?: PaymentResult.Unpaid.resultID
            Log.d(TAG, "Resutl Id: $resID")
            if (resID == PaymentResult.Paid.resultID) {
                paymentSuccess()
            }else if (resID == PaymentResult.Unpaid.resultID) {
                paymentFailed()
            }
        } else if (result.resultCode == RESULT_CANCELED) {
            paymentFailed()
        }
    }

    /**
     * Finishing here keeps Back from returning to a booking form whose payment is already done.
     */
    fun paymentSuccess() {
        val intent = Intent(this, ClubHouseFacilityBookingResultActivity::class.java)
        intent.putExtra(ClubHouseFacilityBookingResultActivity.EXTRA_KEY_IS_SUCCESS, true)
        intent.putExtra(ClubHouseFacilityBookingResultActivity.EXTRA_KEY_REF_NO, bookingRefNo)
        startActivity(intent)
        finish()
    }

    /**
     * No reference number is sent, since it only matters for a paid booking.
     */
    fun paymentFailed() {
        val intent = Intent(this, ClubHouseFacilityBookingResultActivity::class.java)
        intent.putExtra(ClubHouseFacilityBookingResultActivity.EXTRA_KEY_IS_SUCCESS, false)
        startActivity(intent)
        finish()
    }

    /**
     * Wires date navigation before any data exists; the facility fetch reports back through this
     * activity's own onStartFetching, onError and onSuccess.
     */
    override fun setupBody() {
        setTitle("")

        bindingRes.btnPrevDate.setOnClickListener(nextPrevBtnOnClickListener)
        bindingRes.btnNextDate.setOnClickListener(nextPrevBtnOnClickListener)
        bindingRes.selectedDate.registerOnPageChangeCallback(dateViewPagerOnChange)

        // May be null if the extra is missing; it is passed on unchanged.
        facilityId = intent.getStringExtra(EXTRA_FACILITY_ID)
        clubHouseService.getFacilityById(facilityId, this)
    }

    override fun onStartFetching() {
        startLoading()
    }

    /**
     * The OK button closes the activity, so a failed facility load leaves the user no booking form
     * to retry on.
     */
    override fun onError(response: ClubhouseFacility?) {
        MessageDialog.newErrorInstance(this).setOkOnClickListener {
            finish()
        }.show()
    }

    override fun onSuccess(facility: ClubhouseFacility) {
        if (facility == null) {
            onError(null)
            return
        }

        // Default to the first area
        facilityAreaId = facility.areas.firstOrNull()?.facilityAreaId
        mDiscountPriceAfterNo = facility.discountPriceAfterNoOfSession

        // Each offset is added to today, plus one day, keeping the current time of day. For
        // example advanceFrom 0 and advanceTo 3 give offsets 0, 1 and 2, that is tomorrow, the day
        // after and the day after that. If advanceTo is not above advanceFrom, the list is empty.
        availableDates = (facility.advanceFrom until facility.advanceTo).map {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, it + 1)
            calendar.time
        }

        bindingRes.selectedDate?.apply {
            adapter = DateViewAdapter(availableDates)
        } ?: return

        bindingRes.btnDatePicker.setOnClickListener(datePickerBtnOnClickListener)

        bindingRes.btnSubmitBooking?.setOnClickListener {
            submit()
        }

        bindingRes.recyclerTimeslots.adapter = timeSlotAdapter

        // With several areas, the spinner replaces the plain label, and picking an area reloads
        // slots for the day shown in the pager.
        if (facility.areas.size > 1) {
            bindingRes.textFacilityArea.visibility = View.GONE
            bindingRes.spinnerFacilityArea.apply {
                adapter = FormSpinnerArrayAdapter(this@ClubHouseBookingActivity, facility.areas.map {
                    it.facilityAreaId to it.FacilityName
                })
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // The spinner entries were built from facility.areas in the same order, so
                        // position indexes that list directly.
                        facilityAreaId = facility.areas[position].facilityAreaId
                        dateSelect(bindingRes.selectedDate.currentItem)
                    }

                }
            }
            bindingRes.spinnerFacilityArea.visibility = View.VISIBLE
        } else {
            bindingRes.textFacilityArea.text = facility.areas.firstOrNull()?.FacilityName ?: ""
        }

        // First load
        Handler().post {
            dateSelect(bindingRes.selectedDate.currentItem)
        }
    }

    /**
     * The index is kept within 0 and the last index; setting currentItem fires onPageSelected,
     * which does the load, so dateSelect isn't called here.
     */
    private val nextPrevBtnOnClickListener = View.OnClickListener {
        var index = bindingRes.selectedDate.currentItem
        if (it?.id == R.id.btnPrevDate) {
            if (index > 0) index --
        } else if (it?.id == R.id.btnNextDate) {
            if (index < availableDates.size - 1) index ++
        }
        bindingRes.selectedDate.currentItem = index
    }

    /**
     * Time of the latest page selection, read by the delayed checks in onPageSelected.
     */
    var lastDateChange = 0L
    private val dateViewPagerOnChange = object: ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            lastDateChange = System.currentTimeMillis()

            /**
             * delay load data, if user switch date in short time, the async load may wrong to display
             */
            val handler = Handler(Looper.getMainLooper())
            // Debounce: each selection schedules a check DATE_CHANGE_DELAY plus 10 ms later, and
            // it only loads if no newer selection came within the last DATE_CHANGE_DELAY. For
            // example, selections at t=0 and t=30 give checks at t=60, where 30 ms have passed and
            // it skips, and at t=90, where 60 ms have passed and it loads the second page.
            handler.postDelayed({
                // check user latest page if same as the position
                if (System.currentTimeMillis() - lastDateChange > DATE_CHANGE_DELAY) {
                    dateSelect(position)
                }
            }, DATE_CHANGE_DELAY + 10)
        }
    }


    /**
     * The dialog opens on today, but min and max dates hold it to the bookable window; with no
     * bookable days it does not open.
     */
    private val datePickerBtnOnClickListener = View.OnClickListener {
        val currentDate = Date()

        val oldestTime = availableDates.firstOrNull() ?: return@OnClickListener
        val latestDate = availableDates.last()

        DatePickerDialog(
            this@ClubHouseBookingActivity,
            R.style.DatePickerTheme,
            {view, year, month, dayOfMonth ->
                val index = availableDates.indexOfFirst {
                    // Date.year counts from 1900, and Date.month is zero-based like the picker's
                    // month, so a day matches by calendar date alone, whatever its time.
                    it.year == year - 1900 &&
                    it.month == month &&
                    it.date == dayOfMonth
                }
                bindingRes.selectedDate.currentItem = index
            },
            currentDate.year + 1900,
            currentDate.month,
            currentDate.date
        ).apply {
            datePicker.minDate = oldestTime.time
            datePicker.maxDate = latestDate.time
            show()
            // The dialog's buttons exist only after show(), so they are colored afterwards.
            getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        }
    }

    /**
     * Inflates one pager page and formats its date with the localized full_date_format pattern.
     */
    class DateTextView(context: Context, container: ViewGroup) {
        private val dateFormat = SimpleDateFormat(context.getString(R.string.full_date_format), Locale.getDefault())
        private val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.pageitem_facility_booking_date, container, false)
        val pageitemFacilityBookingDateBinding = PageitemFacilityBookingDateBinding.bind(view)

        private val textView = pageitemFacilityBookingDateBinding.dateText
        fun bind(date: Date) {
            textView.text = dateFormat.format(date)
        }
    }

    class DateViewHolder(private val dateTextView: DateTextView): RecyclerView.ViewHolder(dateTextView.view) {
        internal fun bind(date: Date) {
            dateTextView.bind(date)
        }
    }

    /**
     * One page for each bookable day, in the order of availableDates.
     */
    class DateViewAdapter(val dates: List<Date>): RecyclerView.Adapter<DateViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
            val view = DateTextView(parent.context, parent)
            return DateViewHolder(view)
        }

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            holder.bind(dates[position])
        }

        override fun getItemCount(): Int {
            return dates.size
        }

    }

    /**
     * Lazy so bindingRes is ready before the fee label is read.
     */
    val timeSlotAdapter: TimeSlotAdapter by lazy {
        TimeSlotAdapter(this, bindingRes.txtBookingFee)
    }
    /**
     * Shows each slot as a checkbox, tracks which ones are checked and rewrites the fee label
     * whenever that set changes.
     */
    class TimeSlotAdapter(val context: Context, val priceTag: TextView?): RecyclerView.Adapter<TimeSlotAdapter.ViewHolder>() {
        var timeSlots: List<ClubHouseFacilityTimeSlot> = emptyList()
        var mDiscountPriceAfterNo:Int? = null
        private val inflater = LayoutInflater.from(context)
        /**
         * mutableSetOf keeps insertion order, so the order the user checked slots in decides which
         * ones get the discount.
         */
        val selectedTimeslots = mutableSetOf<ClubHouseFacilityTimeSlot>()

        /**
         * Slots at positions from mDiscountPriceAfterNo onward are charged discountPrice. For
         * example, with a value of 2 and three slots at price 100 and discount 80, the fee is 100
         * + 100 + 80 = 280. With null, every slot is charged its full price.
         */
        fun updatePrice() {
            val fee = if (mDiscountPriceAfterNo == null) {
                Log.d("TAG", "discount price after no = null")
                selectedTimeslots.map{it.price}.sum()
            } else {
                Log.d("TAG", "discount price after no = ${mDiscountPriceAfterNo}")
                selectedTimeslots.mapIndexed { index, timeSlot ->
                    if (index >= (mDiscountPriceAfterNo ?: 0)) {
                        timeSlot.discountPrice
                    } else {
                        timeSlot.price
                    }
                }.sum()
            }
            priceTag?.text = context.resources.getString(R.string.booking_fee_, fee)
        }

        /**
         * Each load clears the selection, so changing the day or the area drops earlier picks and
         * resets the fee.
         */
        fun updateTimeSlots(timeSlots: List<ClubHouseFacilityTimeSlot>, discountPriceAfterNoOfSession:Int?) {
            this.timeSlots = timeSlots
            this.mDiscountPriceAfterNo = discountPriceAfterNoOfSession
            this.selectedTimeslots.removeAll { true }
            notifyDataSetChanged()
            updatePrice()
        }

        inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            lateinit var timeslot:ClubHouseFacilityTimeSlot

            /**
             * The listener also fires when bind sets isChecked. Because bind disables booked and
             * closed slots before changing their check state, those slots are removed rather than
             * added, so only available slots can be selected.
             */
            init {
                (itemView as CheckBox).setOnCheckedChangeListener { button, isChecked ->
                    if (button.isEnabled && isChecked) {
                        selectedTimeslots.add(timeslot)
                    } else {
                        selectedTimeslots.remove(timeslot)
                    }
                    updatePrice()
                }
            }

            fun bind(timeslot: ClubHouseFacilityTimeSlot) {
                // Assigned before the checkbox state changes, so the listener that fires acts on
                // the new slot when a holder is recycled.
                this.timeslot = timeslot

                (itemView as CheckBox).apply {
                    text = timeslot.time

                    when (timeslot.state) {
                        ClubHouseFacilityTimeSlotState.AVAILABLE -> {
                            isEnabled = true
                            isChecked = timeslot in selectedTimeslots
                        }
                        ClubHouseFacilityTimeSlotState.BOOKED -> {
                            isEnabled = false
                            isChecked = true
                        }
                        ClubHouseFacilityTimeSlotState.CLOSE -> {
                            isEnabled = false
                            isChecked = false
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.checkbox_facility_timeslot, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(timeSlots[position])
        }

        override fun getItemCount(): Int {
            return timeSlots.size
        }
    }

    /**
     * At least one slot must be checked; a missing day or area makes it return without a message.
     */
    private fun submit() {
        val selectedDate = availableDates.getOrNull(bindingRes.selectedDate.currentItem)
        val selectedTimeslot = timeSlotAdapter.selectedTimeslots.toList()

        if (selectedTimeslot.isEmpty()) {
            MessageDialog.newErrorInstance(this).setMessage(R.string.plz_select_one).show()
            return
        }

        clubHouseService.doBooking(selectedDate ?: return, selectedTimeslot, facilityAreaId ?: return, submitObserver)
    }

    /**
     * A response with isSuccess false goes through onError, which shows its err text or a generic
     * message and leaves the form open, unlike a failed facility load.
     */
    private val submitObserver = object: ResultListener<DoBookingResponse> {
        override fun onStartFetching() {
            startLoading()
        }

        override fun onError(response: DoBookingResponse?) {
            stopLoading()
            MessageDialog.newErrorInstance(this@ClubHouseBookingActivity).setMessage(response?.err ?: resources.getString(R.string.loading_error)).show()
        }

        override fun onSuccess(response: DoBookingResponse) {
            stopLoading()
            if (response.isSuccess) {
                val paymentId = response.PaymentId
                bookingRefNo = response.BookingGroupId
                val intent = Intent(this@ClubHouseBookingActivity, PaymentActivity::class.java)
                intent.putExtra(PaymentActivity.EXTRA_PAYMENT_ID, paymentId)
                intent.putExtra(PaymentActivity.EXTRA_PAYMENT_FORM_BOOKING, true)
                paymentResultLauncher.launch(intent)
            } else {
                onError(response)
            }
        }

    }

    /**
     * Enables the prev and next buttons by position. When no area id is set, it returns after
     * updating them, without fetching slots; with no day in the advance window it returns at once.
     */
    fun dateSelect(currentDateIndex: Int) {
        val currentDate = availableDates.getOrNull(currentDateIndex) ?: return


        bindingRes.btnPrevDate?.isEnabled = currentDateIndex > 0
        bindingRes.btnNextDate?.isEnabled = currentDateIndex < availableDates.size - 1



        // Loads slots for the current area and day; on success the adapter's data is replaced and
        // its selection cleared.
        clubHouseService.getFacilityTimeSlots(facilityAreaId ?: return, currentDate, object: ResultListener<List<ClubHouseFacilityTimeSlot>> {
            override fun onStartFetching() {
                startLoading()
            }

            override fun onError(response: List<ClubHouseFacilityTimeSlot>?) {
                this@ClubHouseBookingActivity.onError()
            }

            override fun onSuccess(timeslots: List<ClubHouseFacilityTimeSlot>) {
                timeSlotAdapter.updateTimeSlots(timeslots,mDiscountPriceAfterNo)
                stopLoading()
            }
        })
    }

    companion object {
        const val TAG = "ClubHouseBookingActivity"

        const val EXTRA_FACILITY_ID = "facility_id"
        /**
         * Debounce window in milliseconds for page changes in the date pager.
         */
        const val DATE_CHANGE_DELAY = 50L
    }
}
