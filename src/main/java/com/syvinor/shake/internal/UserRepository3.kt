/*
 * Keeps a single locally stored user record and syncs it with the API. updateEndUserId, createUser
 * and updateMetadata write locally, set isSynced to false and swallow any exception. register and
 * syncUpdate send the record with the bundle id and OS fields, copy the server's values back and
 * mark it synced. isRegistered reports whether a non-empty userId has been stored.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.api.models.RegisterUserRequest
import com.syvinor.shake.internal.data.api.models.UpdateUserRequest
import com.syvinor.shake.internal.data.db.models.DbUser
import com.syvinor.shake.internal.domain.models.User
import com.syvinor.shake.internal.utils.Logger2

internal class UserRepository3(
    private val db: NotificationRepository,
    private val api: ShakeApi,
    private val mapper: UserMapper
) : UserRepository2 {

    /**
     * Read once, when the repository is built, and sent with every register and update request.
     */
    private val bundleId: String = ActiveChatSession.getBundleId()
    private val osVersion: String = ActiveChatSession.getShakeInfo().platform
    private val osName = "Android"

    override fun updateEndUserId(endUserId: String) {
        try {
            // With no stored user `!!` throws, the catch swallows it and the call does nothing.
            val user = db.getUser()!!
            user.endUserId = endUserId
            user.isSynced = false
            db.insertUser(user)
        } catch (ignored: Exception) {
        }
    }

    override fun createUser(endUserId: String) {
        try {
            val newUser = DbUser()
            newUser.endUserId = endUserId
            newUser.isSynced = false
            db.insertUser(newUser)
        } catch (ignored: Exception) {
        }
    }

    override fun getUser(): User? {
        val dbUser = db.getUser() ?: return null
        return mapper.map(dbUser)
    }

    override fun clearUser() {
        db.deleteUser()
    }

    override fun updateMetadata(metadata: Map<String, String>) {
        try {
            val user = db.getUser()!!
            user.metadata = metadata.toMutableMap()
            user.isSynced = false
            db.insertUser(user)
        } catch (ignored: Exception) {
        }
    }

    override suspend fun syncUpdate() {
        // Unlike the local setters this has no catch, so a missing user or a network error reaches
        // the caller.
        val user = db.getUser()!!
        val response = api.updateUser(
            user.userId,
            UpdateUserRequest(
                user.endUserId,
                user.metadata,
                bundleId,
                osName,
                osVersion,
            ),
        )
        // On success, a null endUserId is stored as "" and null metadata as an empty map.
        if (response.isSuccessful && response.body() != null) {
            user.userId = response.body()?.id
            user.endUserId = response.body()?.endUserId ?: ""
            user.metadata = response.body()?.metadata ?: HashMap()
            user.isSynced = true
            db.insertUser(user)
        } else if (response.code() == 403) {
            // Username already exists
            Logger2.logInfo("Cannot update user, username already exists. Marking user as synced...")
            // Local values are kept but flagged synced; any other failing status leaves the record
            // unchanged with isSynced false.
            user.isSynced = true
            db.insertUser(user)
        }
    }

    override fun isRegistered(): Boolean {
        val user = db.getUser() ?: return false
        // A null or empty userId both give false.
        return user.userId?.isNotEmpty() ?: false
    }

    override suspend fun register() {
        val user = db.getUser()!!
        val response = api.registerUser(
            RegisterUserRequest(
                user.endUserId,
                user.metadata,
                bundleId,
                osName,
                osVersion,
            ),
        )

        // The response is used directly with no status check, so a failed call can only surface as
        // an exception.
        user.userId = response.id
        user.endUserId = response.endUserId ?: ""
        user.metadata = response.metadata ?: HashMap()
        user.isSynced = true
        db.insertUser(user)
    }
}
