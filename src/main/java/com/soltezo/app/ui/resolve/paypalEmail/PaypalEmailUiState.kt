/*
 * Holds an immutable snapshot of the PayPal email form. Each error field is a string resource id,
 * where null means no error. A non-null `navigation` requests a screen change.
 */
package com.soltezo.app.ui.resolve.paypalEmail

data class PaypalEmailUiState(
    val isLoading: Boolean = true,
    val title: String = "",
    val description: String = "",
    val firstEmail: String = "",
    val firstEmailError: Int? = null,
    val secondEmail: String = "",
    val secondEmailError: Int? = null,
    val showSetupPayPalDialog: Boolean = false,
    val setupPaypalTitle: String = "",
    val setupPaypalDescription: String = "",
    val setupPaypalConfirmCTA: String = "",
    val navigation: PaypalEmailNavigation? = null,
)
