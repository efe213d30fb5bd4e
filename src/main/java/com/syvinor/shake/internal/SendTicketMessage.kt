package com.syvinor.shake.internal

/** Sends a reply typed into a chat notification to its ticket. */
internal class SendTicketMessage(
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository
) : SuspendUseCase<SendTicketMessage.Params, Unit>() {

    override suspend fun execute(params: Params?) {
        val userId = userRepository.getUser()?.userId
        if (params == null || userId.isNullOrEmpty()) return
        ticketRepository.sendNewChatMessage(userId, params.ticketId, params.message.trim())
    }

    data class Params(val ticketId: String, val message: String)
}
