/*
 * Feeds ParticipantsFlow: each Boolean signal, whatever its value, triggers one read of all chat
 * participants, forwarded downstream as a list.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbChatParticipant
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantsFlowCollector(
    private val collector: FlowCollector<List<DbChatParticipant>>,
    private val helper: ShakeDatabaseHelper
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val participants = helper.getChatParticipants();
        collector.emit(participants)
    }
}
