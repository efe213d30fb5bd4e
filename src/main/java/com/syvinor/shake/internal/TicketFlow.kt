package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-reads one ticket from the database each time the source flow emits.
internal class TicketFlow(
    private val flow: Flow<Boolean>,
    private val helper: ShakeDatabaseHelper,
    private val ticketId: String
) : Flow<DbTicket?> {
    /**
     * Emits null downstream when no ticket is found, so collectors must handle a missing ticket.
     */
    override suspend fun collect(collector: FlowCollector<DbTicket?>) {
        flow.collect(TicketFlowCollector(collector, helper, ticketId))
    }
}
