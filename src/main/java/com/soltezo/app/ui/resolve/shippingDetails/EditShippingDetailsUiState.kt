/*
 * Holds the immutable state of the shipping-details form: nine form fields, the merchant name,
 * whether the user tried to proceed, and a pending navigation event.
 */
package com.soltezo.app.ui.resolve.shippingDetails

data class EditShippingDetailsUiState(
    val attemptedToProceed: Boolean = false,
    val merchantName: String = "",
    val firstName: FormField.FirstName = FormField.FirstName(),
    val lastName: FormField.LastName = FormField.LastName(),
    val addressLine1: FormField.AddressLine1 = FormField.AddressLine1(),
    val addressLine2: FormField.AddressLine2 = FormField.AddressLine2(),
    val city: FormField.City = FormField.City(),
    val state: FormField.State = FormField.State(),
    val zip: FormField.Zip = FormField.Zip(),
    val country: FormField.Country = FormField.Country(),
    val phone: FormField.Phone = FormField.Phone(),

    val navigateTo: EditShippingDetailsNavigation? = null
) {
    /**
     * This is recomputed on every read and is true only when all nine fields report isValid.
     * Because it is declared in the class body, it is not part of equals or copy.
     */
    val enableSaveButton: Boolean
        get() = formFields.all { it.isValid }

    val formFields: List<FormField>
        get() = listOf(firstName, lastName, addressLine1, addressLine2, city, state, zip, country, phone)
}
