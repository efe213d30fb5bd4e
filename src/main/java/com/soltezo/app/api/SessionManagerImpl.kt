/*
 * Owns the signed-in session: it keeps token state in SessionTokenProvider, exposes session events
 * and the current user as state flows, and runs a job that renews the access token before it
 * expires. A session starts either from a fresh token response in createSession or from stored
 * tokens in restoreSession. Both paths end by loading the user, from the database or from the
 * server with retries, and then moving to authenticated. The user table is observed in the
 * background and pushed to userFlow only while SessionState reports authenticated. Teardown has
 * two steps: destroySession emits the UI preparation event, and onSessionManagerUIVisible logs
 * out, wipes tokens and credentials, and emits the final events.
 */
package com.soltezo.app.api

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.core.content.edit
import androidx.room.withTransaction
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.soltezo.app.analytics.events.TokenOperationValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.User
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.model.response.SessionTokenResponse
import com.soltezo.app.api.repository.db.UserDatabase
import com.soltezo.app.api.tracker.EventManager
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionManagerImpl @Inject constructor(

    private val authService: AuthServiceImpl,
    private val tokenProvider: SessionTokenProvider,
    private val db: UserDatabase,
    private val dispatchers: CoroutineDispatchProvider,
    private val eventManager: EventManager,
    private val errorManager: ErrorManager,
    private val googleSignInClient: GoogleSignInClient,
    private val cookieManager: dagger.Lazy<CookieManager?>,
    private val cryptographyManager: CryptographyManager,
    private val environmentRepository: EnvironmentRepository,
    private val applicationScope: CoroutineScope,
    private val googleTokenCleaner: GoogleTokenCleaner,
    private val appContext: Context,
) : SessionManager {

    /**
     * Handle of the pending token renewal; replaced on every scheduleTokenRefreshJob call and
     * cancelled during teardown.
     */
    private var refreshTokenJob: Job? = null
    /**
     * Plain flag with no synchronization, read and written only through the two methods below.
     */
    private var isOnboardingInProgress = false

    /**
     * Backs the authenticated checks used by the user observer and the refresh job; the event flow
     * is kept separately from it.
     */
    private val sessionState = SessionState()

    override fun setOnboardingInProgress(isOnboardingInProgress: Boolean) {
        this.isOnboardingInProgress = isOnboardingInProgress
    }

    override fun isOnboardingInProgress() = isOnboardingInProgress

    /**
     * Starts at LOADING, so collectors see a loading state until restoreSession or createSession
     * settles on NEW_SESSION or NO_SESSION.
     */
    private val _events = MutableStateFlow(SessionManager.Event.LOADING)

    override val events: StateFlow<SessionManager.Event> = _events.asStateFlow()

    override val accessToken: String
        get() = tokenProvider.accessToken

    override val legacyToken: String
        get() = tokenProvider.legacyToken

    override fun getSignInIntent(): Intent = googleSignInClient.signInIntent

    private val _userFlow = MutableStateFlow<User?>(null)

    override val userFlow: StateFlow<User?> = _userFlow.asStateFlow()

    override val currentUser: User?
        get() = userFlow.value

    override fun isAnonymousSession(): Boolean =
        currentUser?.isAnonymous == true

    init {
        // Runs once for the singleton's lifetime on the application scope. The environment is
        // loaded before the user observer starts, and the collect does not return while the table
        // is observed.
        applicationScope.launch(dispatchers.io) {
            environmentRepository.loadEnvironment()

            // listen to db users
            db.userDao()
                .observeUser()
                .collect { newUser ->
                    if (newUser == null) {
                        // Null rows are ignored, so a sign-out never clears userFlow from here;
                        // onSessionManagerUIVisible broadcasts null directly.
                        return@collect
                    }

                    // Database changes made before authentication or after teardown do not reach
                    // userFlow; changeStatusToAuthenticated broadcasts the first user itself.
                    if (sessionState.isAuthenticated()) {
                        broadcastNewUser(newUser)
                    }
                }
        }
    }

    override suspend fun isAuthenticated(): Boolean =
        sessionState.isAuthenticated()

    override suspend fun isLoading(): Boolean =
        sessionState.isLoading()

    override suspend fun onSessionAvailable(callback: suspend () -> Unit) {
        // StateFlow replays its current value, so this returns at once if NEW_SESSION is already
        // set. Otherwise it suspends until the next new session, and a NO_SESSION or teardown
        // event does not end the wait.
        events.first { it == SessionManager.Event.NEW_SESSION }

        callback()
    }

    override suspend fun createSession(response: SessionTokenResponse): Boolean {
        // Tokens are stored and persisted before the user request, because refreshUser reads them
        // from tokenProvider to authenticate its call.
        loadTokenInfo(response)
        tokenProvider.persistTokens()

        eventManager.track(
            TrackEvent.TokenOperation(
                TokenOperationValues.REFRESH,
                accessPrefix = tokenProvider.accessToken.firstCharsFromHash(),
                expirationTime = Date().also { it.time = response.expiresAt }.toString(),
            ),
        )

        // Clear the Google Sign-In cache
        val sharedPrefs = googleTokenCleaner.appContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
        // The whole Google Sign-In shared preferences file is cleared once server tokens are
        // stored; apply writes the change in the background.
        sharedPrefs.edit().clear().apply()

        // The result is true only if the user was fetched within the retry loop.
        return createSessionWithRemoteUser()
    }

    override fun destroySession(fullClear: Boolean) {
        // Repeated calls during teardown are ignored. With fullClear false, only the UI event
        // is emitted and tokens are kept.
        if (_events.value != SessionManager.Event.PREPARE_DESTROY_SESSION_UI &&
            _events.value != SessionManager.Event.DESTROY_SESSION
        ) {
            _events.value = SessionManager.Event.PREPARE_DESTROY_SESSION_UI

            if (fullClear) {
                eventManager.track(TrackEvent.SystemSignedOut)

                // With fullClear true, the logout starts right away on the application scope;
                // otherwise tokens stay until onSessionManagerUIVisible is called.
                onSessionManagerUIVisible()
            }
        }
    }

    override fun clearAmazonCookies() {
        // The cookie manager is resolved lazily and may be null, in which case nothing is cleared.
        cookieManager.get()?.let {
            it.removeAllCookies(null)
            // flush writes the cookie removal to persistent storage.
            it.flush()
        }
    }

    override fun clearAmazonSession() {
        clearAmazonCookies()
        cryptographyManager.clearSavedAmazonCredentials()
    }

    private fun broadcastNewUser(user: User?) {
        _userFlow.value = user

        // Logic for Dev Menu Access
        val sharedPrefs =
            appContext.getSharedPreferences("bug_reporting_shared_prefs", Context.MODE_PRIVATE)
        sharedPrefs.edit {
            // The dev menu flag is rewritten on every broadcast, and a null user stores false.
            putBoolean("is_tester", user?.isAllowedToOpenDevMenu() == true)
        }
    }

    private suspend fun createSessionWithExistingUser(user: User) {
        // Used when a user row is cached: the session becomes authenticated right away from local
        // data, and the server copy is fetched in the background, where it only affects the
        // database and userFlow.
        changeStatusToAuthenticated(user)

        applicationScope.launch(dispatchers.io) {
            refreshUser()
        }
    }

    private suspend fun createSessionWithRemoteUser(): Boolean {
        // Quick retry to sync the account with user data
        var totalRetries = 0
        // Makes at most three refreshUser attempts. For example, connectivity failures on attempts
        // 0 and 1 each wait one second. A failure on attempt 2, or any non-network failure,
        // records a COULD_NOT_CREATE_SESSION app error and the loop moves to the next attempt.
        // After three failed attempts the state becomes NO_SESSION and false is returned.
        while (totalRetries < 3) {
            when (val userResult = refreshUser()) {
                is DataResult.Success -> {
                    changeStatusToAuthenticated(userResult.value)
                    return true
                }

                is DataResult.Failure -> {
                    if ((userResult.isConnectivityError || userResult.value.errorCategory == RouteErrorCategory.NETWORK_ERROR) &&
                        totalRetries < 2
                    ) {
                        delay(1.seconds)
                    } else {
                        errorManager.makeAppError(
                            RouteAppError.COULD_NOT_CREATE_SESSION,
                            contextDescription = userResult.toString(),
                        )
                    }
                }
            }

            totalRetries++
        }

        changeStatusToNoSession()
        return false
    }

    private suspend fun changeStatusToAuthenticated(user: User) {
        // The state is switched before the broadcast so that the database observer in init also
        // forwards later user changes.
        sessionState.moveToAuthenticated()

        broadcastNewUser(user)

        // NEW_SESSION is emitted after userFlow holds the user, so collectors reacting to the
        // event can read currentUser.
        _events.value = SessionManager.Event.NEW_SESSION

        eventManager.newUserSession(user)
    }

    /**
     * Emits DESTROY_SESSION rather than NO_SESSION. It is used both on logout and when refreshUser
     * finds a different user id.
     */
    private suspend fun changeStatusToUnauthenticated() {
        sessionState.moveToUnauthenticated()

        _events.value = SessionManager.Event.DESTROY_SESSION

        eventManager.destroyUserSession()
    }

    /**
     * Unlike changeStatusToUnauthenticated, this leaves the analytics session untouched and emits
     * NO_SESSION, meaning no stored session could be used.
     */
    private suspend fun changeStatusToNoSession() {
        sessionState.moveToUnauthenticated()

        _events.value = SessionManager.Event.NO_SESSION
    }

    /**
     * Trades a stored legacy token for session tokens. On success the new tokens are persisted and
     * a refresh job is scheduled. On failure nothing changes, so restoreSession goes on with the
     * legacy token only.
     */
    private suspend fun exchangeLegacyTokenWithSessionToken() {
        val legacyToken = tokenProvider.legacyToken

        return authService.exchangeToken(legacyToken).let {
            when (it) {
                is DataResult.Success -> {
                    loadTokenInfo(it.value)
                    tokenProvider.persistTokens()
                    // The previous prefix is read from the legacy token, which loadTokenInfo does
                    // not overwrite.
                    eventManager.track(
                        TrackEvent.TokenOperation(
                            TokenOperationValues.UPDATE,
                            previousPrefix = tokenProvider.legacyToken.firstCharsFromHash(),
                            accessPrefix = it.value.accessToken.firstCharsFromHash(),
                            expirationTime = Date().also { date -> date.time = it.value.expiresAt }.toString(),
                        ),
                    )
                    return@let
                }

                is DataResult.Failure -> {
                    return@let
                }
            }
        }
    }

    /**
     * Blocks the calling thread on the IO dispatcher while the server refresh runs, so
     * non-suspending code and the refresh job loop can call it. Returns false without a request
     * when no access token is stored.
     */
    override fun refreshAccessToken(): Boolean {
        if (tokenProvider.accessToken.isEmpty()) {
            return false
        }

        return runBlocking(dispatchers.io) {
            // The old prefix is captured before loadTokenInfo replaces the token.
            val oldAccessToken = tokenProvider.accessToken.firstCharsFromHash()

            authService.refreshToken(tokenProvider.accessToken).let {
                when (it) {
                    is DataResult.Success -> {
                        loadTokenInfo(it.value)
                        tokenProvider.persistTokens()
                        eventManager.track(
                            TrackEvent.TokenOperation(
                                operation = TokenOperationValues.REFRESH,
                                previousPrefix = oldAccessToken,
                                accessPrefix = it.value.accessToken.firstCharsFromHash(),
                                expirationTime = Date().also { date -> date.time = it.value.expiresAt }.toString(),
                            ),
                        )
                        return@runBlocking true
                    }

                    is DataResult.Failure ->
                        return@runBlocking when (it.value.httpCode) {
                            // Only a 401 ends the session. Other failures return false and leave
                            // the tokens in place, so the refresh job loop retries after a minute.
                            401 -> {
                                destroySession(true)
                                false
                            }

                            else -> false
                        }
                }
            }
        }
    }

    /**
     * Stores the response in tokenProvider without persisting it, and callers persist afterwards.
     * Also reschedules the refresh job using expiresIn, a lifetime in seconds.
     */
    private fun loadTokenInfo(response: SessionTokenResponse) {
        tokenProvider.accessToken = response.accessToken
        tokenProvider.refreshToken = response.refreshToken
        tokenProvider.accessTokenExpiration = response.expiresAt
        scheduleTokenRefreshJob(response.expiresIn)
    }

    /**
     * Fetches the user with both tokens and merges it into the single-user table inside one
     * transaction. It returns the stored row, which includes locally kept attributes.
     */
    override suspend fun refreshUser(): DataResult<User> = withContext(dispatchers.io) {
        val legacyToken = tokenProvider.legacyToken

        val accessToken = tokenProvider.accessToken

        return@withContext authService.getUserInfo(legacyToken, accessToken).let {
            when (it) {
                is DataResult.Success -> {
                    val foundUser = db.withTransaction {
                        val user = db.userDao().getUser()

                        if (user == null) {
                            // no user found, then save the incoming user from webserver
                            db.userDao().insert(it.value)
                        } else {
                            if (it.value.id == user.id) {
                                db.userDao().updatePreservingLocalAttributes(it.value)

                                // if the incoming user has the same credentials as the
                                // current db user, we still should update local user
                                // attributes because user could update them from the server
                            } else {
                                // if the user credential is different, for safety, first clear the user, send logout event
                                // then save this current user to database
                                db.userDao().deleteAll()

                                // This runs inside the database transaction and also ends the
                                // analytics session before the new user row exists.
                                changeStatusToUnauthenticated()

                                db.userDao().insert(it.value)
                            }
                        }

                        db.userDao().getUser()
                    }

                    // If the row cannot be read back, the server result is returned unchanged.
                    if (foundUser != null) {
                        DataResult.Success(foundUser)
                    }
                    else {
                        it
                    }
                }

                is DataResult.Failure -> it
            }
        }
    }

    /**
     * Chooses a path from the stored tokens. No tokens gives NO_SESSION. A legacy token without a
     * refresh token is exchanged. Otherwise the access token is refreshed if it has expired, or
     * the saved one is reused.
     */
    override suspend fun restoreSession() {
        tokenProvider.catchKeystoreException(
            {
            },
            false,
        )

        if (tokenProvider.legacyToken.isEmpty() &&
            tokenProvider.refreshToken.isEmpty()
        ) {
            changeStatusToNoSession()
        } else {
            // session token exchange
            if (tokenProvider.legacyToken.isNotEmpty() &&
                tokenProvider.refreshToken.isEmpty()
            ) {
                exchangeLegacyTokenWithSessionToken()
            }

            // session restore
            else {
                if (tokenProvider.accessTokenExpiration < System.currentTimeMillis()) {
                    // refresh expired session
                    if (!refreshAccessToken()) {
                        // A failed refresh still goes on to load the user when a legacy token
                        // exists. Only without one is the session torn down and the method left
                        // early.
                        if (tokenProvider.legacyToken.isEmpty()) {
                            destroySession(true)
                            return
                        }
                    }
                } else {
                    eventManager.track(
                        TrackEvent.TokenOperation(
                            operation = TokenOperationValues.RESTORE,
                            previousPrefix = tokenProvider.accessToken.firstCharsFromHash(),
                            expirationTime = Date().also { it.time = tokenProvider.accessTokenExpiration }.toString(),
                        ),
                    )

                    // Passing zero makes the refresh job wait on the saved expiration instead of a
                    // new lifetime. For example, an expiration 600 seconds ahead gives a delay of
                    // 595 seconds.
                    scheduleTokenRefreshJob(0)
                }
            }

            // Reached after a token exchange, refresh or reuse, including when the exchange
            // failed.
            db.userDao()
                .getUser()
                .let { localUser ->
                    if (localUser != null) {
                        createSessionWithExistingUser(localUser)
                    }
                    // unable to find current user and try to refresh it synchronously
                    else {
                        createSessionWithRemoteUser()
                    }
                }

            // Clear the Google Sign-In cache
            val sharedPrefs = googleTokenCleaner.appContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
            // Runs on every path that reaches user loading, whether or not a session was created.
            sharedPrefs.edit().clear().apply()
        }
    }

    /**
     * tokenExpiration is a lifetime in seconds. For example, 3600 gives 3,600,000 ms. With the
     * saved expiration 3,590,000 ms away, the first branch waits 3,595,000 ms, five seconds before
     * the new lifetime ends.
     */
    private fun scheduleTokenRefreshJob(tokenExpiration: Int) {
        val tokenDuration = tokenExpiration.seconds.inWholeMilliseconds

        // Cancelling first keeps at most one renewal loop held in this field alive.
        refreshTokenJob?.cancel()

        refreshTokenJob = applicationScope.launch(dispatchers.io) {
            val now = System.currentTimeMillis()
            val tokenDiff = tokenProvider.accessTokenExpiration - now // use the diff between the saved expiration and now in case we are restoring the session
            if (tokenDiff <= tokenDuration) {
                // kotlinx delay returns immediately for a zero or negative value, so an expiration
                // within five seconds is refreshed at once.
                delay(tokenDuration - 5.seconds.inWholeMilliseconds) // delay by token duration minus buffer to renew the token
            } else {
                delay(tokenDiff - 5.seconds.inWholeMilliseconds)
            }

            // job should be executed by the time the access token expires. At this point
            // is possible the session has been destroyed. So we check if we have a session
            // if the session was destroyed, then we abort.
            if (!sessionState.isAuthenticated()) {
                return@launch
            }

            if (!isActive) { // the job may have been canceled while we were waiting.
                return@launch
            }

            // try to refresh the token
            while (!refreshAccessToken() && isActive) {
                // After a failure the loop retries once a minute until a refresh succeeds or the
                // job is cancelled. A successful refresh calls loadTokenInfo, which cancels this
                // job and starts a new one.
                delay(1.minutes)
            }
        }
    }

    /**
     * Performs the real logout on the application scope. It cancels renewal, signs out of Google,
     * tells the server if an access token exists, and then blanks and persists every token.
     */
    override fun onSessionManagerUIVisible() {
        applicationScope.launch(dispatchers.io) {
            refreshTokenJob?.cancel()

            googleSignInClient.signOut()

            if (tokenProvider.accessToken.isNotEmpty()) {
                authService.logout(tokenProvider.accessToken)
            }

            tokenProvider.accessToken = ""
            tokenProvider.refreshToken = ""
            tokenProvider.legacyToken = ""
            tokenProvider.accessTokenExpiration = 0
            tokenProvider.persistTokens()

            clearAmazonSession()

            // Emits DESTROY_SESSION and ends the analytics session. The user is cleared after the
            // state change, so the database observer no longer forwards users.
            changeStatusToUnauthenticated()
            broadcastNewUser(null)

            // SESSION_DESTROYED is the final event and replaces DESTROY_SESSION, which lets
            // destroySession start a new teardown later.
            _events.value = SessionManager.Event.SESSION_DESTROYED
        }
    }
}
