/*
 * Signs out the stored user. It disconnects chat, then clears the user, the tickets, chat messages
 * and participants, the fetch timestamp and the chat notifications, and it logs the outcome.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.Logger2

internal class UnregisterUserUseCase(
    private val userRepository: UserRepository2,
    private val ticketRepository: TicketRepository,
    private val fetchTimestampStorage: ArchivedStore<Long>,
    private val disconnectChatUseCase: DisconnectChatUseCase,
    private val clearChatNotificationsUseCase: ClearChatNotificationsUseCase
) : UseCase<Unit, Unit>() {

    override fun execute(params: Unit?) {
        unregisterUser()
    }

    private fun unregisterUser() {
        try {
            Logger2.logInfo("Unregistering user...")

            // With no stored user the call only logs and returns, so a second call clears nothing.
            if (userRepository.getUser() == null) {
                Logger2.logInfo("User not existing. Skipping unregister.")
                return
            }

            disconnectChatUseCase()
            userRepository.clearUser()
            ticketRepository.clearTickets()
            ticketRepository.clearChatMessages()
            ticketRepository.clearChatParticipants()
            fetchTimestampStorage.clearValue()
            clearChatNotificationsUseCase()

            Logger2.logInfo("User unregistered.")
        } catch (e: Exception) {
            Logger2.logError("Failed to unregister user.", e)
        }
    }
}
