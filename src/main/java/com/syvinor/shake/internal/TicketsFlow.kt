package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-reads all tickets from the database each time the source flow emits.
internal class TicketsFlow(
    private val flow: Flow<Boolean>,
    private val helper: ShakeDatabaseHelper,
) : Flow<List<DbTicket>> {
    /**
     * Each collect runs its own subscription to the source and its own database reads.
     */
    override suspend fun collect(collector: FlowCollector<List<DbTicket>>) {
        flow.collect(TicketsFlowCollector(collector, helper))
    }
}
