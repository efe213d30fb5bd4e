/*
 * Forwards a chosen country code, then hides the dialog through the shared showDialog state.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.MutableState

import com.soltezo.app.resolve.model.CountryCode

private class CountrySelectedHandler(
    val showDialog: MutableState<Boolean>,
    val onCountrySelected: (CountryCode) -> Unit
) : (CountryCode) -> Unit {
    override fun invoke(code: CountryCode) {
        onCountrySelected(code)
        // This step is skipped if onCountrySelected throws, which leaves the dialog open.
        showDialog.value = false
    }
}
