package com.soltezo.app.feature.email.connection

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.EmailProvider
import javax.inject.Inject

class GetEmailProviderStatusUseCase @Inject constructor(
    private val featureFlagManager: FeatureFlagManager,
) {
    enum class Status {
        SUPPORTED,
        NOT_SUPPORTED,
        TEMPORARILY_NOT_SUPPORTED;

        fun isSupported() = this == SUPPORTED
        fun isTemporarilyNotSupported() = this == TEMPORARILY_NOT_SUPPORTED
    }

    /**
     * Determines the status of an email provider based on its support level and feature flags.
     *
     * @return The [Status] representing the provider's current status.
     */
    operator fun invoke(provider: EmailProvider) = when {
        // For Microsoft, the provider's own support wins over the flag, and a disabled flag yields
        // a temporary status rather than NOT_SUPPORTED.
        provider.isMicrosoft() -> when {
            !provider.isCurrentlySupported -> Status.NOT_SUPPORTED
            featureFlagManager.get(FeatureFlagType.FeatureMicrosoftEmailConnection).isEnabled -> Status.SUPPORTED
            else -> Status.TEMPORARILY_NOT_SUPPORTED
        }
        // Other providers ignore feature flags entirely.
        provider.isCurrentlySupported -> Status.SUPPORTED
        else -> Status.NOT_SUPPORTED
    }
}
