package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-reads all chat messages from the database each time the source flow emits.
internal class ChatMessagesFlow(
    private val flow: Flow<Boolean>,
    private val helper: ShakeDatabaseHelper
) : Flow<List<DbChatMessage>> {
    /**
     * Each collect subscribes to the source again; nothing is emitted until the source first
     * emits.
     */
    override suspend fun collect(collector: FlowCollector<List<DbChatMessage>>) {
        flow.collect(ChatMessagesFlowCollector(collector, helper))
    }
}
