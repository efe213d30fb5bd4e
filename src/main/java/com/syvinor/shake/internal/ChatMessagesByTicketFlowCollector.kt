/*
 * Feeds ChatMessagesByTicketFlow: each Boolean signal, true or false, triggers one read of the
 * messages for the fixed ticketId, which are forwarded downstream as a list.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagesByTicketFlowCollector(
    private val collector: FlowCollector<List<DbChatMessage>>,
    private val helper: ShakeDatabaseHelper,
    private val ticketId: String
) :
    FlowCollector<Boolean> {
    /**
     * Every emission re-queries the same ticketId.
     */
    override suspend fun emit(value: Boolean) {
        val chatMessages = helper.getChatMessagesForTicket(ticketId);
        collector.emit(chatMessages)
    }
}
