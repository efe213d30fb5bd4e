/*
 * Models the rows of an account list as a closed set of two kinds: an email account that carries
 * its display flags, and an Amazon account whose loading flag is fixed.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.api.model.Email

sealed class AccountListCollectionModel {
    /**
     * Every flag is a constructor property, so the generated equality compares all six flags
     * together with the email.
     */
    data class EmailAccount(
        val email: Email,
        val enableRemove: Boolean,
        val shouldHideRightComponent: Boolean,
        val enableLoading: Boolean,
        val isProviderSupported: Boolean,
        val isTemporarilyNotSupported: Boolean,
    ): AccountListCollectionModel()

    data class AmazonAccount(
        val emailAddress: String,
        val isAmazonConnected: Boolean,
    ): AccountListCollectionModel() {
        /**
         * This is declared in the body rather than the constructor, so the generated data-class
         * members would leave it out, and the overrides below add it back.
         */
        val enableLoading: Boolean = false

        // enableLoading takes part in equality, hashing and the string form
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AmazonAccount) return false
            if (emailAddress != other.emailAddress) return false
            if (enableLoading != other.enableLoading) return false
            return isAmazonConnected == other.isAmazonConnected
        }

        override fun hashCode(): Int {
            // Combines the fields in the same order that equals checks them: email, then the
            // loading flag, then the connected flag, multiplying by 31 between steps.
            val hash = (emailAddress.hashCode() * 31 + enableLoading.hashCode()) * 31
            return isAmazonConnected.hashCode() + hash
        }

        override fun toString(): String =
            "AmazonAccount(emailAddress=$emailAddress, enableLoading=$enableLoading, isAmazonConnected=$isAmazonConnected)"
    }
}
