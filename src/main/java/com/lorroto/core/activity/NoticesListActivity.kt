/*
 * Lists notices in tabs, one tab per category. setupBody asks the notice service for all notices,
 * with this activity as the listener. On success, the category keys of the response set how many
 * tabs there are and their order. Each tab's list, however, comes from the database's notices read
 * by post-from date and filtered by that category. On error, loading stops and an error dialog
 * appears.
 */
package com.lorroto.core.activity

import android.util.Log
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lorroto.core.R
import com.lorroto.core.adapter.EventNoticeListAdapter
import com.lorroto.core.adapter.NoticeListAdapter
import com.lorroto.core.databinding.ActivityPagerBinding
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.core.fragment.ListingFragment
import com.lorroto.database.AppDatabase
import com.lorroto.model.notice.Notice
import com.lorroto.model.notice.NoticeCategoryEnum
import com.lorroto.service.INoticeService
import com.lorroto.service.ResultListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@AndroidEntryPoint
class NoticesListActivity : Hilt_NoticesListActivity(), ResultListener<Map<NoticeCategoryEnum, List<Notice>>> {

    @Inject
    lateinit var db: AppDatabase

    @Inject
    lateinit var noticeService: INoticeService

    override val layoutId: Int
        get() = R.layout.activity_pager

    override val bindingRes: ActivityPagerBinding by lazy {
        ActivityPagerBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupBody() {
        setTitle(getString(R.string.estate_notice))
        noticeService.getAllNotices(this)
    }

    /**
     * Called through the listener, this switches on the base class's loading state.
     */
    override fun onStartFetching() {
        super.startLoading()
    }

    override fun onSuccess(notices: Map<NoticeCategoryEnum, List<Notice>>) {
        // The key order fixes the tab positions, and both the fragment adapter and the tab titles
        // index into this list.
        val noticeTypes = notices.keys.toList()
        val tabs = bindingRes.tabs
        val viewPager = bindingRes.viewPager
        // Both views can be null in the binding, and without either one nothing below runs,
        // including stopLoading.
        if (tabs == null || viewPager == null) {
            return
        }
        stopLoading()
        // Every emission of the database stream builds a new pager adapter and attaches a new tab
        // mediator.
        db.noticeDao.allByPostFromDateAsync
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ noticeList ->
                viewPager.adapter = object : FragmentStateAdapter(this) {
                    override fun createFragment(position: Int): Fragment {
                        // With keys [FACILITY, EVENTS], position 1 keeps only EVENTS notices, and
                        // those use EventNoticeListAdapter.
                        val listing = noticeList.filter { it.noticeCategory == noticeTypes[position]}
                        val adapter: ArrayAdapter<*> = when (noticeTypes[position]) {
                            NoticeCategoryEnum.EVENTS -> {
                                EventNoticeListAdapter(this@NoticesListActivity, listing )
                            }
                            else -> {
                                NoticeListAdapter(this@NoticesListActivity, listing )
                            }
                        }
                        // R.string.no_notice is passed as the empty message text for every tab.
                        return ListingFragment.create(adapter, emptyMessageTextId = R.string.no_notice)
                    }

                    override fun getItemCount(): Int {
                        return noticeTypes.size
                    }

                }
                // The titles follow the same key order as the pages, and any category without a
                // case gets the general title.
                TabLayoutMediator(tabs, viewPager) { tab, position ->
                    tab.text = when (noticeTypes[position]) {
                        NoticeCategoryEnum.FACILITY -> getString(R.string.facilities_notice)
                        NoticeCategoryEnum.CLUBHOUSE -> getString(R.string.clubhouse_notice)
                        NoticeCategoryEnum.EVENTS -> getString(R.string.event_notice)
                        NoticeCategoryEnum.CLASSES -> getString(R.string.interest_class_notice)
                        else -> getString(R.string.general_notice)
                    }
                }.attach()
            }, { error ->
                Log.e("NoticesListActivityChecking", "error = $error")
            })

    }

    /**
     * The partial map passed to onError is ignored, and the dialog is shown without a message set
     * here.
     */
    override fun onError(notices: Map<NoticeCategoryEnum, List<Notice>>?) {
        stopLoading()
        MessageDialog.newErrorInstance(this).show()
    }

}
