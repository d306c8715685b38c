/*
 * Drives the interest classes screens end to end with a device id already stored. The list loads
 * its one class, and tapping that row starts the class detail. Tapping the class's first notice
 * then starts the notice detail. Each activity is built from the intent the one before it started,
 * so the three screens can only be built in this order.
 */
package com.lorroto.core.activity

import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The interest classes (GetClasses), a class's notices and one of them in detail. */
@RunWith(RobolectricTestRunner::class)
class InterestClassesListActivityTest {

    @Before
    fun signedInDevice() {
        TestPortal.portal
        // Stores a device id before any activity is built, so the screens' requests go out as a
        // signed-in device.
        LorroToPreference(RuntimeEnvironment.getApplication()).deviceId = "seed-device-chan"
    }

    /**
     * Asks the adapter for a fresh row view at position and clicks it, so the row's own click
     * handler starts the next screen. Returns the row's title view so the caller can check its
     * text.
     */
    private fun tapItem(list: AbsListView, position: Int): TextView {
        val item = list.adapter.getView(position, null, list)
        item.performClick()
        return item.findViewById(R.id.item_title)!!
    }

    @Test
    fun classesAreBrowsedAndAClassNoticeOpens() {
        val classes = Robolectric.buildActivity(InterestClassesListActivity::class.java).setup().get()
        val list = classes.findViewById<AbsListView>(R.id.list)!!
        // The adapter is set only once the classes have loaded, so its count can't be read before
        // this wait ends.
        idleUntil { list.adapter != null }
        assertEquals(1, list.adapter.count)
        assertEquals(View.GONE, classes.findViewById<View>(R.id.txtEmptyMessage)!!.visibility)
        assertEquals("瑜伽班", tapItem(list, 0).text.toString())
        val klass = Robolectric.buildActivity(InterestClassDetailActivity::class.java, shadowOf(classes).nextStartedActivity).setup().get()
        assertEquals("瑜伽班", klass.title.toString())
        val notices = klass.findViewById<AbsListView>(R.id.list)!!
        assertEquals("四月瑜伽班招生", tapItem(notices, 0).text.toString())
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, shadowOf(klass).nextStartedActivity).setup().get()
        assertEquals("四月瑜伽班招生", detail.findViewById<TextView>(R.id.txtDetailTitle)!!.text.toString())
        assertEquals("逢星期六上午十時,會所多用途室。", detail.findViewById<TextView>(R.id.txtDetailContent)!!.text.toString())
    }
}
