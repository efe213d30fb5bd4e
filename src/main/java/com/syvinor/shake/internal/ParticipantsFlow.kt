package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbChatParticipant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-reads the chat participants from the database each time the source flow emits.
internal class ParticipantsFlow(
    private val flow: Flow<Boolean>,
    private val helper: ShakeDatabaseHelper
) : Flow<List<DbChatParticipant>> {
    /**
     * Emits nothing until the source emits; a source that completes without emitting yields an
     * empty flow.
     */
    override suspend fun collect(collector: FlowCollector<List<DbChatParticipant>>) {
        flow.collect(ParticipantsFlowCollector(collector, helper))
    }
}
