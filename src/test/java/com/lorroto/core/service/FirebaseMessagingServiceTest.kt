/*
 * Robolectric tests of the push message service. Data maps are fed to onMessageReceived, and
 * posted notifications are read from the shadow NotificationManager. A tap is simulated by taking
 * the intent saved in the newest notification's PendingIntent. Some tests then build the opened
 * activity with that intent and wait with idleUntil until it has loaded from TestPortal.
 * Preferences are reached through the service's appConfig, so the first preference write also
 * creates the service. Which notification counts as newest depends on receive advancing the main
 * looper's clock before each message.
 */
package com.lorroto.core.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.lorroto.TestPortal
import com.lorroto.core.activity.ClubHouseBookingDetailActivity
import com.lorroto.core.activity.HomeActivity
import com.lorroto.core.activity.LauncherActivity
import com.lorroto.core.activity.NoticeDetailActivity
import com.lorroto.core.activity.NoticesListActivity
import com.lorroto.core.R
import com.lorroto.core.config.LorroToPreference
import com.lorroto.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Push messages: the notification, the screen its tap opens, and the token kept for the portal. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created on first use by Robolectric.setupService, which also runs the service's onCreate.
     */
    private val service by lazy { Robolectric.setupService(FirebaseMessagingService::class.java) }
    // the app's own preferences: its values are cached in the instance that the app injects
    private val preference: LorroToPreference get() = service.appConfig
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg data: Pair<String, String>) {
        // each notification is posted a second after the one before, by the test's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        service.onMessageReceived(RemoteMessage.Builder("estate@fcm").setData(mapOf(*data)).build())
    }

    /** The intent that tapping the latest notification starts (the latest posted, by the test's clock). */
    private fun tapTarget(): Intent =
        shadowOf(notifications.activeNotifications.maxBy { it.postTime }.notification.contentIntent).savedIntent

    @Test
    fun dataMessageShowsANotificationOnlyWithAUnitAndNotificationsOn() {
        preference.unitId = "T1-12A"
        receive("title" to "Water suspension", "message" to "Tower 1, 10:00-12:00", "id" to "N-1", "type" to "normal")
        val shown = shadowOf(notifications).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Water suspension", shadowOf(shown[0]).contentTitle)
        assertEquals("Tower 1, 10:00-12:00", shadowOf(shown[0]).contentText)
        assertEquals(1, notifications.notificationChannels.size)

        // Neither of the next two messages is shown: the first arrives with notifications switched
        // off, the second with no unit, so the count below stays at one.
        preference.isShowNotification = false
        receive("title" to "Lift repair", "message" to "Tower 2", "type" to "normal")
        preference.isShowNotification = true
        preference.unitId = ""
        receive("title" to "Lift repair", "message" to "Tower 2", "type" to "normal")
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun tapOpensTheTargetOfTheMessageType() {
        preference.unitId = "T1-12A"
        // An emergency message opens the notice itself, with the message's id passed as the extra.
        receive("title" to "t", "message" to "m", "id" to "N-7", "type" to "emergency")
        assertEquals(NoticeDetailActivity::class.java.name, tapTarget().component!!.className)
        assertEquals("N-7", tapTarget().getStringExtra(NoticeDetailActivity.EXTRA_NOTICE_ID))

        receive("title" to "t", "message" to "m", "type" to "normal")
        assertEquals(NoticesListActivity::class.java.name, tapTarget().component!!.className)

        receive("title" to "t", "message" to "m", "id" to "BK-3", "type" to "facility")
        assertEquals(ClubHouseBookingDetailActivity::class.java.name, tapTarget().component!!.className)
        assertEquals("BK-3", tapTarget().getStringExtra("EXTRA_BOOKING_ID"))

        // The "other" type opens HomeActivity with the navigation flag set.
        receive("title" to "t", "message" to "m", "type" to "other")
        assertEquals(HomeActivity::class.java.name, tapTarget().component!!.className)
        assertTrue(tapTarget().getBooleanExtra("EXTRA_IS_COME_FROM_NAVIGATION", false))
    }

    @Test
    fun withoutAUnitTheTargetIsTheLauncher() {
        preference.unitId = ""
        // prepareTargetIntent is private, so it is reached by reflection with its parameter types
        // (Context, type, id); renaming it or changing those types makes getDeclaredMethod throw
        // NoSuchMethodException.
        val intent = FirebaseMessagingService::class.java.getDeclaredMethod(
            "prepareTargetIntent", Context::class.java, String::class.java, String::class.java
        ).apply { isAccessible = true }.invoke(service, app, "normal", "N-1") as Intent
        assertEquals(LauncherActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun aPushedBookingThatCantBeLoadedShowsTheErrorDialogAndCloses() {
        // The value is discarded; reading it only makes sure the portal exists before the activity
        // sends its requests.
        TestPortal.portal
        preference.deviceId = "seed-device-chan"
        preference.unitId = "T1-12A"
        receive("title" to "t", "message" to "m", "id" to "BK-unknown", "type" to "facility")
        val detail = Robolectric.buildActivity(ClubHouseBookingDetailActivity::class.java, tapTarget()).setup().get()
        // The dialog appears only after the booking load fails, which happens after setup returns,
        // so the test waits for it.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(detail.getString(R.string.loading_error), dialog.findViewById<TextView>(R.id.txtDesc).text.toString())
        // the dialog's buttons ignore taps in their first 750 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aPushedNoticeNeverListedShowsItsTitleAndContent() {
        TestPortal.portal
        preference.deviceId = "seed-device-chan"
        preference.unitId = "T1-12A"
        receive("title" to "t", "message" to "m", "id" to "N4001", "type" to "normal")
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, tapTarget()).setup().get()
        val title = detail.findViewById<TextView>(R.id.txtDetailTitle)!!
        idleUntil { title.text.isNotEmpty() }
        // The title and content come from the portal's record for N4001, not from the "t" and "m"
        // of the push message.
        assertEquals("春季嘉年華", title.text.toString())
        assertEquals("攤位遊戲及表演,歡迎住戶參加。", detail.findViewById<TextView>(R.id.txtDetailContent)!!.text.toString())
        // A normal notice keeps the emergency bar hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.emergencyIndicatorBar)!!.visibility)
    }

    @Test
    fun newTokenIsSentWithTheNextLandingRequest() {
        TestPortal.portal
        service.onNewToken("push-token-42")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { launcher.isFinishing }
        // The new token reaches the portal as the reg_id field of the landing request recorded for
        // the device id held in the preferences.
        assertEquals("push-token-42", TestPortal.portal.device(preference.deviceId).landing["reg_id"])
    }
}
