/*
 * Cancels each active notification of this app that carries the chat tag, and ignores the params
 * it is given.
 */
package com.syvinor.shake.internal

import android.app.NotificationManager
import android.content.Context

internal class ClearChatNotificationsUseCase(private val context: Context) : UseCase<Unit, Unit>() {

    override fun execute(params: Unit?) {
        clearChatNotifications()
    }

    private fun clearChatNotifications() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // cancel needs both the tag and the id, so a notification with the same id but another tag
        // stays shown.
        notificationManager.activeNotifications
            .filter {
                it.tag == "chatNotification"
            }
            .forEach {
                notificationManager.cancel(
                    "chatNotification",
                    it.id
                )
            }
    }
}
