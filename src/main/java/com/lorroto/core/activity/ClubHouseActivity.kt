/*
 * Shows a three-tab clubhouse screen with facilities, the user's booking records and clubhouse
 * notices. setupBody starts a loading state and fires three service requests; each listener stores
 * its result and calls setContents, which returns early until all three lists are set and then
 * builds the pager and tab titles. Any request error stops loading and shows an error dialog whose
 * OK button finishes the activity. Facility cells open the booking screen with the facility id,
 * and booking rows open a detail screen with the whole record serialized to JSON.
 */
package com.lorroto.core.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.adapter.NoticeListAdapter
import com.lorroto.core.databinding.ActivityPagerBinding
import com.lorroto.core.databinding.GriditemPolaroidBinding
import com.lorroto.core.databinding.ListitemBookingRecordBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.fragment.ListingFragment
import com.lorroto.model.facility.ClubHouseBookingRecordStatus
import com.lorroto.model.facility.FacilitiesInfo
import com.lorroto.model.facility.Facility
import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeCategoryEnum
import com.lorroto.service.IClubHouseService
import com.lorroto.service.INoticeService
import com.lorroto.service.ResultListener
import com.lorroto.viewmodel.ClubHouseFacilityArea
import com.lorroto.viewmodel.ClubhouseBookingRecord
import com.lorroto.viewmodel.ClubhouseFacility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ClubHouseActivity : Hilt_ClubHouseActivity() {

    companion object {
        const val TAG = "ClubHouseActivity"
    }

    // region boilerplate
    override val layoutId: Int
        get() = R.layout.activity_pager

    /**
     * Inflated once on first use, so every reader of bindingRes gets the same binding.
     */
    override val bindingRes: ActivityPagerBinding by lazy {
        ActivityPagerBinding.inflate(LayoutInflater.from(this))
    }

    // endregion

    @Inject
    lateinit var clubHouseService: IClubHouseService

    /**
     * Assigned only in facilityObserver.onSuccess; setContents checks isInitialized before reading
     * it, since reading an unset lateinit throws.
     */
    lateinit var facilities: List<ClubhouseFacility>

    /**
     * Assigned only in bookingObserver.onSuccess, and guarded in setContents the same way as
     * facilities.
     */
    lateinit var bookingRecords: List<ClubhouseBookingRecord>

    @Inject
    lateinit var noticeService: INoticeService

    /**
     * Holds the CLUBHOUSE category from the notice response, or an empty list when the map lacks
     * that key, so the notices tab still counts as loaded.
     */
    lateinit var notices: List<Notice>

    /**
     * Filled from the facility response with null treated as false; it only decides whether tab 0
     * gets a warning showing mSettlementMsg.
     */
    var mIsSettlementHour: Boolean = false
    var mSettlementMsg: String = ""

    /**
     * Shared by all three listeners, so a failure in any request ends the screen instead of
     * showing a partly loaded pager.
     */
    private fun onLoadError() {
        Log.d(TAG, "$TAG got error")
        stopLoading()
        MessageDialog.newErrorInstance(this).setOkOnClickListener {
            finish()
        }.show()
    }

    val facilityObserver = object : ResultListener<FacilitiesInfo<List<Facility>>> {
        override fun onError(response: FacilitiesInfo<List<Facility>>?) {
            Log.d(TAG, "get clubhouse facility fail")
            onLoadError()
        }

        override fun onSuccess(response: FacilitiesInfo<List<Facility>>) {
            // Null fields from the response fall back to false and an empty message, so the
            // warning stays off unless the flag is explicitly true.
            mIsSettlementHour = response.isSettlementHour ?: false
            mSettlementMsg = response.settlementMsg ?: ""
            facilities = response.listObj.map {
                it.facilityToClubHouseFacility()
            }
            Log.d(TAG, "get clubhouse facility success")
            // May return without building anything if bookings or notices have not arrived yet.
            setContents()
        }
    }

    val bookingObserver = object : ResultListener<List<ClubhouseBookingRecord>> {
        override fun onError(response: List<ClubhouseBookingRecord>?) {
            Log.d(TAG, "get clubhouse booking fail")
            onLoadError()
        }

        override fun onSuccess(result: List<ClubhouseBookingRecord>) {
            bookingRecords = result
            Log.d(TAG, "get clubhouse booking success")
            setContents()
        }
    }

    val clubhouseNoticeObserver =
        object : ResultListener<Map<NoticeCategoryEnum, List<Notice>>> {

        override fun onError(response: Map<NoticeCategoryEnum, List<Notice>>?) {
            Log.d(TAG, "get clubhouse notices fail")
            onLoadError()
        }

        override fun onSuccess(response: Map<NoticeCategoryEnum, List<Notice>>) {
            Log.d(TAG, "get clubhouse notices success")
            // A missing CLUBHOUSE key takes the run branch, so notices is always assigned before
            // setContents runs.
            response[NoticeCategoryEnum.CLUBHOUSE]?.also {
                notices = it
            } ?: run {
                notices = emptyList()
            }
            setContents()
        }
    }

    /**
     * Builds the UI only once all three responses are in, whatever order they arrive in. Example:
     * facilities arrive first and the call returns at the bookingRecords check; notices arrive
     * next and the call again returns there; bookings arrive last, every check passes, and the
     * pager is built.
     */
    fun setContents() {

        if (!::facilities .isInitialized) return

        if (!::bookingRecords .isInitialized) return
        if (!::notices .isInitialized) return

        val tabLayout = bindingRes.tabs
        val viewPager = bindingRes.viewPager

        stopLoading()
        // Positions map as 0 facilities, 1 booking records and 2 notices; the tab titles below use
        // the same mapping.
        viewPager.adapter = object : FragmentStateAdapter(this@ClubHouseActivity) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                // Only the booking-record tab uses the single-column layout; facilities and
                // notices both use the two-column layout.
                val layoutId = when(position) {
                    1 -> R.layout.layout_listing
                    else -> R.layout.layout_2cols_listing
                }
                val adapter: ArrayAdapter<*> = when(position) {
                    1 -> BookingRecordListAdapter(
                        this@ClubHouseActivity, bookingRecords)
                    2 -> NoticeListAdapter(this@ClubHouseActivity, notices)
                    else -> FacilityListAdapter(this@ClubHouseActivity, facilities)
                }
                // The message each ListingFragment shows when its adapter has no items.
                val emptyMsg = when(position) {
                    1 -> R.string.no_facility_record
                    2 -> R.string.no_notice
                    else -> R.string.coming_soon
                }

                // The settlement warning goes only to the facilities tab (position 0), and only
                // while mIsSettlementHour is true; other tabs get null.
                return ListingFragment(
                    adapter, layoutId,
                    warning = if (position == 0 && mIsSettlementHour) mSettlementMsg else null,
                    emptyMessageTextId = emptyMsg
                )
            }
        }
        // attach links tab selection to pager swipes and labels each tab with the same position
        // mapping as createFragment.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                1 -> getString(R.string.booking_record)
                2 -> getString(R.string.clubhouse_notification)
                else -> getString(R.string.clubhouse_facility)
            }
        }.attach()
    }

    /**
     * The three requests are independent, and setContents does not rely on the order in which
     * their callbacks complete.
     */
    override fun setupBody() {
        title = getString(R.string.Clubhouse)
        startLoading()

        clubHouseService.getFacilities(facilityObserver)
        clubHouseService.getBookingRecords(bookingObserver)
        noticeService.getAllNotices(clubhouseNoticeObserver)
    }

    /**
     * Copies the facility's id, name, image, advance window and discount session count, passes a
     * fixed 0 in the seventh position, and reduces each area to its id and name.
     */
    private fun Facility.facilityToClubHouseFacility(): ClubhouseFacility {
        return ClubhouseFacility(
            this.facilityId,
            this.facilityName,
            this.facilityImage,
            this.advanceFrom,
            this.advanceTo,
            this.discountPriceAfterNoOfSession,
            0,
            areas =
                this.facilityArea.map {
                    ClubHouseFacilityArea(
                        it.facilityAreaId,
                        it.facilityName
                    )
                }
        )

    }

    /**
     * Grid adapter for facility cells; a click opens ClubHouseBookingActivity for the tapped
     * facility.
     */
    class FacilityListAdapter(context: Context, val facilities: List<ClubhouseFacility>) :
        ArrayAdapter<ClubhouseFacility>(
        context,
        R.layout.griditem_polaroid,
        facilities
    ), View.OnClickListener {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val item: ClubhouseFacility = facilities[position]
            // The click listener is attached only when a new view is inflated; recycled views
            // already have it and get a fresh tag below.
            val view = convertView ?: inflater.inflate(
                R.layout.griditem_polaroid, parent, false
            ).also { nonNullView ->
                nonNullView.setOnClickListener(this@FacilityListAdapter)
            }

            GriditemPolaroidBinding.bind(view).apply {
                this.itemImg.let { img ->
                    Glide.with(context)
                        .load(item.imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_placeholder)
                        .into(img)
                }

                this.itemTitle.text = item.Name
            }

            // The tag carries the currently bound item, so onClick always reads the facility now
            // shown in the recycled cell.
            view.tag = item
            return view
        }

        /**
         * A view whose tag is missing or is not a ClubhouseFacility is ignored.
         */
        override fun onClick(v: View?) {
            val item = v?.tag
            (item as? ClubhouseFacility)?.also {
                val intent = Intent(context, ClubHouseBookingActivity::class.java)
                intent.putExtra(ClubHouseBookingActivity.EXTRA_FACILITY_ID, it.id)
                context.startActivity(intent)
            }
        }
    }

    /**
     * List adapter for the user's booking records; each row shows the facility, date, time, fee
     * and a status section.
     */
    class BookingRecordListAdapter(context: Context, val bookingRecords: List<ClubhouseBookingRecord>) :
        ArrayAdapter<ClubhouseBookingRecord>(
            context,
            R.layout.listitem_booking_record,
            bookingRecords
        ) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val gson = Gson()
        val glide = Glide.with(context)

        /**
         * Exits early unless the tag is a ClubhouseBookingRecord, then serializes the whole record
         * with Gson and passes it as a string extra to the detail screen.
         */
        val itemOnClickListener = View.OnClickListener { view ->
            (view?.tag as? ClubhouseBookingRecord)?:return@OnClickListener
            val detailJson = gson.toJson(view.tag)

            val mIntent = Intent(context, ClubHouseBookingDetailActivity::class.java)
            mIntent.putExtra(ClubHouseBookingDetailActivity.EXTRA_BOOKING_DETAIL_JSON, detailJson)
            context.startActivity(mIntent)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item: ClubhouseBookingRecord = bookingRecords[position]
            // As in the facility adapter, only newly inflated rows get the listener, and the tag
            // is reset on every bind.
            var view = convertView ?: inflater.inflate(
                R.layout.listitem_booking_record, parent, false
            ).also {
                it.setOnClickListener(itemOnClickListener)
            }

            ListitemBookingRecordBinding.bind(view).apply {
                this.facilityIcon.let {
                    // A null or empty icon URL hides the icon entirely; otherwise it is made
                    // visible again, since a recycled row may have hidden it.
                    if (item.facilityIcon.isNullOrEmpty()) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        glide.load(item.facilityIcon).into(it)
                    }
                }
                this.txtFacilityName.text = item.FacilityName
                this.recordDate.text = item.date
                this.recordPeriods.text = item.time
                this.recordAmount.text = context.resources.getString(R.string.booking_fee_, item.amount)
                // At most one group is shown: ACTIVE uses activeGroup, EXPIRED, FAIL and CANCEL
                // share expiredGroup, and USED uses usedGroup; any other status hides all three.
                this.activeGroup.isVisible = item.status == ClubHouseBookingRecordStatus.ACTIVE
                this.expiredGroup.isVisible = item.status == ClubHouseBookingRecordStatus.EXPIRED || item.status == ClubHouseBookingRecordStatus.FAIL || item.status == ClubHouseBookingRecordStatus.CANCEL
                this.usedGroup.isVisible = item.status == ClubHouseBookingRecordStatus.USED

                // status icon
                when (item.status) {
                    ClubHouseBookingRecordStatus.EXPIRED -> this.expiredIcon.setText(R.string.expired)
                    ClubHouseBookingRecordStatus.CANCEL -> this.expiredIcon.setText(R.string.canceled)
                    ClubHouseBookingRecordStatus.FAIL -> this.expiredIcon.setText(R.string.icon_fail)
                    else -> {}
                }
            }
            view.tag = item
            return view
        }
    }
}
