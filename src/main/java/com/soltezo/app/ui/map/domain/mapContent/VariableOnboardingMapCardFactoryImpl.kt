/*
 * Decides whether an email provider can be reconnected. It calls the injected status use case
 * through its invoke operator with the provider and returns that status's isSupported() result
 * directly.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase
import javax.inject.Inject

class VariableOnboardingMapCardFactoryImpl @Inject constructor(
    val sessionManager: SessionManager,
    val getEmailProviderStatus: GetEmailProviderStatusUseCase
) : VariableOnboardingMapCardFactory {
    override fun canReconnect(provider: EmailProvider) = getEmailProviderStatus(provider).isSupported()
}
