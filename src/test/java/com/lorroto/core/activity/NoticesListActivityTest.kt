/*
 * Drives NoticesListActivity under Robolectric for a signed-in seed device and checks the four
 * category tabs, which notices land in each, and the empty state. open builds the activity and
 * waits until the ViewPager2 has an adapter. tab selects a tab and waits for its fragment, looked
 * up by the tag "f" plus the position. titles renders every adapter row to read its title. Call
 * open before tab, because the pages' fragments only exist once the pager has its adapter.
 */
package com.lorroto.core.activity

import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.adapter.EventNoticeListAdapter
import com.lorroto.core.adapter.NoticeListAdapter
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The estate notices by category: GetNotice → Room → the four tabs. */
@RunWith(RobolectricTestRunner::class)
class NoticesListActivityTest {

    @Before
    fun signedInDevice() {
        // Read only for its side effect; the value is discarded.
        TestPortal.portal
        // Stored before any activity is built, so every test starts from the same signed-in
        // device.
        LorroToPreference(RuntimeEnvironment.getApplication()).deviceId = "seed-device-chan"
    }

    /** The page of the tab at position, once the user has picked that tab. */
    private fun tab(activity: NoticesListActivity, position: Int): View {
        activity.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(position)!!.select()
        // Selecting the tab only starts the page switch, and the fragment's view appears later.
        // Without this wait, the !! lookups below would throw.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f$position")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f$position")!!.view!!
    }

    private fun titles(page: View): List<String> {
        val list = page.findViewById<AbsListView>(R.id.list)!!
        // Builds each row through getView with a null convertView rather than reading on-screen
        // children, so every item counts even before layout. An empty adapter gives an empty list.
        return (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.item_title)!!.text.toString()
        }
    }

    private fun open(): NoticesListActivity {
        val activity = Robolectric.buildActivity(NoticesListActivity::class.java).setup().get()
        // The pager's adapter is set some time after setup; tab depends on it being there.
        idleUntil { activity.findViewById<ViewPager2>(R.id.viewPager)!!.adapter != null }
        return activity
    }

    @Test
    fun noticesAreBrowsedByCategoryNewestFirst() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)!!
        // Labels are compared in position order, which fixes the indices passed to tab: 0 general,
        // 1 facilities, 2 clubhouse, 3 events.
        assertEquals(listOf(R.string.general_notice, R.string.facilities_notice, R.string.clubhouse_notice, R.string.event_notice)
            .map { activity.getString(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("緊急停水通知", "大廈外牆清洗"), titles(tab(activity, 0)))
        // the facility notice's posting window has ended
        val facility = tab(activity, 1)
        assertEquals(emptyList<String>(), titles(facility))
        // An empty category shows the no_notice text, visibly, in place of rows.
        val empty = facility.findViewById<TextView>(R.id.txtEmptyMessage)!!
        assertEquals(activity.getString(R.string.no_notice), empty.text.toString())
        assertEquals(View.VISIBLE, empty.visibility)
    }

    @Test
    fun eachNoticeLandsInTheTabOfItsCategory() {
        val activity = open()
        val clubhouse = tab(activity, 2)
        assertEquals(listOf("會所泳池開放時間"), titles(clubhouse))
        // Clubhouse rows use NoticeListAdapter, while the events tab below uses
        // EventNoticeListAdapter.
        assertTrue(clubhouse.findViewById<AbsListView>(R.id.list)!!.adapter is NoticeListAdapter)
        // With a row present, the empty message is GONE, not merely blank.
        assertEquals(View.GONE, clubhouse.findViewById<TextView>(R.id.txtEmptyMessage)!!.visibility)
        val events = tab(activity, 3)
        assertEquals(listOf("春季嘉年華"), titles(events))
        assertTrue(events.findViewById<AbsListView>(R.id.list)!!.adapter is EventNoticeListAdapter)
    }
}
