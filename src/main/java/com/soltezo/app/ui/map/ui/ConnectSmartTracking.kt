/*
 * Resolves the provider for an email address, asks for the first connection step and routes to it:
 * an unavailable-provider screen, a Gmail or Microsoft OAuth start emitted through a flow, or the
 * email connection graph.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.feature.email.connection.GetConnectionFirstStepUseCase.Companion.FirstConnectionStep
import kotlinx.coroutines.launch

fun MapViewModel.connectSmartTracking(email: String) {
    viewModelScope.launch {
        // An address whose provider can't be resolved is treated as UNKNOWN, leaving the step
        // choice to getConnectionFirstStep.
        val provider = getEmailProvider(email) ?: EmailProvider.UNKNOWN
        when (getConnectionFirstStep(provider)) {
            // The Boolean tells the unknown-provider UI whether the provider is only temporarily
            // unavailable.
            FirstConnectionStep.TEMPORARILY_NOT_AVAILABLE -> launchUnknownProviderUI(true, provider.displayName)
            FirstConnectionStep.NOT_AVAILABLE -> launchUnknownProviderUI(false, provider.displayName)
            FirstConnectionStep.START_GMAIL_OAUTH ->
                _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
            FirstConnectionStep.START_MICROSOFT_OAUTH -> _startMicrosoftConnection.tryEmit(email)
            FirstConnectionStep.START_NOT_OAUTH -> _navigation.value = MapFragmentDirections.actionToEmailConnectionNavGraph(
                connectionSource = ConnectionSource.RECONNECT_EMAIL_MESSAGE,
                email = email,
            )

            // Yahoo uses the same graph and connection source as the non-OAuth path.
            FirstConnectionStep.START_YAHOO_OAUTH -> _navigation.value = MapFragmentDirections.actionToEmailConnectionNavGraph(
                connectionSource = ConnectionSource.RECONNECT_EMAIL_MESSAGE,
                email = email,
            )
        }
    }
}
