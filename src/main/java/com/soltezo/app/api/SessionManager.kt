package com.soltezo.app.api

import android.content.Intent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.User
import com.soltezo.app.api.model.response.SessionTokenResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * This interface provides methods for managing user sessions.
 * It provides methods for checking the state of the current session, as well
 * as getting the current user and initiating events related to signing in, signing out, etc.
 */
interface SessionManager {

    // region properties/methods for checking session state
    suspend fun isAuthenticated(): Boolean

    /**
     * Suspends like isAuthenticated, so it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun isLoading(): Boolean
    // endregion

    // region user token

    val accessToken: String

    val legacyToken: String

    /**
     * Attempts to restore a previously stored session.
     */
    suspend fun restoreSession()

    /**
     * Refreshes the access token if needed.
     *
     * @return whether a valid access token is available.
     */
    fun refreshAccessToken(): Boolean

    /**
     * Creates a session from the given tokens.
     *
     * @param sessionTokenResponse New user tokens.
     * @return whether the session was created.
     */
    suspend fun createSession(sessionTokenResponse: SessionTokenResponse): Boolean

    /**
     * Not suspending, unlike createSession and restoreSession, so the Intent is returned directly
     * to the caller.
     */
    fun getSignInIntent(): Intent
    // endregion

    // region user objects
    suspend fun refreshUser(): DataResult<User>

    /**
     * The current logged in user.
     */
    val currentUser: User?

    /**
     * A Flow that emits the user every time the user object changes.
     */
    val userFlow: StateFlow<User?>
    // endregion

    // region events

    val events: StateFlow<Event?>

    /**
     * These are the values emitted on events. That flow's type is nullable, so collectors must
     * also handle null as well as these entries.
     */
    enum class Event {
        // The session manager is loading
        LOADING,
        // A session has not yet been created, or was destroyed
        NO_SESSION,
        NEW_SESSION,
        PREPARE_DESTROY_SESSION_UI,
        DESTROY_SESSION,
        SESSION_DESTROYED,
    }

    /**
     * These onboarding accessors are not suspending, unlike the session-state checks above, so any
     * thread can call them without a coroutine.
     */
    fun isOnboardingInProgress(): Boolean

    fun setOnboardingInProgress(inProgress: Boolean)

    /**
     * Called once session availability has been established.
     */
    suspend fun onSessionAvailable(callback: suspend () -> Unit)

    /**
     * Should be called whenever UI observing these events has appeared
     */
    fun onSessionManagerUIVisible()

    /**
     * Uses the appropriate session destruction mechanism, depending on the current
     * session state.
     */
    fun destroySession(fullClear: Boolean)

    /**
     * This and clearAmazonSession are separate from destroySession, so callers invoke them
     * explicitly when needed.
     */
    fun clearAmazonCookies()

    fun clearAmazonSession()

    /**
     * Not suspending, unlike isAuthenticated and isLoading.
     */
    fun isAnonymousSession(): Boolean
    // endregion
}
