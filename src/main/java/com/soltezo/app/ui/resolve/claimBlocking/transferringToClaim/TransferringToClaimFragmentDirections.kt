/*
 * Builds the navigation action from this screen to phone verification, putting the claim type into
 * the arguments Bundle under the key claimType. equals and hashCode compare only claimType, so two
 * actions carrying the same type are interchangeable.
 */
package com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import java.io.Serializable

class TransferringToClaimFragmentDirections private constructor() {

    class ActionTransferringToClaimFragmentToPhoneVerification(
        public val claimType: ClaimDetailType,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_transferringToClaimFragment_to_phoneVerification

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The checks run on ClaimDetailType's class, not on the value, so the same branch
                // is taken every time; Parcelable is tried before Serializable, and if neither
                // fits, each read of arguments throws.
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

        override fun toString(): String =
            "ActionTransferringToClaimFragmentToPhoneVerification(claimType=${this.claimType})"

        /**
         * Hashes only claimType, matching equals, so actions with the same claim type hash alike.
         */
        override fun hashCode(): Int = claimType.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionTransferringToClaimFragmentToPhoneVerification) return false

            return this.claimType == other.claimType
        }
    }
}
