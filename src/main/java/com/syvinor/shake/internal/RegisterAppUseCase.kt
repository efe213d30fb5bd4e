/*
 * Builds an AppRegister from fixed OS text and the session's bundle ID and platform, then
 * registers the app and refreshes branding in a background coroutine.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.AppRegister
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RegisterAppUseCase(
    private val authRepository: AppAuthRepository,
    private val fetchBrandingUseCase: RefreshBrandingUseCase
) : UseCase<Unit, Unit>() {

    /**
     * execute launches into this IO scope and returns at once, so callers get no result or
     * completion signal.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun execute(params: Unit?) {
        var os = "Android"
        var bundleId = ActiveChatSession.getBundleId();
        var platform = ActiveChatSession.getPlatformInfo().platform;

        // Session values are read on the caller's thread before the coroutine starts.
        var registerReq = AppRegister()
        registerReq.os = os
        registerReq.bundleId = bundleId
        registerReq.platform = platform

        // Branding is fetched only after a successful registration.
        scope.launch {
            var registerSuccess = authRepository.registerApp(registerReq)
            if (registerSuccess) {
                fetchBrandingUseCase.execute()
            }
        }
    }
}
