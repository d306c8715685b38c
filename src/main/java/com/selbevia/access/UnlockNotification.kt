/*
 * Builds the notification shown for unlocking. create first registers a high-importance channel,
 * then builds a titled big-text notification on top of notificationBuilder, which sets the colour
 * and icon and can also be used on its own.
 */
package com.selbevia.access

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lorroto.core.R

object UnlockNotification {

    const val CHANNEL_ID = "BeverlyHills_unlock"

    fun create(context: Context): Notification {
        // The channel must exist before the notification is posted. Registering an existing ID
        // again on each call only updates that channel.
        createNotificationChannel(context)
        return notificationBuilder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.unlock_notification_title))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(context.getString(R.string.unlock_notification_title))
            )
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()
    }

    private fun createNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.notification_channel_name_informative),
            NotificationManager.IMPORTANCE_HIGH
        )
        val manager = context.getSystemService(NotificationManager::class.java)
        // The !! throws NullPointerException if the system returns no NotificationManager.
        manager!!.createNotificationChannel(channel)
    }

    /**
     * Both arguments are nullable in the signature, but the !! calls throw NullPointerException
     * when either one is null.
     */
    fun notificationBuilder(context: Context?, channelId: String?): NotificationCompat.Builder =
        NotificationCompat.Builder(context!!, channelId!!)
            .setColor(ContextCompat.getColor(context, R.color.brown))
            .setSmallIcon(R.mipmap.ic_launcher_round)
}
