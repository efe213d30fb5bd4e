/*
 * Exposes the feature flag manager the simplified welcome screen reads its texts through.
 */
package com.soltezo.app.ui.onboarding.simpleWelcome

import com.soltezo.app.api.featureFlag.FeatureFlagManager

class UseSimplifiedWelcomeUseCase(
    val featureFlagManager: FeatureFlagManager,
)
