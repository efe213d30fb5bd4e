/*
 * Handles a tap on the biometric-enablement prompt's negative button: it logs an analytics event
 * with the biometric type's event value and the button label, then ends the flow through
 * handleDone(true).
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase

class BiometricEnablementDoneAction(
    private val fragment: ArmorPiercerFragment,
    private val biometricType: GetBiometricAvailableUseCase.BiometricType,
    private val negativeButtonText: String
) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            with(monitor) {
                eventManager.track(
                    TrackEvent.TrackAmazonBiometricsEnablementButtonClicked(biometricType.eventVal, negativeButtonText)
                )
            }
            handleDone(true)
        }
    }
}
