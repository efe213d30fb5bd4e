/*
 * Builds the navigation action from the resolve center to the claim summary screen, carrying one
 * issueId string. The outer class cannot be instantiated, so callers go through the companion
 * factory and receive only a NavDirections.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class ResolveCenterComposeFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same issueId are equal. The private visibility keeps
     * the concrete type out of callers' reach.
     */
    private data class ActionResolveCenterComposeFragmentToClaimSummaryFragment(
        public val issueId: String = "",
    ) : NavDirections {
        public override val actionId: Int = R.id.action_resolveCenterComposeFragment_to_claimSummaryFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // issueId is always written, even when it is the empty default.
                result.putString("issueId", this.issueId)
                return result
            }
    }

    public companion object {
        /**
         * The default empty issueId lets the action be created without an issue.
         */
        public fun actionResolveCenterComposeFragmentToClaimSummaryFragment(issueId: String = ""):
                NavDirections = ActionResolveCenterComposeFragmentToClaimSummaryFragment(issueId)
    }
}
