/*
 * Makes sure the app holds an access token before running app registration. If the session is not
 * authenticated yet, it fetches a token with the session's client credentials on an IO coroutine.
 * It registers only if that fetch succeeds.
 */
package com.syvinor.shake.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthenticateAppUseCase(
    private val authRepository: AppAuthRepository,
    private val registerAppUseCase: RegisterAppUseCase
) : UseCase<Unit, Unit>() {

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun execute(params: Unit?) {
        if (!ActiveChatSession.isAuthenticated()) {
            scope.launch {
                val clientId = ActiveChatSession.getClientId()
                val clientSecret = ActiveChatSession.getClientSecret()
                val result = authRepository.fetchAccessToken(clientId, clientSecret)
                if (result) {
                    registerAppUseCase.run()
                }
            }
        } else {
            registerAppUseCase.run()
        }
    }
}
