package com.soltezo.app.ui.mapv2

import com.soltezo.app.api.model.EmailProvider

/**
 * Predicate that checks whether the SmartTracking Disconnected card should be visible for a given [EmailProvider].
 *
 * Returns `true` when the provider's status reports it as supported.
 */
class ShouldShowSmartTrackingDisconnected(
    private val cardFactory: VariableOnboardingV3MapV2CardFactoryImpl,
) : (EmailProvider) -> Boolean {
    override fun invoke(provider: EmailProvider): Boolean {
        // The use case runs again on every check. Visibility depends only on isSupported, with no
        // other provider field consulted.
        val status = cardFactory.getEmailProviderStatus(provider)
        return status.isSupported()
    }
}
