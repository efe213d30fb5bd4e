/*
 * Fetches tickets whenever the app goes to the background. start makes this object the observer's
 * listener and registers the observer, and each background event launches an IO coroutine that
 * fetches the current user's tickets from the last sync timestamp.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.helpers.AppStateListener
import com.syvinor.shake.internal.helpers.BackgroundObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BackgroundTicketSync(
    private val backgroundObserver: BackgroundObserver,
    private val ticketRepository: TicketRepository,
    private val userRepository: UserRepository2
) : AppStateListener {

    private val scope = CoroutineScope(Dispatchers.IO)

    fun start() {
        backgroundObserver.setListener(this)
        backgroundObserver.registerObserver()
    }

    override fun onAppForeground() {

    }

    override fun onAppBackground() {
        scope.launch {

            // If there is no user or user id, that background event fetches nothing.
            val userId = userRepository.getUser()?.userId ?: return@launch
            ticketRepository.fetchTickets(userId, ticketRepository.getLastSyncTimestamp())
        }
    }
}
