/*
 * Marks a ticket as read for the current user, passing the user's id as the chat id and doing
 * nothing when no user id is available.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.User

internal class MarkTicketAsRead(
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository
) : SuspendUseCase<MarkTicketAsRead.Params, Unit>() {

    data class Params(
        val ticketId: String
    )

    override suspend fun execute(params: Params?) {
        /**
         * A null params gives an empty ticket id, which is still passed on.
         */
        val ticketId = params?.ticketId ?: ""
        val user: User? = userRepository.getUser()
        val userId = user?.userId

        if (userId.isNullOrEmpty()) {
            return
        }

        ticketRepository.markTicketReadIfNeeded(
            chatId = userId,
            ticketId = ticketId
        )
    }
}
