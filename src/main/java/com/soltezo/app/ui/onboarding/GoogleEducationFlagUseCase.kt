package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import javax.inject.Inject

/**
 * Communicates to the rest of the application the treatment of the Google
 * Education feature flag. The treatment is "off" until the flag is loaded.
 */
class GoogleEducationFlagUseCase @Inject constructor(
    private val featureFlagManager: FeatureFlagManager
) {
    fun loadFeatureFlag() {
        val flag = featureFlagManager[FeatureFlagType.ExperimentOnboardingEmailConnectionGoogle]
        // A loaded flag with no treatment stays "off", the same as before loading.
        treatment = flag.treatment ?: "off"
    }

    var treatment: String = "off"
}
