package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ChatMessage
import kotlinx.coroutines.flow.Flow

internal class TicketChatUseCase(private val ticketRepository: TicketRepository) :
    UseCase<TicketChatUseCase.Params, Flow<List<ChatMessage>>>() {

    override fun execute(params: Params?): Flow<List<ChatMessage>> =
        ticketRepository.observeChatMessages(params?.ticketId.orEmpty())

    data class Params(val ticketId: String)
}
