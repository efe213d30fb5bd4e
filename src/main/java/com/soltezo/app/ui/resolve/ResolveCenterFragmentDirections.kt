/*
 * Describes the three navigation actions that lead away from the resolve center screen. Each pairs
 * a fixed action id from resources with an arguments Bundle, and the getter builds a new Bundle on
 * every read. The compose-screen action writes orderId, merchantId and openedFrom under the same
 * key names that ResolveCenterFragmentArgs.fromBundle reads.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import java.io.Serializable

class ResolveCenterFragmentDirections {

    data class ActionResolveCenterFragmentToAllProtectedOrdersFragment(
        public val merchantId: String
    ) : NavDirections {
        override public val actionId: Int =
            R.id.action_resolveCenterFragment_to_AllProtectedOrdersFragment

        /**
         * The getter builds a new Bundle on each access, so changing a returned Bundle does not
         * affect later reads.
         */
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("merchantId", this.merchantId)
                return result
            }
    }

    /**
     * issueId defaults to an empty string, so this action can be created without arguments.
     */
    data class ActionResolveCenterFragmentToClaimSummaryFragment(
        public val issueId: String = ""
    ) : NavDirections {
        override public val actionId: Int = R.id.action_resolveCenterFragment_to_claimSummaryFragment

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("issueId", this.issueId)
                return result
            }
    }

    /**
     * A plain class with hand-written equals, hashCode and toString, all covering the same three
     * properties.
     */
    class ActionResolveCenterFragmentToResolveCenterComposeFragment(
        public val openedFrom: ScreenViewed,
        public val merchantId: String,
        public val orderId: String
    ) : NavDirections {
        override public val actionId: Int =
            R.id.action_resolveCenterFragment_to_resolveCenterComposeFragment

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("merchantId", this.merchantId)
                // Parcelable is tested first, so a type that were both Parcelable and Serializable
                // would go through putParcelable; an enum ScreenViewed is stored with
                // putSerializable.
                if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                    result.putParcelable("openedFrom", this.openedFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                    result.putSerializable("openedFrom", this.openedFrom as Serializable)
                } else {
                    throw
                        UnsupportedOperationException(ScreenViewed::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Compares by value across all three properties, so two actions built from equal arguments
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionResolveCenterFragmentToResolveCenterComposeFragment) return false
            if (merchantId != other.merchantId) return false
            if (openedFrom != other.openedFrom) return false
            if (orderId != other.orderId) return false
            return true
        }

        /**
         * Folds the fields in the same order with the multiplier 31, so objects that equals treats
         * as equal always hash the same.
         */
        override fun hashCode(): Int {
            var result = merchantId.hashCode()
            result = 31 * result + openedFrom.hashCode()
            result = 31 * result + orderId.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionResolveCenterFragmentToResolveCenterComposeFragment(merchantId=$merchantId, openedFrom=$openedFrom, orderId=$orderId)"
    }
}
