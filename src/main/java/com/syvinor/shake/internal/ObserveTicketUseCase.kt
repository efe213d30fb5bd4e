/*
 * Gives a flow of updates for one ticket, but only while a stored user has a non-empty id;
 * otherwise it returns null.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Ticket
import kotlinx.coroutines.flow.Flow

internal class ObserveTicketUseCase(
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository2
) : UseCase<ObserveTicketUseCase.ObserveTicketParams, Flow<Ticket>?>() {

    data class ObserveTicketParams(
        val ticketId: String
    ) {
        override fun toString(): String = "Params(ticketId=$ticketId)"
    }

    override fun execute(params: ObserveTicketParams?): Flow<Ticket>? {
        // Missing params fall back to an empty ticket id rather than null.
        val ticketId = params?.ticketId ?: ""
        val appUserId = userRepository.getUser()?.userId
        return if (!appUserId.isNullOrEmpty()) {
            ticketRepository.observeTicket(ticketId)
        } else {
            null
        }
    }
}
