/*
 * Sends each provider string from the flow to the view model's Microsoft connection use case,
 * tagged as opened from the profile, with a no-op callback.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.analytics.events.CustomOpenedFromValues
import kotlinx.coroutines.flow.Flow

class CollectionsProfileFragmentOAuthObserver(
    private val flow: Flow<String>,
    private val fragment: CollectionsProfileFragment
) {
    suspend fun observe() {
        // collect suspends until the flow ends; requireActivity runs per emission and throws if
        // the fragment is detached.
        flow.collect { provider ->
            fragment.viewModel.microsoftConnectionUseCase(
                fragment.requireActivity(),
                CustomOpenedFromValues.PROFILE.value,
                provider,
                CollectionsProfileFragmentSetupOAuthCallback
            )
        }
    }
}
