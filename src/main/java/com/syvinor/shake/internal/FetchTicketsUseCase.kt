/*
 * Runs a ticket sync on an IO coroutine: it loads the last stored sync time and fetches ticket
 * events for the current user since then. It then saves the repository's new sync timestamp and
 * passes each returned event to the chat notification handler in list order.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FetchTicketsUseCase(
    private val fetchTimestampStorage: ArchivedStore<Long>,
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository2,
    private val chatNotificationUseCase: ChatNotificationHandler,
) : UseCase<Unit, Unit>() {

    /**
     * execute ignores its params. Each call launches a separate coroutine in this scope, and
     * nothing here cancels them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun execute(params: Unit?) {
        scope.launch {
            // Without a non-empty userId nothing is fetched, and the stored timestamp stays
            // unchanged.
            val user = userRepository.getUser()
            val userId = user?.userId
            // return if data is incomplete
            if (userId.isNullOrEmpty()) {
                return@launch
            }
            // The new timestamp is read after the fetch and saved before notifications are shown,
            // so the next run starts from it.
            val lastFetch: Long = fetchTimestampStorage.load()
            val list: List<ChatNotificationEvent> =
                ticketRepository.fetchTickets(userId, lastFetch)
            val timestamp: Long = ticketRepository.getLastSyncTimestamp()
            fetchTimestampStorage.save(timestamp)
            showChatNotifications(list)
        }
    }

    private fun showChatNotifications(list: List<ChatNotificationEvent>) {
        for (event in list) {
            val params = ChatNotificationHandler.Params(event)
            chatNotificationUseCase.execute(params)
        }
    }
}
