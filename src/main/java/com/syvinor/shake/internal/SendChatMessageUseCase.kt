/*
 * Sends a trimmed chat message to a ticket through the repository, but only when the stored user
 * has a non-empty id. Otherwise it does nothing and reports nothing.
 */
package com.syvinor.shake.internal

internal class SendChatMessageUseCase(
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository
) : SuspendUseCase<SendChatMessageUseCase.Params, Unit>() {

    override suspend fun execute(params: Params?) {
        // Null params fall back to an empty ticket id and message, which are still sent if a user
        // exists.
        val ticketId = params?.ticketId ?: ""
        val message = params?.message ?: ""

        val userId = userRepository.getUser()?.userId

        if (!userId.isNullOrEmpty()) {
            val trimmedMessage = message.trim()
            ticketRepository.sendNewChatMessage(userId, ticketId, trimmedMessage)
        }
    }

    data class Params(
        val ticketId: String,
        val message: String
    )
}
