/*
 * Predicate that reports whether an email provider is supported by asking the onboarding view
 * model for that provider's status.
 */
package com.soltezo.app.ui.emailConnection

import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3ViewModel

class EmailProviderSupportedPredicate(
    private val viewModel: VariableOnboardingV3ViewModel
) : (EmailProvider) -> Boolean {
    override fun invoke(provider: EmailProvider): Boolean {
        return viewModel.getEmailProviderStatus(provider).isSupported()
    }
}
