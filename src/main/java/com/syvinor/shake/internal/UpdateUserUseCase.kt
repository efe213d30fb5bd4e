/*
 * Checks a new user id, stores it as the platform id of the registered user and then runs the user
 * sync. A missing, empty or too long id, or no registered user, is logged as a warning and stops
 * the update, and any exception is logged and swallowed.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.Logger2

internal class UpdateUserUseCase(
    private val userRepository: UserRepository,
    private val syncUserUseCase: SyncUserUseCase
) : UseCase<UpdateUserUseCase.Params, Unit>() {
    override fun execute(params: Params?) {
        try {
            val id = params?.id
            Logger2.logInfo("Updating user id...")

            if (id.isNullOrEmpty()) {
                Logger2.logWarning("Cannot update user. Id not provided")
                return
            }

            // The limit is inclusive: a 256-character id is accepted and a 257-character id is
            // rejected.
            if (id.length > 256) {
                Logger2.logWarning("Cannot update user. Max id length is 256")
                return
            }

            val user = userRepository.getUser()
            if (user == null) {
                Logger2.logWarning("Cannot update user. User not registered.")
                return
            } else {
                userRepository.setPlatformId(id)
                // Sync runs only after setPlatformId has returned.
                syncUserUseCase.run()
            }

        } catch (exception: Exception) {
            Logger2.logError("Failed to update user id.", exception)
        }
    }

    data class Params(val id: String?)
}
