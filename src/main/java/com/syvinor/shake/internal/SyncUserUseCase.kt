/*
 * Syncs the locally stored user through the repository, off the calling thread. execute returns at
 * once when there is no user or the user is already marked synced. Otherwise it cancels any
 * earlier sync job and launches a new one on the IO dispatcher. A registered user is updated; an
 * unregistered one is registered, then chat is connected and tickets are fetched. Failures are
 * logged, never thrown.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SyncUserUseCase(
    private val userRepository: UserRepository2,
    private val connectChatUseCase: ConnectChatUseCase,
    private val fetchTicketsUseCase: FetchTicketsUseCase
) : UseCase<Unit, Unit>() {

    private var syncJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun execute(params: Unit?) {
        try {
            Logger.logInfo("Syncing user...")

            val currentUser = userRepository.getUser()
            if (currentUser == null) {
                Logger.logDebug("User not existing. Skipping sync.")
                return
            }

            if (currentUser.isSynced) {
                Logger.logDebug("User already synced. Skipping sync.")
                return
            }

            // Cancelling first keeps a single sync job per instance when execute is called again
            // before the previous job ends.
            syncJob?.cancel()
            syncJob = scope.launch {
                try {
                    if (userRepository.isRegistered()) {
                        userRepository.syncUpdate()
                        Logger.logInfo("User updated.")
                    } else {
                        userRepository.register()
                        Logger.logInfo("User registered.")

                        // These calls run only after a fresh registration, one after the other in
                        // the same coroutine; if register throws, both are skipped.
                        connectChatUseCase.execute()
                        fetchTicketsUseCase.execute()
                    }
                } catch (e: Exception) {
                    Logger.logError("Failed to sync user.", e)
                }
            }
        } catch (e: Exception) {
            // Catches failures that happen before the launch, such as reading the user; errors
            // inside the coroutine go to the inner catch.
            Logger.logError("Failed to sync user.", e)
        }
    }
}
