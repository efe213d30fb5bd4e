/*
 * Feeds TicketFlow: each Boolean signal, whatever its value, triggers one read of the ticket with
 * the fixed ticketId, and the nullable result goes downstream.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbTicket
import kotlinx.coroutines.flow.FlowCollector

internal class TicketFlowCollector(
    private val collector: FlowCollector<DbTicket?>,
    private val helper: ShakeDatabaseHelper,
    private val ticketId: String
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val ticket = helper.getTicket(ticketId);
        collector.emit(ticket)
    }
}
