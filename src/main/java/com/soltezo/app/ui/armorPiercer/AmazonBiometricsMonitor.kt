/*
 * Tracks failures of the biometric sign-in prompt and reports them as analytics events. Each call
 * sends the failure-popup event. The button event is sent only from the second failure onward.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase
import javax.inject.Inject

class AmazonBiometricsMonitor @Inject constructor(
    val eventManager: EventManager,
) {
    var biometricAuthHadAFailure = false

    fun biometricsSignInPromptFailed(
        biometricType: GetBiometricAvailableUseCase.BiometricType,
    ) {
        if (biometricAuthHadAFailure) {
            eventManager.track(
                TrackEvent.TrackAmazonBiometricsSigninFailedButtonClicked(
                    biometricType.eventVal,
                    null
                )
            )
        }

        // The flag is set after the check, so the first call never sends the button event, and
        // nothing here resets it.
        biometricAuthHadAFailure = true
        eventManager.track(
            TrackEvent.TrackAmazonBiometricsSigninFailurePopupViewed(
                biometricType.eventVal
            )
        )
    }
}
