/*
 * Handles Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived reads
 * fields from the data payload and passes them to handleNow. handleNow posts a notification only
 * when LorroToPreference holds a unitId and has notifications enabled. prepareTargetIntent chooses
 * which activity the notification opens, based on type and id, and createNotificationChannel makes
 * sure the channel exists before notify is called. onNewToken stores the token in preferences, and
 * attachBaseContext rebuilds the locale list so the default locale is placed first.
 */
package com.lorroto.core.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.LocaleList
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.lorroto.core.R
import com.lorroto.core.activity.ClubHouseBookingDetailActivity
import com.lorroto.core.activity.HomeActivity
import com.lorroto.core.activity.LauncherActivity
import com.lorroto.core.activity.NoticeDetailActivity
import com.lorroto.core.activity.NoticesListActivity
import com.lorroto.core.config.AppConstants
import com.lorroto.core.config.LorroToPreference
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appConfig: LorroToPreference

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.i(TAG, "onMessageReceived(), From: ${message.from}, Data: ${gson.toJson(message.data)}")

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            handleNow(
                this,
                message.data["title"] ?: "",
                message.data["message"] ?: "",
                message.data["sound"] ?: "",
                message.data["vibrate"] ?: "",
                message.data["id"] ?: "",
                message.data["deviceId"] ?: "",
                message.data["type"] ?: ""
            )
        }

        // Log the notification payload, if any.
        Log.i(TAG, "Message Notification Body: ${message.notification?.body}")
    }

    /**
     * The channel id also serves as its visible name. Creating a channel that already exists with
     * the same id does not change its importance, so repeated calls are harmless.
     */
    fun createNotificationChannel(context: Context) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        val notificationManager = context.applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(channelId, channelId, importance)

        // Configure the notification channel.
        mChannel.enableVibration(true)
        mChannel.enableLights(true)
        notificationManager!!.createNotificationChannel(mChannel)
    }

    fun handleNow(
        context: Context, title: String, message: String, sound: String, isVibrate: String,
        id: String, deviceId: String, type: String
    ) {
        Log.i(TAG, "handleNow(), type: $type")
        // When no unit is stored or notifications are switched off, the message is dropped without
        // any notification.
        if (!appConfig.unitId.isNullOrEmpty() && appConfig.isShowNotification) {
            val resultIntent = prepareTargetIntent(context, type, id)
            // The truncated millisecond time serves as both the notification id and the
            // PendingIntent request code, so separate notifications do not replace each other. The
            // value can be negative; for example, 4294967297L.toInt() gives 1.
            val notifyCode = System.currentTimeMillis().toInt()
            Log.i(TAG, "handleNow(), Short lived task is done.")
            // FLAG_ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE is required when
            // targeting Android 12 or later.
            val resultPendingIntent = PendingIntent.getActivity(
                context, notifyCode, resultIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val notMgrBuilder = NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.img_bh_logo_w)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.img_bh_logo_w))
                .setContentTitle(title) // title for notification
                .setContentText(message) // message for notification
                .setAutoCancel(true) // clear notification after click
                .setContentIntent(resultPendingIntent)
            val mNotificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notMgrBuilder.setChannelId(context.getString(R.string.default_notification_channel_id))
            // The channel is registered before notify, because on Android 8 and later a
            // notification posted to a missing channel is not shown.
            createNotificationChannel(context)
            mNotificationManager.notify(notifyCode, notMgrBuilder.build())
        }
    }

    private fun prepareTargetIntent(context: Context, notificationType: String, id: String): Intent {
        val resultIntent = Intent()
        // NEW_TASK is needed to start an activity from a service. CLEAR_TASK makes the target
        // activity the root of a fresh task.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val unitId = appConfig.unitId
        if (!unitId.isNullOrEmpty()) {
            // "normal" or "emergency" opens the notice detail when an id is present and the notice
            // list when it is not. "facility" opens the booking detail even if id is empty. Any
            // other type opens HomeActivity.
            when (notificationType) {
                "normal", "emergency" -> {
                    // notice
                    if (id.isNotEmpty()) {
                        resultIntent.setClass(context, NoticeDetailActivity::class.java)
                        resultIntent.putExtra(NoticeDetailActivity.EXTRA_NOTICE_ID, id)
                    } else {
                        resultIntent.setClass(context, NoticesListActivity::class.java)
                    }
                }

                "facility" -> {
                    // facility booking
                    resultIntent.setClass(context, ClubHouseBookingDetailActivity::class.java)
                    resultIntent.putExtra(ClubHouseBookingDetailActivity.EXTRA_BOOKING_ID, id)
                }

                else -> {
                    // Home
                    resultIntent.setClass(context, HomeActivity::class.java)
                }
            }
            resultIntent.putExtra(AppConstants.EXTRA_IS_COME_FROM_NAVIGATION, true)
        } else {
            // Without a stored unitId, the launcher is opened and no navigation extra is added.
            resultIntent.setClass(context, LauncherActivity::class.java)
        }
        return resultIntent
    }

    /**
     * Called if token is updated.
     *
     * @param token The token used for sending messages to this application instance.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i(TAG, "Refreshed token received")
        // Keep the token locally
        appConfig.regId = token
    }

    override fun attachBaseContext(base: Context?) {
        var context = base
        // Apply the localized resources
        val newLocale = Locale.getDefault()
        if (context != null) {
            val config = context.resources.configuration
            val systemLocale = config.locales
            // Which locale do we want to prioritize? Change the order to make one or the other one prioritized
            val desiredLocales: MutableList<Locale> = ArrayList()
            desiredLocales.add(newLocale)
            val numberOfFallbackLocales = systemLocale.size()
            for (i in 0 until numberOfFallbackLocales) {
                if (!desiredLocales.contains(systemLocale[i])) {
                    desiredLocales.add(systemLocale[i])
                }
            }
            // This is the order of their preference
            val desiredLocalesArray = desiredLocales.toTypedArray()
            val desiredLocalesSet = LocaleList(*desiredLocalesArray)
            // Make it the default and apply it to the configuration
            LocaleList.setDefault(desiredLocalesSet)
            config.setLocales(desiredLocalesSet)
            context = context.createConfigurationContext(config)
        }
        // When base is null, it is passed through unchanged.
        super.attachBaseContext(context)
    }

    companion object {
        const val TAG: String = "FirebaseMessagingService"
    }
}
