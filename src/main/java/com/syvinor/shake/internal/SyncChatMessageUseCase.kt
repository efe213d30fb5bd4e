/*
 * Retries a failed chat message for the current user. Null params become an empty message id, and
 * with no user id nothing is retried.
 */
package com.syvinor.shake.internal

internal class SyncChatMessageUseCase(
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository
) :
    SuspendUseCase<SyncChatMessageUseCase.Params?, Unit>() {

    override suspend fun execute(params: Params?) {
        val messageId = params?.messageId.orEmpty()

        val userId = userRepository.getCurrentUser()?.userId

        if (userId.isNullOrEmpty()) {
            return
        }

        ticketRepository.retryFailedMessage(userId, messageId)
    }

    data class Params(val messageId: String)
}
