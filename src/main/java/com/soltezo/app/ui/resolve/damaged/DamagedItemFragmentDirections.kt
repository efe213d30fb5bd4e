/*
 * Builds the navigation action from the damaged-item screen to the add-details screen. It packs
 * the chosen ClaimDetailType into a Bundle under the key claimDetailType. The private constructor
 * leaves the nested data class as the only way to create the action.
 */
package com.soltezo.app.ui.resolve.damaged

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.ui.resolve.model.ClaimDetailType

import java.io.Serializable

public class DamagedItemFragmentDirections private constructor() {
    public data class ActionDamagedItemFragmentToAddDetailsFragment(
        public val claimDetailType: ClaimDetailType
    ) : NavDirections {
        public override val actionId: Int = R.id.action_damagedItemFragment_to_addDetailsFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // The type is checked at runtime, with Parcelable tried first and Serializable as
                // the fallback. A type that is neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
                    result.putParcelable("claimDetailType", this.claimDetailType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
                    result.putSerializable("claimDetailType", this.claimDetailType as Serializable)
                } else {
                    throw UnsupportedOperationException("${ClaimDetailType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
