/*
 * Factory that stores the application, a ticket id and the mappers and use cases a ticket chat
 * screen needs, and hands them to a new TicketChatViewModel whenever the ViewModel framework asks
 * for one. The stored arguments are passed positionally, in this same order, so any change to
 * TicketChatViewModel's constructor must be matched here.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ChatViewModelFactory(
    private val application: Application,
    private val ticketId: String,
    private val chatSenderMapper: ChatMessageMapper2,
    private val chatRecipientMapper: ChatMessageMapper,
    private val observeBrandingUseCase: ObserveBrandingUseCase,
    private val observeTicketUseCase: ObserveTicketUseCase,
    private val observeChatMessagesUseCase: ObserveChatMessagesUseCase,
    private val observeChatParticipantsUseCase: ChatParticipantsUseCase,
    private val hasUnreadTicketsUseCase: HasUnreadTicketsUseCase,
    private val clearTicketNotificationsUseCase: CancelTicketNotificationsUseCase,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val syncChatMessageUseCase: SyncChatMessageUseCase,
    private val sendReadReceiptUseCase: SendTicketMessage,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself still gets a
        // TicketChatViewModel.
        if (modelClass.isAssignableFrom(TicketChatViewModel::class.java)) {
            // The unchecked cast to T holds because the check above guarantees that T is
            // TicketChatViewModel or one of its supertypes.
            return TicketChatViewModel(
                application,
                ticketId,
                chatSenderMapper,
                chatRecipientMapper,
                observeBrandingUseCase,
                observeTicketUseCase,
                observeChatMessagesUseCase,
                observeChatParticipantsUseCase,
                hasUnreadTicketsUseCase,
                clearTicketNotificationsUseCase,
                sendChatMessageUseCase,
                syncChatMessageUseCase,
                sendReadReceiptUseCase
            ) as T
        }

        // Reached for any requested class that a TicketChatViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
