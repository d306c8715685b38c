/*
 * Shows one clubhouse booking's details, taken either from a JSON extra or fetched by ID.
 * setupBody prefers the JSON extra and parses it with the injected Gson. Otherwise it asks
 * ClubHouseService for the record named by EXTRA_BOOKING_ID and shows loading while the request
 * runs. Both paths end in setupBookingData, which fills the text fields, toggles three status
 * badge pairs and loads the facility icon with Glide. If neither extra has a value, or the fetch
 * reports an error, onError shows an error dialog that closes the screen on OK.
 */
package com.lorroto.core.activity

import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityFacilityBookingDetailBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.model.facility.ClubHouseBookingRecordStatus
import com.lorroto.service.ResultListener
import com.lorroto.service.impl.ClubHouseService
import com.lorroto.viewmodel.ClubhouseBookingRecord

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ClubHouseBookingDetailActivity: Hilt_ClubHouseBookingDetailActivity() {

    @Inject
    lateinit var clubHouseService: ClubHouseService

    @Inject
    lateinit var gson: Gson

    override val layoutId: Int = R.layout.activity_facility_booking_detail

    override val bindingRes: ActivityFacilityBookingDetailBinding by lazy {
        ActivityFacilityBookingDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupBody() {
        setTitle(resources.getString(R.string.Clubhouse))
        val json = intent?.getStringExtra(EXTRA_BOOKING_DETAIL_JSON)

        // A non-empty JSON extra wins over the ID; an empty string falls through to the ID branch
        // just like a missing extra.
        if (json?.isNotEmpty() == true) {
            val bookingRecord = gson.fromJson(json, ClubhouseBookingRecord::class.java)
            setupBookingData(bookingRecord!!)
        } else {
            val id = intent?.getStringExtra(EXTRA_BOOKING_ID)
            if (id?.isNotEmpty() == true) {
                // onStartFetching shows loading, and both outcomes stop it before acting, so the
                // loading state clears however the request ends.
                clubHouseService.getBookingRecord(id, object: ResultListener<ClubhouseBookingRecord> {
                    override fun onStartFetching() {
                        startLoading()
                    }

                    override fun onError(response: ClubhouseBookingRecord?) {
                        stopLoading()
                        this@ClubHouseBookingDetailActivity.onError()
                    }

                    override fun onSuccess(response: ClubhouseBookingRecord) {
                        stopLoading()
                        setupBookingData(response)
                    }
                })
            } else {
                // Neither extra has a value, so there is nothing to show.
                onError()
            }
        }
    }

    fun setupBookingData(bookingRecord: ClubhouseBookingRecord) {
        bindingRes.txtBookingRef.text = bookingRecord.refNo
        bindingRes.txtBookingDetailHeader.text = bookingRecord.FacilityName
        bindingRes.txtFacilityName.text = bookingRecord.FacilityName
        bindingRes.txtBookingDate.text = bookingRecord.date
        bindingRes.txtBookingTime.text = bookingRecord.time
        // Formats to one decimal place using the device's default locale, e.g. an amount of 12.34
        // shows "$12.3".
        bindingRes.txtBookingFee.text = String.format("$%.1f", bookingRecord.amount)

        // Each label and icon pair shows only for its statuses: ACTIVE uses confirmed, EXPIRED,
        // FAIL and CANCEL share the expired pair, and USED uses used; any other status hides all
        // three.
        val activeIconVisibility = if (bookingRecord.status == ClubHouseBookingRecordStatus.ACTIVE) View.VISIBLE else View.GONE
        val expiredIconVisibility = if (bookingRecord.status == ClubHouseBookingRecordStatus.EXPIRED
            || bookingRecord.status == ClubHouseBookingRecordStatus.FAIL
            || bookingRecord.status == ClubHouseBookingRecordStatus.CANCEL) View.VISIBLE else View.GONE
        val usedIconVisibility = if (bookingRecord.status == ClubHouseBookingRecordStatus.USED) View.VISIBLE else View.GONE

        bindingRes.bookingStateConfirmed.visibility = activeIconVisibility
        bindingRes.activeIcon.visibility = activeIconVisibility

        bindingRes.bookingStateExpired.visibility = expiredIconVisibility
        bindingRes.expiredIcon.visibility = expiredIconVisibility

        bindingRes.bookingStateUsed.visibility = usedIconVisibility
        bindingRes.usedIcon.visibility = usedIconVisibility

        // The expired pair serves three statuses, so its text is relabelled per status; for the
        // other statuses it is already hidden, so its text stays unchanged.
        when (bookingRecord.status) {
            ClubHouseBookingRecordStatus.EXPIRED -> {
                bindingRes.expiredIcon.setText(R.string.expired)
                bindingRes.bookingStateExpired.setText(R.string.expired)
            }
            ClubHouseBookingRecordStatus.CANCEL -> {
                bindingRes.expiredIcon.setText(R.string.canceled)
                bindingRes.bookingStateExpired.setText(R.string.canceled)
            }
            ClubHouseBookingRecordStatus.FAIL -> {
                bindingRes.expiredIcon.setText(R.string.icon_fail)
                bindingRes.bookingStateExpired.setText(R.string.icon_fail)
            }
            else -> {}
        }

        bindingRes.bookingNoticeTxt.text = bookingRecord.notice


        // An empty facilityIcon hides the image. Otherwise Glide loads it into the view, tied to
        // this activity's lifecycle.
        if (bookingRecord.facilityIcon.isEmpty()) {
            bindingRes.imgFacilityIcon.visibility = View.GONE
        } else {
            bindingRes.imgFacilityIcon.visibility = View.VISIBLE
            Glide.with(this)
                .load(bookingRecord.facilityIcon)
                .into(bindingRes.imgFacilityIcon)
        }
    }

    /**
     * Used both when no extra has a value and when the fetch fails; tapping OK finishes this
     * screen.
     */
    fun onError() {
        MessageDialog.newErrorInstance(this)
            .setOkOnClickListener { finish() }
            .show()
    }

    companion object {

        private const val TAG = "ClubHouseBookingDetailActivity"

        /**
         * Key for a ClubhouseBookingRecord serialized as JSON; when it is present, no service
         * fetch is made.
         */
        const val EXTRA_BOOKING_DETAIL_JSON = "EXTRA_BOOKING_DETAIL_JSON"

        /**
         * Key for the booking ID used when no JSON is given;
         * ClubHouseFacilityBookingResultActivity passes its reference number here.
         */
        const val EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
    }
}
