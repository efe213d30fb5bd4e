/*
 * Picks the project-info API version from a feature flag. The getter checks the flag on every
 * read, so a flag change applies from the next access.
 */
package com.soltezo.app.tracker.repositories.provider

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType

class TrackerEndpointVersionProviderImpl(
    private val featureFlagManager: FeatureFlagManager,
): TrackerEndpointVersionProvider {
    override val projectInfoApiVersion: String
        get() {
            // An enabled FeatureCarbonAPIV3 flag gives "3". Any other state gives "2".
            return if (featureFlagManager.get(FeatureFlagType.FeatureCarbonAPIV3).isEnabled) "3" else "2"
        }
}
