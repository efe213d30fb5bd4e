/*
 * Holds a session state behind a Mutex, starting at LOADING; every check and move locks it, so
 * each sees a finished update.
 */
package com.soltezo.app.api

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionState {
    enum class State {
        LOADING,
        UNAUTHENTICATED,
        AUTHENTICATED,
    }

    /**
     * No method sets LOADING again, so after either move isLoading stays false.
     */
    private var state = State.LOADING
    private val stateMutex = Mutex()

    suspend fun isAuthenticated(): Boolean {
        stateMutex.withLock { return state == State.AUTHENTICATED }
    }

    suspend fun isLoading(): Boolean {
        stateMutex.withLock { return state == State.LOADING }
    }

    suspend fun moveToAuthenticated() {
        stateMutex.withLock { state = State.AUTHENTICATED }
    }

    suspend fun moveToUnauthenticated() {
        stateMutex.withLock { state = State.UNAUTHENTICATED }
    }
}
