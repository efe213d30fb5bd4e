package com.soltezo.app.ui.resolve.verification

import com.soltezo.app.resolve.model.CountryCode

/**
 * Represents the UI state for the phone verification screen.
 *
 * This state holds all information necessary to render the screen, including loading flags,
 * phone and verification code inputs, validation messages, UI controls, and navigation events.
 *
 * This data class is immutable.
 */
data class PhoneVerificationUiState(
    val isLoading: Boolean = false,
    val phoneNumber: String = "",
    val isPhoneNumberEditable: Boolean = true,
    val showChangeNumberButton: Boolean = false,
    val phoneNumberErrorMessage: Int? = null,
    val verificationCode: String = "",
    val isVerificationCodeEditable: Boolean = false,
    val showResendCodeButton: Boolean = false,
    val verificationCodeErrorMessage: Int? = null,
    val countries: List<CountryCode> = listOf(),
    val selectedCountry: CountryCode = CountryCode("United States", "US", "1"),
    val infoDialogString: Int? = null,
    val toastMessageString: Int? = null,
    val navigateTo: PhoneVerificationNavigation? = null
)
