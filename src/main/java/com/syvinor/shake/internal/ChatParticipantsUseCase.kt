/*
 * Returns the repository's stream of chat participants only when the stored user has a non-empty
 * id. Otherwise it returns null, so callers must handle having no stream.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ChatParticipant
import kotlinx.coroutines.flow.Flow

internal class ChatParticipantsUseCase(
    private val ticketRepository: TicketRepository,
    private val userStorage: UserRepository2
) : UseCase<Unit, Flow<List<ChatParticipant>>?>() {

    /**
     * params is ignored.
     */
    override fun execute(params: Unit?): Flow<List<ChatParticipant>>? {
        val userId = userStorage.getUser()?.userId

        if (!userId.isNullOrEmpty()) {
            return ticketRepository.observeChatParticipants()
        }

        return null
    }
}
