/*
 * Tests the notice detail screen reached two ways. One is from the general notices list, whose
 * tapped row starts it. The other is from an intent carrying only a notice id, which makes the
 * screen read the notice from the Room database the list fills. Other tests break that table to
 * check the error path, and open a notice's two photos in the full-screen gallery fragment,
 * including across a recreation. The default locale is saved when the test is made and restored
 * after each test, because one test switches the app's language.
 */
package com.lorroto.core.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.lorroto.TestPortal
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.dialog.MessageDialog
import com.lorroto.database.AppDatabaseModule
import com.lorroto.idleUntil
import com.lorroto.service.LanguageService
import com.squareup.picasso.PicassoProvider
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale
import com.bravalin.imagesdialog.R as GalleryR

/** A notice's detail (from the list, or by a push's notice id from Room) and its photos full screen. */
@RunWith(RobolectricTestRunner::class)
class NoticeDetailActivityTest {
    private lateinit var preference: LorroToPreference
    private val locale = Locale.getDefault()

    @Before
    fun signedInDevice() {
        TestPortal.portal
        preference = LorroToPreference(RuntimeEnvironment.getApplication())
        preference.deviceId = "seed-device-chan"
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
    }

    /** The general notices' tab; taps the notice at position and opens the detail the list asks for. */
    private fun openGeneralNotice(position: Int): NoticeDetailActivity = openGeneralNoticeController(position).get()

    private fun openGeneralNoticeController(position: Int): ActivityController<NoticeDetailActivity> {
        val list = Robolectric.buildActivity(NoticesListActivity::class.java).setup().get()
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the first tab. Its view exists only after the pager has built it.
        idleUntil { list.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        val grid = list.supportFragmentManager.findFragmentByTag("f0")!!.view!!.findViewById<AbsListView>(R.id.list)!!
        grid.adapter.getView(position, null, grid).performClick()
        // setup() takes the detail through create, start and resume with the intent the list
        // started. The controller is returned so a test can recreate the activity later.
        return Robolectric.buildActivity(NoticeDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup()
    }

    /**
     * Returns "" for a view that isn't visible, so a hidden field and an empty one compare alike.
     */
    private fun text(activity: NoticeDetailActivity, id: Int) =
        activity.findViewById<TextView>(id)!!.let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    @Test
    fun aNoticeFromTheListShowsItsDetailsAndEmergencyBar() {
        val detail = openGeneralNotice(0)
        assertEquals("緊急停水通知", text(detail, R.id.txtDetailTitle))
        assertEquals("2025-03-05 18:30", text(detail, R.id.txtDetailDatetime))
        assertEquals("因水管爆裂,第二座今晚十時至明早六時停水。", text(detail, R.id.txtDetailContent))
        // The first general notice is an emergency, so the bar and its label are shown.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.emergencyIndicatorBar)!!.visibility)
        assertEquals(detail.getString(R.string.emergency_notification), text(detail, R.id.txtEmergencyIndicator))
        // This notice has no photos, so the photo pager is hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.imagesViews)!!.visibility)
    }

    @Test
    fun aPushedNoticeIdIsReadFromRoomInTheCurrentLanguageWithoutTheEmergencyBar() {
        // the list stores the notices in Room
        val list = Robolectric.buildActivity(NoticesListActivity::class.java).setup().get()
        // The pager gets its adapter once the list has loaded, which is taken as the point when
        // the notices are in Room.
        idleUntil { list.findViewById<ViewPager2>(R.id.viewPager)!!.adapter != null }
        // Switched to English after the list has loaded, so the detail read below shows the
        // notice's English text.
        LanguageService(RuntimeEnvironment.getApplication(), preference).setLangToContext("en")
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity::class.java)
            .putExtra(NoticeDetailActivity.EXTRA_NOTICE_ID, "N4001")
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, intent).setup().get()
        // The Room read is asynchronous; the title fills in only when it returns.
        idleUntil { text(detail, R.id.txtDetailTitle).isNotEmpty() }
        assertEquals("Spring carnival", text(detail, R.id.txtDetailTitle))
        assertEquals("2025-03-01 12:00", text(detail, R.id.txtDetailDatetime))
        assertEquals("12 Apr - 13 Apr", text(detail, R.id.txtDetailDateRange))
        assertEquals("2 pm - 6 pm", text(detail, R.id.txtDetailTimeRange))
        assertEquals("Central garden", text(detail, R.id.txtDetailLocations))
        assertEquals("Game stalls and shows; all residents are welcome.", text(detail, R.id.txtDetailContent))
        // A notice opened by id shows neither the emergency bar nor its label.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.emergencyIndicatorBar)!!.visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.txtEmergencyIndicator)!!.visibility)
    }

