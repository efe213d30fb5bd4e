/*
 * Maps biometric prompt errors onto the view model. The three listed codes end the flow through
 * handleDone(true). Any other code, and the error text, have no effect.
 */
package com.soltezo.app.ui.armorPiercer

import androidx.biometric.BiometricPrompt

class BiometricErrorViewModelHandler(
    private val receiver: ArmorPiercerViewModel
) : (Int, CharSequence) -> Unit {
    override fun invoke(
        errorCode: Int,
        errString: CharSequence
    ) {
        val viewModel = this.receiver as ArmorPiercerViewModel
        // Lockout and user cancellation finish the flow; other errors are ignored.
        when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> viewModel.handleDone(true)
        }
    }
}
