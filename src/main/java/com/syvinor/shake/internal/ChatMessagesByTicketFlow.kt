package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-reads the chat messages of one ticket each time the source flow emits.
internal class ChatMessagesByTicketFlow(
    private val flow: Flow<Boolean>,
    private val helper: ShakeDatabaseHelper,
    private val ticketId: String
) : Flow<List<DbChatMessage>> {
    /**
     * The ticket id is fixed at construction; every collection re-queries with that same id on
     * each source emission.
     */
    override suspend fun collect(collector: FlowCollector<List<DbChatMessage>>) {
        flow.collect(ChatMessagesByTicketFlowCollector(collector, helper, ticketId))
    }
}
