/*
 * Models shipping-form fields as immutable values that each pair the entered text with whether the
 * user has touched the field. Validity is never stored: isValid runs the subtype's validator on
 * the current value, and showErrorMessage combines that result with hadUserInteraction. Every
 * subtype except AddressLine2 requires non-empty text. Because the data classes hold only vals, a
 * new value or interaction flag means a new instance.
 */
package com.soltezo.app.ui.resolve.shippingDetails

sealed class FormField {

    /**
     * The text is checked as entered and is not trimmed, so a single space counts as non-empty.
     */
    abstract val value: String
    abstract val validator: (String) -> Boolean

    /**
     * This flag only decides whether an error is shown; it has no effect on isValid.
     */
    abstract val hadUserInteraction: Boolean

    /**
     * This is recomputed on every read, so it always matches the current value.
     */
    val isValid: Boolean
        get() = validator(value)

    /**
     * For example, FirstName() is invalid but shows no error, while FirstName("", true) has
     * isValid false and showErrorMessage true.
     */
    val showErrorMessage: Boolean
        get() = hadUserInteraction && !isValid

    data class FirstName(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        /**
         * The validator is a getter rather than a constructor property, so it is left out of the
         * generated equals, hashCode and copy.
         */
        override val validator: (String) -> Boolean
            get() = ::isFirstNameValid

        private fun isFirstNameValid(string: String): Boolean = string.isNotEmpty()
    }

    data class LastName(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        override val validator: (String) -> Boolean
            get() = ::isLastNameValid

        private fun isLastNameValid(string: String): Boolean = string.isNotEmpty()
    }

    data class AddressLine1(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        override val validator: (String) -> Boolean
            get() = ::isAddressLine1Valid

        private fun isAddressLine1Valid(string: String): Boolean = string.isNotEmpty()
    }

    data class AddressLine2(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        /**
         * Since this validator always passes, AddressLine2 never shows an error.
         */
        override val validator: (String) -> Boolean
            get() = ::isAddressLine2Valid

        // Any value, including an empty one, is accepted.
        @Suppress("UNUSED_PARAMETER")
        private fun isAddressLine2Valid(string: String): Boolean = true
    }

    data class City(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        override val validator: (String) -> Boolean
            get() = ::isCityValid

        private fun isCityValid(string: String): Boolean = string.isNotEmpty()
    }

    data class State(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        override val validator: (String) -> Boolean
            get() = ::isStateValid

        private fun isStateValid(string: String): Boolean = string.isNotEmpty()
    }

    data class Country(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        override val validator: (String) -> Boolean
            get() = ::isCountryValid

        private fun isCountryValid(string: String): Boolean = string.isNotEmpty()
    }

    data class Zip(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        override val validator: (String) -> Boolean
            get() = ::isZipCodeValid

        /**
         * Only emptiness is checked, so any non-empty text is accepted, whatever its characters or
         * length.
         */
        private fun isZipCodeValid(string: String): Boolean = string.isNotEmpty()
    }

    data class Phone(
        override val value: String = "",
        override val hadUserInteraction: Boolean = false
    ) : FormField() {
        override val validator: (String) -> Boolean
            get() = ::isPhoneValid

        /**
         * As with Zip, the only rule is that the text is non-empty.
         */
        private fun isPhoneValid(string: String): Boolean = string.isNotEmpty()
    }

}
