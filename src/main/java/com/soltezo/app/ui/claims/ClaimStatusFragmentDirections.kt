/*
 * Defines the single action from the claim status screen to resolve, with a companion factory that
 * returns it as NavDirections.
 */
package com.soltezo.app.ui.claims

import android.os.Bundle

import androidx.navigation.NavDirections

import com.soltezo.app.R

class ClaimStatusFragmentDirections {
    data class ActionClaimStatusFragmentToResolveFragment(val backButtonVisible: Boolean = false) : NavDirections {
        /**
         * Stored once at construction, whereas arguments builds a new Bundle on each read.
         */
        override val actionId: Int = R.id.action_claimStatusFragment_to_resolveFragment

        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("backButtonVisible", this@ActionClaimStatusFragmentToResolveFragment.backButtonVisible)
        }
    }

    companion object {
        fun actionClaimStatusFragmentToResolveFragment(backButtonVisible: Boolean = false): NavDirections =
            ActionClaimStatusFragmentToResolveFragment(backButtonVisible)
    }
}
