/*
 * Feeds ChatMessagesFlow: each Boolean signal, whatever its value, triggers one read of every
 * stored chat message, forwarded downstream as a list.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagesFlowCollector(
    private val collector: FlowCollector<List<DbChatMessage>>,
    private val helper: ShakeDatabaseHelper
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val chatMessages = helper.getAllChatMessages();
        collector.emit(chatMessages)
    }
}
