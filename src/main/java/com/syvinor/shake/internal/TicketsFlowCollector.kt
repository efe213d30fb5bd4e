/*
 * Feeds TicketsFlow: each Boolean signal, whatever its value, triggers one read of all stored
 * tickets, forwarded downstream as a list.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbTicket
import kotlinx.coroutines.flow.FlowCollector

internal class TicketsFlowCollector(
    private val collector: FlowCollector<List<DbTicket>>,
    private val helper: ShakeDatabaseHelper
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val tickets = helper.getTickets();
        collector.emit(tickets)
    }
}
