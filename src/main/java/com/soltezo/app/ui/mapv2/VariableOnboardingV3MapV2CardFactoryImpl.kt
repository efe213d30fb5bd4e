/*
 * Bundles an injected session manager and email-provider status use case, both public, for card
 * visibility checks.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.api.SessionManager
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import javax.inject.Inject

class VariableOnboardingV3MapV2CardFactoryImpl @Inject constructor(
    val sessionManager: SessionManager,
    val getEmailProviderStatus: GetEmailProviderStatusUseCase,
)
