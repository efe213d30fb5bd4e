/*
 * Starts Microsoft account linking from the email-connect card for each emitted email address,
 * which must be a String. When linking succeeds, it notifies the view model through
 * handleOAuthSuccess.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.CustomOpenedFromValues
import kotlinx.coroutines.flow.FlowCollector

internal class MicrosoftConnectCollector(val fragment: MapV2Fragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val emailToLogin = value as String
        val microsoftConnectionUseCase = fragment.mapV2ViewModel.microsoftConnectionUseCase
        microsoftConnectionUseCase(
            activity = fragment.requireActivity(),
            successSource = CustomOpenedFromValues.EMAIL_CONNECT_CARD.value,
            emailAddress = emailToLogin,
            onLinkSuccess = { fragment.mapV2ViewModel.handleOAuthSuccess() }
        )
    }
}
