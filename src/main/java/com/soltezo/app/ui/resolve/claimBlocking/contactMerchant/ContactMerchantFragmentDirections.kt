/*
 * Builds the navigation action from the contact-merchant screen to the merchant-order-info screen,
 * packing the screen type and the status-issue text into a Bundle under fixed keys. The
 * constructor is private, so callers go through the companion factory.
 */
package com.soltezo.app.ui.resolve.claimBlocking.contactMerchant

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import java.io.Serializable

class ContactMerchantFragmentDirections private constructor() {
    private data class ActionContactMerchantFragmentToResolveMerchantOrderInfoFragment(
        val screenType: MerchantOrderInfoScreenType,
        val statusIssueText: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactMerchantFragment_to_resolveMerchantOrderInfoFragment

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Checks at run time which interface the screen type class implements and prefers
                // Parcelable over Serializable; a Kotlin enum type would take the second branch,
                // since enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                    result.putParcelable("screenType", this.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                    result.putSerializable("screenType", this.screenType as Serializable)
                } else {
                    // Reached only when the type implements neither interface, so the failure
                    // appears whenever arguments is read, not at compile time.
                    throw UnsupportedOperationException(MerchantOrderInfoScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The receiving screen must read these same key strings.
                result.putString("statusIssueText", this.statusIssueText)
                return result
            }
    }

    companion object {
        /**
         * Returns the private data class behind the NavDirections interface, so two actions built
         * with equal arguments compare equal.
         */
        fun actionContactMerchantFragmentToResolveMerchantOrderInfoFragment(screenType: MerchantOrderInfoScreenType, statusIssueText: String): NavDirections = ActionContactMerchantFragmentToResolveMerchantOrderInfoFragment(screenType, statusIssueText)
    }
}
