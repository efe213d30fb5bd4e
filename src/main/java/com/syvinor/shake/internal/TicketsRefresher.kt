/*
 * Refreshes tickets in the background, fetching only when the repository already holds some
 * tickets.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TicketsRefresher(
    private val fetchTicketsUseCase: FetchTicketsUseCase,
    private val ticketRepository: TicketRepository
) : UseCase<Unit, Unit>() {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns at once; the check and fetch run later on an IO coroutine in a scope this class
     * never cancels.
     */
    override fun execute(params: Unit?) {
        scope.launch {
            if (ticketRepository.hasTickets()) {
                fetchTicketsUseCase.execute()
            }
        }
    }
}
