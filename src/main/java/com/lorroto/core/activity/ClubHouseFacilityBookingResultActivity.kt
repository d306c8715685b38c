/*
 * Shows the outcome of a clubhouse booking attempt. setupBody reads a success flag and a reference
 * number from the extras, shows the success or failure panel, and shows the reference row only for
 * a non-blank number. OK opens ClubHouseBookingDetailActivity with that reference as its booking
 * ID, then finishes.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.lorroto.core.R
import com.lorroto.core.databinding.ActivityFacilityBookingResultBinding

class ClubHouseFacilityBookingResultActivity: BaseActivity() {

    override val layoutId: Int = R.layout.activity_facility_booking_result

    override val bindingRes: ActivityFacilityBookingResultBinding by lazy {
        ActivityFacilityBookingResultBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupBody() {
        setTitle(resources.getString(R.string.Clubhouse))

        // Missing extras default to false and empty, so the failure panel shows and the reference
        // row hides.
        val isSuccess = intent.extras?.getBoolean(EXTRA_KEY_IS_SUCCESS, false) ?: false
        val refNo = intent.extras?.getString(EXTRA_KEY_REF_NO, "") ?: ""

        if (isSuccess) {
            bindingRes.bookingSuccess.visibility = View.VISIBLE
            bindingRes.bookingFailed.visibility = View.GONE
        } else {
            bindingRes.bookingSuccess.visibility = View.GONE
            bindingRes.bookingFailed.visibility = View.VISIBLE
        }

        if (!refNo.isBlank()) {
            bindingRes.txtReferenceNo.text = refNo
            bindingRes.bookingRef.visibility = View.VISIBLE
            bindingRes.txtReferenceNo.visibility = View.VISIBLE
        } else {
            bindingRes.bookingRef.visibility = View.GONE
            bindingRes.txtReferenceNo.visibility = View.GONE
        }

        // With a blank reference there is nothing to look up, so OK only closes this screen.
        bindingRes.btnOk.setOnClickListener {
            if (!refNo.isBlank()) {
                val intent = Intent(this, ClubHouseBookingDetailActivity::class.java)
                intent.putExtra(ClubHouseBookingDetailActivity.EXTRA_BOOKING_ID, refNo)
                startActivity(intent)
            }
            finish()
        }
    }

    companion object {

        const val EXTRA_KEY_IS_SUCCESS = "extra_key_is_success"

        const val EXTRA_KEY_REF_NO = "extra_key_ref_no"
    }
}
