/*
 * Each emitted string goes to the view model's connection use case, along with the activity, an
 * email-connect-card origin value and a new OAuthSuccessHandler.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.CustomOpenedFromValues
import kotlinx.coroutines.flow.FlowCollector

class MicrosoftConnectionCollector(private val fragment: MapFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.viewModel.microsoftConnectionUseCase.invoke(fragment.requireActivity(), CustomOpenedFromValues.EMAIL_CONNECT_CARD.value, value, OAuthSuccessHandler(fragment))
    }
}
