/*
 * Validates a metadata map, stores it on the current user and then triggers a user sync. The
 * checks run in order: missing params or metadata, a size over 51200, then no registered user.
 * Each failed check logs a warning and returns without changing anything. Any exception from the
 * checks, the update or the sync is logged rather than thrown.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.MetadataSizeCalculator
import com.syvinor.shake.internal.utils.Logger2.logError
import com.syvinor.shake.internal.utils.Logger2.logInfo
import com.syvinor.shake.internal.utils.Logger2.logWarning

internal class UpdateUserMetadataUseCase(
    private val userRepository: UserRepository2,
    private val syncUserUseCase: SyncUserUseCase
) : UseCase<UpdateUserMetadataUseCase.Params, Unit>() {

    override fun execute(params: Params?) = updateMetadata(params)

    private fun updateMetadata(params: Params?) {
        try {
            val metadata = params?.metadata

            logInfo("Updating user metadata...")

            if (metadata == null) {
                logWarning("Cannot update user. Metadata not provided.")
                return
            }

            // The calculated size may equal 51200 exactly; 51201 is rejected.
            if (MetadataSizeCalculator.calculate(metadata) > 51200L) {
                logWarning("Cannot update user. Max metadata size is 51200")
                return
            }

            // We expect user to be registered
            if (userRepository.getUser() == null) {
                logWarning("Cannot update user. User not registered.")
                return
            }

            userRepository.updateMetadata(metadata)

            // The sync runs only after the local update returns; if updateMetadata throws, the
            // catch logs it and no sync happens.
            syncUserUseCase()
        } catch (exception: Exception) {
            logError("Failed to update user metadata.", exception)
        }
    }

    data class Params(val metadata: Map<String, String>)
}
