/*
 * Closes the country dialog by setting the shared showDialog state to false when invoked.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.MutableState

private class CountryPickerDismiss(
    val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
