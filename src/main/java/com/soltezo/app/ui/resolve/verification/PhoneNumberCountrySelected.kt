/*
 * Passes each selected country code straight to the stored onCountrySelected callback and adds no
 * other behavior.
 */
package com.soltezo.app.ui.resolve.verification

import com.soltezo.app.resolve.model.CountryCode

private class PhoneNumberCountrySelected(
    val onCountrySelected: (CountryCode) -> Unit
) : (CountryCode) -> Unit {
    override fun invoke(countryCode: CountryCode) {
        onCountrySelected(countryCode)
    }
}
