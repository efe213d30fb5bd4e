/*
 * Handles errors from the biometric sign-in prompt, choosing analytics and the next step by error
 * code. Lockout records a failed prompt and then starts the Amazon operation. Cancel or the
 * negative button logs a cancel click and also starts the Amazon operation. Any other code only
 * records the failure.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.biometric.BiometricPrompt
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.util.biometrics.GetBiometricAvailableUseCase

class BiometricSignInErrorHandler(
    private val fragment: ArmorPiercerFragment,
    private val biometricType: GetBiometricAvailableUseCase.BiometricType,
    private val cancelButtonText: String
) : (Int, CharSequence) -> Unit {
    override fun invoke(errorCode: Int, errString: CharSequence) {
        with(fragment.viewModel) {
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT -> {
                    with(monitor) {
                        biometricsSignInPromptFailed(biometricType)
                        startAmazonOperation()
                    }
                }
                BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> {
                    with(monitor) {
                        // If an earlier attempt failed, this logs the failed-button event before
                        // the cancel event, so one tap can produce two events.
                        if (biometricAuthHadAFailure) {
                            eventManager.track(
                                TrackEvent.TrackAmazonBiometricsSigninFailedButtonClicked(
                                    biometricType.eventVal,
                                    cancelButtonText
                                )
                            )
                        }
                        eventManager.track(
                            TrackEvent.TrackAmazonBiometricsSigninCancelButtonClicked(
                                biometricType.eventVal,
                                cancelButtonText
                            )
                        )
                        startAmazonOperation()
                    }
                }
                else -> {
                    // Unlike the branches above, this one does not call startAmazonOperation.
                    monitor.biometricsSignInPromptFailed(biometricType)
                }
            }
        }
    }
}
