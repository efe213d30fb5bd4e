/*
 * Returns the combined-welcome experiment flag. The first call asks the feature flag manager for
 * it, and later calls on the same instance return the stored value.
 */
package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType

class CombinedWelcomeFlagUseCase(private val featureFlagManager: FeatureFlagManager) {
    /**
     * Stays null until the ready callback stores a flag; once set, invoke returns it without
     * asking the manager again.
     */
    private var flag: FeatureFlag? = null
    suspend operator fun invoke(): FeatureFlag {
        flag?.let {
            return it
        }
        val featureFlag = featureFlagManager.get(FeatureFlagType.ExperimentCombinedWelcomeScreen)
        featureFlagManager.onFeatureFlagReady(featureFlag) {
            flag = it
        }
        // If the ready callback has not assigned flag by this point, !! throws
        // NullPointerException.
        return flag!!
    }
}
