package com.soltezo.app.ui.resolve.verification

import javax.inject.Inject

class PhoneNumberHandler @Inject constructor() {
    /** "+", the country's calling code, then the digits of the entered number. */
    fun normalizeNumber(phoneNumber: String, countryCode: String): String =
        "+$countryCode${phoneNumber.filter(Char::isDigit)}"
}
