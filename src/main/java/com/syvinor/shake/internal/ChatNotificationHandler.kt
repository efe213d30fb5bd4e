/*
 * Use case that shows a chat notification for an incoming chat event, unless the active chat
 * session is already showing that ticket.
 */
package com.syvinor.shake.internal

internal class ChatNotificationHandler(
    private val chatNotificationBuilder: ChatNotifier
) : UseCase<ChatNotificationHandler.Params, Unit>() {

    override fun execute(params: Params?) {
        // If params is null, the call returns without showing anything.
        val event = params?.event ?: return

        // Skip the notification when the chat of this ticket is already open
        if (ActiveChatSession.currentTicketId() != event.ticketId) {
            chatNotificationBuilder.showChatNotification(
                event.ticketId,
                event.title,
                event.message
            )
        }
    }

    data class Params(
        val event: ChatNotificationEvent
    )

}
