/*
 * Opens the country dialog by setting the shared showDialog state to true when invoked.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.MutableState

private class CountryPickerOpen(
    val showDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
