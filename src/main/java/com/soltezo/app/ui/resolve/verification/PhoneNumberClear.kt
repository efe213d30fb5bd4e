/*
 * Clears the phone number by reporting an empty string to the stored callback.
 */
package com.soltezo.app.ui.resolve.verification

private class PhoneNumberClear(
    val onNewPhoneNumber: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNewPhoneNumber("")
    }
}
