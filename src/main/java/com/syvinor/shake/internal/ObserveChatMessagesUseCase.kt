package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ChatMessage
import kotlinx.coroutines.flow.Flow

internal class ObserveChatMessagesUseCase(private val ticketRepository: TicketRepository) :
    UseCase<ObserveChatMessagesUseCase.Params, Flow<List<ChatMessage>>>() {

    override fun execute(params: Params?): Flow<List<ChatMessage>> =
        ticketRepository.observeChatMessages(params?.ticketId.orEmpty())

    data class Params(val ticketId: String)
}
