/*
 * Shows one notice in detail, read either by id from the local database or from a JSON extra.
 * setupBody picks the source from the intent extras and passes the resulting Notice to
 * setupContent. setupContent fills the text views and hides blank ones, builds an image pager that
 * has one indicator dot per image when there is more than one image, and shows the emergency bar
 * only for emergency notices. Every failure path goes through errorAndClose, which ends the
 * activity once the user dismisses the dialog.
 */
package com.lorroto.core.activity

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.adapter.ImagePagerAdapter
import com.lorroto.core.databinding.ActivityDetailsPageBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.database.AppDatabase
import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeCategoryEnum
import com.lorroto.model.notice.NoticeTypeEnum
import com.lorroto.service.INoticeService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import javax.inject.Inject

@AndroidEntryPoint
class NoticeDetailActivity : Hilt_NoticeDetailActivity() {
    @Inject
    lateinit var db: AppDatabase

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var noticeService: INoticeService

    /**
     * parseDateFormat reads postFromDate with seconds, and displayDateFormat writes the same
     * moment back without the seconds.
     */
    val parseDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val displayDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    override val layoutId: Int
        get() = R.layout.activity_details_page

    override val bindingRes: ActivityDetailsPageBinding by lazy {
        ActivityDetailsPageBinding.inflate(LayoutInflater.from(this))
    }

    val imageIndicatorDrawableOn: Drawable by lazy {
        resources.getDrawable(R.drawable.ic_baseline_circle_brown)
    }
    val imageIndicatorDrawableOff: Drawable by lazy {
        resources.getDrawable(R.drawable.ic_baseline_circle_white)
    }

    fun setupContent(notice: Notice) {
        // If postFromDate does not match parseDateFormat, parse throws a ParseException, so none
        // of the views below are filled.
        val formattedAnnounce: String =
            displayDateFormat.format(parseDateFormat.parse(notice.postFromDate))
        bindingRes.txtDetailDatetime.textOrHide(formattedAnnounce)
        bindingRes.txtDetailTitle.textOrHide(notice.noticeTitle)
        bindingRes.txtDetailDateRange.textOrHide(notice.getDisplayDateRange())
        bindingRes.txtDetailTimeRange.textOrHide(notice.getDisplayTime())
        bindingRes.txtDetailLocations.textOrHide(notice.location)
        bindingRes.txtDetailContent.textOrHide(notice.content)
        // With no images, both the pager and the dot row are hidden.
        if (notice.images.isEmpty()) {
            bindingRes.imagesViews.visibility = View.GONE
            bindingRes.imageIndicator.visibility = View.GONE
        } else {
            bindingRes.imagesViews.visibility = View.VISIBLE
            val indicatorViews: List<ImageView>?
            if (notice.images.size > 1) {
                bindingRes.imageIndicator.visibility = View.VISIBLE
                // One indicator dot per image
                indicatorViews = notice.images.map { _ ->
                    ImageView(this).apply {
                        // Each dot starts in the off state until onPageSelected marks the current
                        // page.
                        setImageDrawable(imageIndicatorDrawableOff)
                        // Dots are added inside map in image order, so dot index i matches pager
                        // page i.
                        bindingRes.imageIndicator.addView(this)
                    }
                }
            } else {
                // A single image gets no dots, and a null list makes the page callback do nothing.
                indicatorViews = null
                bindingRes.imageIndicator.visibility = View.GONE
            }
            bindingRes.imagesViews.adapter = ImagePagerAdapter(notice.images)
            bindingRes.imagesViews.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Log.d(TAG, "onPageSelected: $position")
                    // With 3 images and position 1, dot 1 gets the on drawable and dots 0 and 2
                    // get the off drawable.
                    indicatorViews?.forEachIndexed { index, imageView ->
                        imageView.setImageDrawable(if (index == position) imageIndicatorDrawableOn else imageIndicatorDrawableOff)
                    }
                }
            })
        }
        // Only the EMERGENCY type shows the bar and label, and every other type hides both.
        if (notice.noticeType == NoticeTypeEnum.EMERGENCY) {
            bindingRes.emergencyIndicatorBar?.visibility = View.VISIBLE
            bindingRes.txtEmergencyIndicator?.visibility = View.VISIBLE
        } else {
            bindingRes.emergencyIndicatorBar.visibility = View.GONE
            bindingRes.txtEmergencyIndicator.visibility = View.GONE
        }
    }

    /**
     * The error dialog's OK button calls finish, so the user returns to the previous screen.
     */
    private fun errorAndClose() {
        MessageDialog.newErrorInstance(this@NoticeDetailActivity).setMessage(R.string.loading_error)
            .setOkOnClickListener { finish() }.show()
    }

    /**
     * The id extra takes precedence over the content extra, and if neither is present the error
     * dialog is shown.
     */
    override fun setupBody() {
        setTitle(getString(R.string.notice_detail))
        val noticeId = intent.getStringExtra(EXTRA_NOTICE_ID)
        val noticeContent = intent.getStringExtra(EXTRA_NOTICE_CONTENT)
        Log.d(TAG, "Notice Id: $noticeId")
        if (noticeId != null) {
            var shown = false
            // A notice not stored yet comes with the notices fetched now; one already stored shows once.
            // A failed read shows the error, and the fetch then shows no second one.
            db.noticeDao.getSingleAsync(noticeId).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shown = true; setupContent(it) }, { shown = true; errorAndClose() })
            // onSuccess is left empty, so only a failed fetch acts here.
            noticeService.getAllNotices(object : ResultListener<Map<NoticeCategoryEnum, List<Notice>>> {
                override fun onSuccess(response: Map<NoticeCategoryEnum, List<Notice>>) {}

                override fun onError(response: Map<NoticeCategoryEnum, List<Notice>>?) {
                    // shown is still false only if the database read has delivered neither a
                    // notice nor an error.
                    if (!shown) errorAndClose()
                }
            })
        } else if (noticeContent != null) {
            // Malformed JSON makes fromJson throw instead of returning null, and only a null
            // result reaches the else branch.
            val notice = gson.fromJson(noticeContent, Notice::class.java)
            if (notice != null) {
                setupContent(notice)
            } else {
                errorAndClose()
            }
        } else {
            errorAndClose()
        }
    }

    companion object {
        private const val TAG = "NoticeDetailActivity"
        /**
         * Intent extra keys, where a caller supplies either a notice id or a whole notice as JSON.
         */
        val EXTRA_NOTICE_ID = "notice_id"
        val EXTRA_NOTICE_CONTENT = "notice_content"

        // Shows the text, or hides the view when the text is blank
        fun TextView?.textOrHide(text: String) {
            // Blank covers empty and whitespace-only text, and the safe calls make a null view a
            // no-op.
            if (text.isNotBlank()) {
                this?.text = text
                this?.visibility = View.VISIBLE
            } else {
                this?.visibility = View.GONE
            }
        }
    }
}
