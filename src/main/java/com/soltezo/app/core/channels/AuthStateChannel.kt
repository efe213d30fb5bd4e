/*
 * Holds the current auth state in a conflated broadcast channel that starts as UNAUTHENTICATED and
 * keeps only the latest value for its subscribers.
 */
package com.soltezo.app.core.channels

import com.soltezo.app.core.Authentication
import com.soltezo.app.api.CoroutineDispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch

class AuthStateChannel(
    val dispatchers: CoroutineDispatchers,
) {
    val channel: ConflatedBroadcastChannel<Authentication.AuthState> =
        ConflatedBroadcastChannel(Authentication.AuthState.UNAUTHENTICATED)

    fun publish(authState: Authentication.AuthState) {
        // UNDISPATCHED runs send at once on the caller's thread, and a send on a conflated channel
        // does not suspend.
        GlobalScope.launch(dispatchers.io, start = CoroutineStart.UNDISPATCHED) {
            channel.send(authState)
        }
    }
}
