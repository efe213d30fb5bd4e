/*
 * Registers an end user by id, replacing any different user already stored, and then syncs;
 * failures are logged and never rethrown.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.Logger2

internal class RegisterUserUseCase(
    private val userRepository: UserRepository2,
    private val unregisterUserUseCase: UnregisterUserUseCase,
    private val syncUserUseCase: SyncUserUseCase
) : UseCase<RegisterUserUseCase.Params, Unit>() {

    data class Params(val id: String?)

    override fun execute(params: Params?) {
        try {
            val id = params?.id

            Logger2.logInfo("Registering user...")

            // A null or empty id stops here; ids of up to 256 characters pass, and ids of 257 or
            // more are rejected.
            if (id.isNullOrEmpty()) {
                Logger2.logWarning("Cannot register user. Id not provided")
                return
            }
            if (id.length > 256) {
                Logger2.logWarning("Cannot register user. Max id length is 256")
                return
            }

            val user = userRepository.getUser()

            if (user != null) {
                // For example, with "abc" stored, a request for "abc" is skipped, while a request
                // for "xyz" first unregisters "abc", then creates "xyz" and syncs.
                if (user.endUserId == id) {
                    Logger2.logDebug("User already registered. Skipping registration.")
                    return
                } else {
                    Logger2.logDebug("User already registered.")
                    unregisterUserUseCase.execute()
                }
            }

            userRepository.createUser(id)

            syncUserUseCase.execute()
        } catch (exception: Exception) {
            Logger2.logError("Failed to register user.", exception)
        }
    }
}
