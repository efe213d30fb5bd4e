/*
 * Launches a coroutine on the view model's IO dispatcher that waits on the Microsoft OAuth feature
 * flag and, unless it reports disabled, marks Microsoft OAuth available in the UI state.
 */
package com.soltezo.app.ui.onboarding

import androidx.lifecycle.viewModelScope

import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagType

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MicrosoftOAuthClientAction(
    private val model: WelcomeViewModel,
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch(model.dispatchers.io) {
            model.featureFlagManager.onFeatureFlagReady(FeatureFlag(FeatureFlagType.FeatureMicrosoftOAuth)) { result ->
                if (!result.isDisabled) {
                    // Only ever sets true; a disabled flag leaves the prior value untouched.
                    model._uiState.update {
                        it.copy(isMicrosoftOAuthAvailable = true)
                    }
                }
            }
        }
    }
}
