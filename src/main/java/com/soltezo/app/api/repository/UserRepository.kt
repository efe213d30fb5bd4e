/*
 * Keeps the locally stored user record in step with the account service and the session. Reads
 * come from the user DAO's observable query. Remote writes call the user service and pass any
 * Failure back unchanged. Local flag setters load the single stored user, copy it with one field
 * changed and write it back. The init block listens to session events for the repository's
 * lifetime and wipes stored users when the session is destroyed.
 */
package com.soltezo.app.api.repository

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.UserServiceImpl
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.User
import com.soltezo.app.api.repository.db.UserDatabase

import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    val userDb: UserDatabase,
    val userService: UserServiceImpl,
    val sessionManager: SessionManager,
    dispatchers: CoroutineDispatchProvider,
    applicationScope: CoroutineScope,
) {
    val db: UserDatabase get() = userDb

    fun observeUser() = userDb.userDao().observeUser()

    suspend fun fetchUser() = sessionManager.refreshUser()

    init {
        // Launched once at construction on the IO dispatcher, so the collector runs for as long as
        // applicationScope stays active; every event other than DESTROY_SESSION is ignored.
        applicationScope.launch(dispatchers.io) {
            sessionManager.events.collect { event ->
                when (event) {
                    SessionManager.Event.DESTROY_SESSION -> userDb.userDao().deleteAll()
                    else -> {}
                }
            }
        }
    }

    suspend fun updateUser(user: User): DataResult<User> {
        return when (val result = userService.updateCustomer(user)) {
            is DataResult.Success -> {
                // The session is refreshed before currentUser is read so the returned user
                // reflects the server's copy; if currentUser is still null, the user that was sent
                // is returned instead.
                sessionManager.refreshUser()
                DataResult.Success(sessionManager.currentUser ?: user)
            }
            is DataResult.Failure -> result
        }
    }

    suspend fun closeAmazonSignInOrderHistoryCard() {
        userDb.run {
            // When no user is stored nothing is written; the setters below follow the same
            // read-copy-update pattern.
            userDao().getUser()?.let {
                userDao().update(it.copy(hasClosedAmazonSignInOrderHistoryCard = true))
            }
        }
    }

    suspend fun disconnectAmazonSession(clearEmailAccountId: Boolean) {
        userDb.run {
            userDao().getUser()?.let {
                // With clearEmailAccountId false the existing account id is kept, so only the
                // sign-in flag changes.
                it.copy(
                    isUserAmazonSignedIn = false,
                    amazonSessionEmailAccountId = if (clearEmailAccountId) "" else it.amazonSessionEmailAccountId,
                ).apply {
                    userDao().update(this)
                }
            }
        }
    }

    suspend fun linkEmail(email: String): DataResult<Boolean> {
        // The success payload is discarded and reported as true.
        return when (val result = userService.linkEmail(email)) {
            is DataResult.Success -> DataResult.Success(true)
            is DataResult.Failure -> result
        }
    }

    suspend fun getEmailFromEkey(ekey: String): String? {
        // Any failure becomes null, so its details do not reach the caller.
        return when (val result = userService.getEmailFromKey(ekey)) {
            is DataResult.Failure -> null
            is DataResult.Success -> result.value.email
        }
    }

    suspend fun setBlockedOnAmazonUrl(blockedUrl: String) {
        userDb.run {
            userDao().getUser()?.let {
                userDao().update(it.copy(blockedOnAmazonUrl = blockedUrl))
            }
        }
    }

    suspend fun updateProfilePhoto(bytes: ByteArray): DataResult<Unit> {
        // The bytes are labelled image/jpeg whatever their actual format.
        return userService.updateProfilePhoto(bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
    }

    suspend fun updateLastConnectedEmailsCount(user: User?, decrement: Boolean) {
        // Works on the passed user rather than re-reading the database; a null user writes
        // nothing. With 3 connected emails, decrement stores 2 and otherwise 3; with none
        // connected, decrement stores -1.
        user?.run {
            userDb.userDao().update(
                if (decrement) {
                    user.copy(lastConnectedEmailsCount = user.connectedEmails().size - 1)
                } else {
                    user.copy(lastConnectedEmailsCount = user.connectedEmails().size)
                },
            )
        }
    }

    suspend fun setSignupProvider(provider: String) {
        userDb.run {
            userDao().getUser()?.let {
                userDao().update(it.copy(signupProvider = provider))
            }
        }
    }

    suspend fun skipDispatcherConnection() {
        userDb.run {
            userDao().getUser()?.let {
                userDao().update(it.copy(skippedDispatcherConnection = true))
            }
        }
    }

    suspend fun verifyEmail(code: String, userEmail: String, unverifiedEmail: String): DataResult<Boolean> {
        return when (
            val result = userService.verifyEmail(
                code,
                userEmail.ifBlank { unverifiedEmail },
            )
        ) {
            is DataResult.Success -> DataResult.Success(true)
            is DataResult.Failure -> result
        }
    }
}
