/*
 * Cancels this app's active notifications that have the tag "chatNotification" and belong to one
 * ticket.
 */
package com.syvinor.shake.internal

import android.app.NotificationManager
import android.content.Context

internal class CancelTicketNotificationsUseCase(
    private val context: Context
) : SuspendUseCase<CancelTicketNotificationsUseCase.Params, Unit>() {
    override suspend fun execute(params: Params?) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A notification matches when its id equals the hash code of the ticket id, or 0 when no
        // params are given.
        notificationManager.activeNotifications
            .filter { it.id == params?.ticketId?.hashCode() ?: 0 }
            .filter { it.tag == "chatNotification" }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }

    data class Params(val ticketId: String)
}
