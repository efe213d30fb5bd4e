package com.soltezo.app.ui.onboarding

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import javax.inject.Inject

/**
 * Communicates to the rest of the application the treatment of the Google
 * Education feature flag. The treatment is "off" until the flag is loaded.
 */
class GoogleEducationFlagUseCase @Inject constructor(
    private val featureFlagManager: FeatureFlagManager
) {
    fun loadFeatureFlag() {
        // Throws NullPointerException if the manager returns no flag for this key.
        val flag = featureFlagManager.getFeatureFlag(
            FEATURE_FLAG_KEY
        )!!
        // A loaded flag with no treatment stays "off", the same as before loading.
        treatment = flag.treatment ?: "off"
    }

    var treatment: String = "off"
}
