/*
 * Builds a notification with a title, long text, icon and accent color taken from resources.
 * buildNotification registers the channel before each build. Both the channel and the builder are
 * set to make no sound or vibration.
 */
package com.syvinor.shake.internal.shake.recording

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.syvinor.shake.R

class ScreenRecordingNotification(private val context: Context) {

    private fun createChannel() {
        // Registering a channel whose ID already exists updates that channel and does not add a
        // second one, so calling this on every build is harmless. The null sound keeps the channel
        // silent.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Screen recording",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply { setSound(null, null) }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    fun buildNotification(): Notification {
        createChannel()

        val style = NotificationCompat.BigTextStyle()
            .bigText(
                context.getString(R.string.shake_sdk_notification_screen_recording_message)
            )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.shake_sdk_ic_notification_screen_recording)
            setContentTitle(context.getString(R.string.shake_sdk_notification_screen_recording_title))
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.shake_sdk_screen_recording_icon
                )
            )
            setStyle(style)
            // setDefaults(0) drops the default sound, lights and vibration. The one-entry pattern
            // [0] waits 0 ms and then never vibrates.
            setDefaults(0)
            setVibrate(LongArray(1) { 0L })
        }

        return builder.build()
    }

    companion object {
        private const val CHANNEL_ID = "screen_recording"
    }

}
