/*
 * Returns the ticket flow only when a stored user has a non-empty ID, and null otherwise.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Ticket
import kotlinx.coroutines.flow.Flow

internal class ObserveTicketsUseCase(
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository2
) : UseCase<Unit, Flow<List<Ticket>>?>() {

    override fun execute(params: Unit?): Flow<List<Ticket>>? {
        val userId = userRepository.getUser()?.userId
        // The ID only gates the call; observeTickets does not receive it.
        if (userId.isNullOrEmpty()) return null
        return ticketRepository.observeTickets()
    }
}
