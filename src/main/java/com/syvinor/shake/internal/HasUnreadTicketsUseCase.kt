package com.syvinor.shake.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class HasUnreadTicketsUseCase(private val ticketRepository: TicketRepository) : UseCase<Unit, Flow<Boolean>>() {
    override fun execute(params: Unit?): Flow<Boolean> = ticketRepository.observeTickets().map { tickets -> tickets.any { !it.read } }
}
