/*
 * Defines the navigation actions out of the claim loading screen, each giving an action id and an
 * argument Bundle; the phone-verification action decides when bundling how its ClaimSource is
 * stored.
 */
package com.soltezo.app.ui.claims

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.ui.claims.ClaimsSharedViewModel.ClaimSource

import java.io.Serializable

class ClaimLoadingFragmentDirections {
    /**
     * backButtonVisible defaults to false and is stored under the key of the same name.
     */
    data class ActionClaimLoadingFragmentToResolveFragment(val backButtonVisible: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_claimLoadingFragment_to_resolveFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("backButtonVisible", this@ActionClaimLoadingFragmentToResolveFragment.backButtonVisible)
        }
    }

    data class ActionClaimLoadingFragmentToNavPhoneVerification(
        val routeOrderNumber: String,
        val source: ClaimSource
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_claimLoadingFragment_to_nav_phone_verification

        override fun getArguments(): Bundle = Bundle().apply {
            putString("routeOrderNumber", this@ActionClaimLoadingFragmentToNavPhoneVerification.routeOrderNumber)
            // Parcelable is checked first, so a type implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(ClaimSource::class.java)) {
                    putParcelable("source", this@ActionClaimLoadingFragmentToNavPhoneVerification.source as
                            Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClaimSource::class.java)) {
                    // A Kotlin enum is Serializable through java.lang.Enum, so an enum ClaimSource
                    // lands in this branch.
                    putSerializable("source", this@ActionClaimLoadingFragmentToNavPhoneVerification.source as
                            Serializable)
            } else {
                // This throws when getArguments is called, not when the action is constructed.
                throw UnsupportedOperationException(ClaimSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * No factory functions exist here, so callers construct the data classes directly.
     */
    companion object
}
