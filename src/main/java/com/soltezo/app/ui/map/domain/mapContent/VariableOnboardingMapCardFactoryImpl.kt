package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.api.SessionManager
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase

/**
 * Both dependencies are public vals, so callers can reach them through the factory.
 */
class VariableOnboardingMapCardFactoryImpl(
    val sessionManager: SessionManager,
    val getEmailProviderStatus: GetEmailProviderStatusUseCase
) : VariableOnboardingMapCardFactory