    @Test
    fun aPushedNoticeThatCannotBeReadShowsTheErrorAndCloses() {
        // the notices' table can't be read
        AppDatabaseModule.provideDatabase(RuntimeEnvironment.getApplication()).apply {
            // Dropping the table makes the detail's query fail; closing releases this database
            // instance's connection.
            openHelper.writableDatabase.execSQL("DROP TABLE Notice")
            close()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity::class.java)
            .putExtra(NoticeDetailActivity.EXTRA_NOTICE_ID, "N4001")
        // an error that reaches no handler ends the app
        val crashes = mutableListOf<Throwable>()
        // Errors that reach RxJava's global handler are collected here instead, so any entry means
        // the screen did not handle the failure itself.
        RxJavaPlugins.setErrorHandler { crashes += it }
        val detail = try {
            Robolectric.buildActivity(NoticeDetailActivity::class.java, intent).setup().get()
                .also { idleUntil { ShadowDialog.getLatestDialog() is MessageDialog } }
        } finally {
            // Reset in finally so a failing setup can't leave this handler in place for later
            // tests.
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), crashes)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(detail.getString(R.string.loading_error), dialog.findViewById<TextView>(R.id.txtDesc).text.toString())
        // Waits out the dialog buttons' first 750 ms so the confirm tap counts; confirming closes
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aNoticesPhotosOpenFullScreenAtTheTappedOneAndSwipe() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The second general notice has two photos, and the count is checked on both the pager and
        // the dot indicator.
        val detail = openGeneralNotice(1)
        val photos = detail.findViewById<ViewPager2>(R.id.imagesViews)!!
        val dots = detail.findViewById<LinearLayout>(R.id.imageIndicator)!!
        assertEquals(2, photos.adapter!!.itemCount)
        assertEquals(2, dots.childCount)
        photos.currentItem = 1
        idleUntil { (photos.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        // Moving to page 1 turns dot 1 on and dot 0 off, checked by identity against the
        // activity's two drawables once that page is bound.
        assertSame(detail.imageIndicatorDrawableOn, (dots.getChildAt(1) as ImageView).drawable)
        assertSame(detail.imageIndicatorDrawableOff, (dots.getChildAt(0) as ImageView).drawable)
        (photos.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping the photo opens the gallery as a DialogFragment tagged "Gallery", which is added
        // asynchronously, hence the wait.
        idleUntil { detail.supportFragmentManager.findFragmentByTag("Gallery") != null }
        val gallery = detail.supportFragmentManager.findFragmentByTag("Gallery") as DialogFragment
        assertTrue(gallery.dialog!!.isShowing)
        val pager = gallery.requireView().findViewById<ViewPager2>(GalleryR.id.viewPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        // The gallery opens at the tapped photo, index 1 of 2.
        assertEquals(1, pager.currentItem)
        idleUntil { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        assertTrue((pager.getChildAt(0) as RecyclerView).getChildAt(0) is PhotoView)
        pager.currentItem = 0
        // Waits for the swipe's scroll to settle before reading the page.
        idleUntil { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertEquals(0, pager.currentItem)
        gallery.requireView().findViewById<View>(GalleryR.id.close_btn)!!.performClick()
        // The close button dismisses the dialog, and the fragment leaves in a later transaction,
        // so the tag lookup has to be waited on.
        idleUntil { detail.supportFragmentManager.findFragmentByTag("Gallery") == null }
        assertEquals(null, detail.supportFragmentManager.findFragmentByTag("Gallery"))
    }

    @Test
    fun theFullScreenPhotosStayOpenWhenTheScreenIsRecreated() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The controller is kept so the same activity can be recreated below.
        val controller = openGeneralNoticeController(1)
        val photos = controller.get().findViewById<ViewPager2>(R.id.imagesViews)!!
        photos.currentItem = 1
        idleUntil { (photos.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        (photos.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { controller.get().supportFragmentManager.findFragmentByTag("Gallery") != null }
        // a rotation: the activity and its fragments are made anew from the saved state
        controller.recreate()
        // After recreation the fragment manager restores "Gallery" from saved state, but its view
        // comes later, so the wait is on the view, not the fragment.
        idleUntil { controller.get().supportFragmentManager.findFragmentByTag("Gallery")?.view != null }
        val gallery = controller.get().supportFragmentManager.findFragmentByTag("Gallery") as DialogFragment
        assertTrue(gallery.dialog!!.isShowing)
        val pager = gallery.requireView().findViewById<ViewPager2>(GalleryR.id.viewPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        // The restored gallery keeps both photos and the page it was on.
        assertEquals(1, pager.currentItem)
    }
}
