/*
 * Defines the navigation actions out of the launch screen: one carries a shared order id, and two
 * carry no arguments.
 */
package com.soltezo.app.ui

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.soltezo.app.R

class LaunchScreenFragmentDirections {
    /**
     * Callers build this directly, as the companion has no factory for it; sharedOrderId falls
     * back to an empty string.
     */
    data class ActionLaunchScreenFragmentToUnauthedMapFragment(val sharedOrderId: String = "") : NavDirections {
        override val actionId: Int get() = R.id.action_launchScreenFragment_to_unauthedMapFragment

        /**
         * A new Bundle is built on every read, with the id under the key sharedOrderId.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("sharedOrderId", this@ActionLaunchScreenFragmentToUnauthedMapFragment.sharedOrderId)
        }
    }

    companion object {
        fun actionLaunchScreenFragmentToMapV2NavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchScreenFragment_to_mapV2NavGraph)

        fun actionLaunchScreenFragmentToOnboardingNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_launchScreenFragment_to_onboardingNavGraph)
    }
}
