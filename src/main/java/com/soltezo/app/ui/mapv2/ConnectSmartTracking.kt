/*
 * Turns an e-mail address into its provider's first connection step and acts on it. Unavailable
 * providers open the unknown-provider screen, OAuth providers emit on a view-model flow for the
 * screen, and the rest navigate to the e-mail connect screen.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase.Companion.FirstConnectionStep

// Starts the connection flow that fits the provider of the given e-mail address.
internal suspend fun MapV2ViewModel.startSmartTrackingConnection(email: String) {
    // An address whose provider is not found falls back to UNKNOWN, and that provider's first step
    // still picks the branch.
    val provider = getEmailProvider(email) ?: EmailProvider.UNKNOWN
    when (getConnectionFirstStep(provider)) {
        FirstConnectionStep.NOT_AVAILABLE -> launchUnknownProviderUI(false, provider.displayName)
        // The only difference from the branch above is true, passed for a temporary outage.
        FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE -> launchUnknownProviderUI(true, provider.displayName)
        FirstConnectionStep.START_NOT_OAUTH -> navigateToConnectEmail(email)
        // The typed address is not used here, because the account is picked in Google's chooser;
        // the Microsoft branch below passes the address on.
        FirstConnectionStep.START_GMAIL_OAUTH -> {
            _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
        }
        FirstConnectionStep.START_MICROSOFT_OAUTH -> {
            _startMicrosoftConnection.tryEmit(email)
        }
        FirstConnectionStep.START_YAHOO_OAUTH -> navigateToConnectEmail(email)
        else -> {}
    }
}
