/*
 * Checks the Yahoo OAuth feature flag through the feature flag manager and, unless it reports
 * disabled, marks Yahoo OAuth available in the UI state; the caller supplies the coroutine.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagType

import kotlinx.coroutines.flow.update

internal class YahooOAuthFlagCheck(
    private val model: WelcomeViewModel,
) {
    suspend fun check() {
        model.featureFlagManager.onFeatureFlagReady(FeatureFlag(FeatureFlagType.FeatureYahooOAuth)) { result ->
            if (!result.isDisabled) {
                model._uiState.update {
                    it.copy(isYahooOAuthAvailable = true)
                }
            }
        }
    }
}
