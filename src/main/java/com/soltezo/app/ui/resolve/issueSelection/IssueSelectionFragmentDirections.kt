/*
 * Builds the navigation actions that lead away from the issue selection screen. Callers use the
 * two companion factory methods, which return NavDirections backed by private data classes. Each
 * class supplies its action id and builds a fresh argument Bundle every time arguments is read. At
 * runtime, an argument type that is Parcelable is stored with putParcelable and a Serializable one
 * with putSerializable; any other type throws.
 */
package com.soltezo.app.ui.resolve.issueSelection

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class IssueSelectionFragmentDirections private constructor() {
    private data class ActionIssueSelectionFragmentToMerchantOrderInfoFragment(
        public val screenType: MerchantOrderInfoScreenType,
        public val statusIssueText: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_issueSelectionFragment_to_merchantOrderInfoFragment

        /**
         * Runs on every read, so each caller gets a new Bundle.
         */
        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // An enum class counts as Serializable through java.lang.Enum, so it reaches the
                // second branch unless it also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                    result.putParcelable("screenType", this.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MerchantOrderInfoScreenType::class.java)) {
                    result.putSerializable("screenType", this.screenType as Serializable)
                } else {
                    // This type check can only fail at runtime, when arguments is read, not when
                    // the action is created.
                    throw UnsupportedOperationException(MerchantOrderInfoScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Stored under the key "statusIssueText"; the receiving screen must read it with
                // the same key.
                result.putString("statusIssueText", this.statusIssueText)
                return result
            }
    }

    /**
     * Carries only the claim type, stored under the key "claimType".
     */
    private data class ActionIssueSelectionFragmentToPhoneVerification(
        public val claimType: ClaimDetailType
    ) : NavDirections {
        public override val actionId: Int = R.id.action_issueSelectionFragment_to_phoneVerification

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
                    result.putParcelable("claimType", this.claimType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
                    result.putSerializable("claimType", this.claimType as Serializable)
                } else {
                    throw UnsupportedOperationException(ClaimDetailType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    public companion object {
        /**
         * Returns the NavDirections interface, so callers never see the private data class.
         */
        public fun actionIssueSelectionFragmentToMerchantOrderInfoFragment(
            screenType: MerchantOrderInfoScreenType,
            statusIssueText: String
        ): NavDirections = ActionIssueSelectionFragmentToMerchantOrderInfoFragment(screenType,
            statusIssueText)

        public fun actionIssueSelectionFragmentToPhoneVerification(claimType: ClaimDetailType):
                NavDirections = ActionIssueSelectionFragmentToPhoneVerification(claimType)
    }
}
