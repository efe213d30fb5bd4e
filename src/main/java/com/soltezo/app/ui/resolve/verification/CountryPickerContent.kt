/*
 * Holds the country picker's inputs and renders CountryPicker with them when invoked as a
 * composable.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.Composable

import com.soltezo.app.resolve.model.CountryCode

private class CountryPickerContent(
    val enabled: Boolean,
    val countries: List<CountryCode>,
    val selectedCountry: CountryCode,
    val onCountrySelected: (CountryCode) -> Unit
) {
    @Composable
    operator fun invoke() {
        // selectedCountry is passed as the picker's code parameter, and the other values pass
        // through unchanged.
        CountryPicker(
            enabled = enabled,
            countries = countries,
            code = selectedCountry,
            onCountrySelected = onCountrySelected
        )
    }
}
