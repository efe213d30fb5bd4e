package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvinor.shake.internal.domain.models.Branding
import com.syvinor.shake.internal.domain.models.ChatMessage
import com.syvinor.shake.internal.domain.models.ChatParticipant
import com.syvinor.shake.internal.domain.models.Ticket
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/** State of the chat screen of one ticket: its messages, title, branding and the message typed. */
internal class TicketChatViewModel(
    application: Application,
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
) : AndroidViewModel(application) {

    val chatState = MutableLiveData<ActivityScreenModel>()
    val ticketState = MutableLiveData<Ticket>()
    val canSendState = MutableLiveData(false)
    val sendingState = MutableLiveData<Boolean>()
    val brandingState = MutableLiveData<Branding>()

    private var message = ""

    init {
        viewModelScope.launch { observeBrandingUseCase.execute().collect { brandingState.value = it } }
        viewModelScope.launch {
            observeTicketUseCase.execute(ObserveTicketUseCase.ObserveTicketParams(ticketId))?.collect { ticketState.value = it }
        }
        viewModelScope.launch { hasUnreadTicketsUseCase.execute().collect { sendingState.value = it } }
        viewModelScope.launch {
            val participants = observeChatParticipantsUseCase.execute() ?: flowOf(emptyList())
            observeChatMessagesUseCase.execute(ObserveChatMessagesUseCase.Params(ticketId))
                .combine(participants) { messages, people -> toScreenModel(messages, people) }
                .collect { chatState.value = it }
        }
    }

    /** Own messages (sent as the SDK participant) become sender bubbles, which retry a failed send when pressed. */
    private fun toScreenModel(messages: List<ChatMessage>, participants: List<ChatParticipant>): ActivityScreenModel {
        val ownId = participants.firstOrNull { it.role == "MOBILE_SDK" }?.id
        val model = ActivityScreenModel()
        messages.forEachIndexed { index, message ->
            model.items.add(
                if (message.senderId == ownId) {
                    chatSenderMapper.toChatMessageItem(message, ::retryMessage).apply { position = index; isMine = true }
                } else {
                    chatRecipientMapper.toChatMessageUi(message)
                }
            )
        }
        return model
    }

    private fun retryMessage(messageId: String) {
        viewModelScope.launch { syncChatMessageUseCase.execute(SyncChatMessageUseCase.Params(messageId)) }
    }

    fun setMessage(text: String) {
        message = text
        canSendState.value = text.isNotBlank()
    }

    fun sendMessage() {
        val text = message
        if (text.isBlank()) return
        viewModelScope.launch { sendChatMessageUseCase.execute(SendChatMessageUseCase.Params(ticketId, text)) }
    }

    /** Marks this ticket as the one on screen, so its notifications are cleared and no new ones are shown. */
    fun markTicketRead() {
        ActiveChatSession.ticketId = ticketId
        viewModelScope.launch { clearTicketNotificationsUseCase.execute(CancelTicketNotificationsUseCase.Params(ticketId)) }
    }

    fun clearActiveTicket() {
        if (ActiveChatSession.ticketId == ticketId) ActiveChatSession.ticketId = null
    }
}
