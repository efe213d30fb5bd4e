/*
 * Decides how connecting an account starts for a given email provider. The provider status is
 * checked first, so a provider that is not supported or temporarily not supported ends the
 * decision before any provider rule runs. Otherwise, Exchange, Outlook, Hotmail and Microsoft use
 * OAuth only when msalApplication exists. Yahoo uses OAuth unless its feature flag is disabled,
 * Gmail uses OAuth whenever it is reached, and every other provider falls back to the non-OAuth
 * step.
 */
package com.soltezo.app.feature.email.connection

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase.Companion.FirstConnectionStep
import com.soltezo.app.feature.email.connection.GetEmailProviderStatusUseCase.Status
import javax.inject.Inject

class GetConnectionFirstStepUseCase @Inject constructor(
    private val getEmailProviderStatus: GetEmailProviderStatusUseCase,
    private val microsoftConnectionUseCase: MicrosoftConnectionUseCase,
    private val featureFlagManager: FeatureFlagManager,
) {
    companion object {
        enum class FirstConnectionStep {
            START_MICROSOFT_OAUTH,
            START_YAHOO_OAUTH,
            START_GMAIL_OAUTH,
            START_NOT_OAUTH,
            NOT_AVAILABLE,
            TEMPORARILY_NOT_AVAILABLE,
        }
    }

    operator fun invoke(emailProvider: EmailProvider): FirstConnectionStep {
        val status: Status = getEmailProviderStatus.invoke(emailProvider)

        // Any other status falls through to the provider rules below.
        when (status) {
            Status.NOT_SUPPORTED -> return FirstConnectionStep.NOT_AVAILABLE
            Status.TEMPORARILY_NOT_SUPPORTED -> return FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE
            else -> Unit
        }

        when(emailProvider) {
                EmailProvider.EXCHANGE,
                EmailProvider.OUTLOOK,
                EmailProvider.HOTMAIL,
                EmailProvider.MICROSOFT -> if (microsoftConnectionUseCase.msalApplication != null) {
                    return FirstConnectionStep.START_MICROSOFT_OAUTH
                } else {
                    return FirstConnectionStep.START_NOT_OAUTH
                }

                EmailProvider.GMAIL -> return FirstConnectionStep.START_GMAIL_OAUTH

                // Only a disabled FeatureYahooOAuth flag routes Yahoo to the non-OAuth step; any
                // other flag state starts Yahoo OAuth.
                EmailProvider.YAHOO -> if (featureFlagManager.get(FeatureFlagType.FeatureYahooOAuth).isDisabled) {
                        return FirstConnectionStep.START_NOT_OAUTH
                } else {
                        return FirstConnectionStep.START_YAHOO_OAUTH
                }

                else -> return FirstConnectionStep.START_NOT_OAUTH
            }
    }
}
