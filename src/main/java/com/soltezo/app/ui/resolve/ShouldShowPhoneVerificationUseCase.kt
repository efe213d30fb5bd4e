/*
 * Decides whether the phone verification step applies to the active claim.
 */
package com.soltezo.app.ui.resolve

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import javax.inject.Inject

class ShouldShowPhoneVerificationUseCase @Inject constructor(private val featureFlagManager: FeatureFlagManager) {
    /**
     * Returns true only when the flag is on, the claim requires verification and the phone is not
     * yet verified. The && chain stops at the first false check.
     */
    operator fun invoke(data: ActiveClaimData): Boolean {
        return featureFlagManager.get(FeatureFlagType.ResolvePhoneVerification).isEnabled &&
            data.data.phoneVerificationRequired &&
            !data.hasVerifiedPhone
    }
}
