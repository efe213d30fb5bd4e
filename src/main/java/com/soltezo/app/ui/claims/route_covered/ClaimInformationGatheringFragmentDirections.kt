/*
 * Provides the single navigation action from this screen to claim submission; it carries no
 * arguments.
 */
package com.soltezo.app.ui.claims.route_covered

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R

class ClaimInformationGatheringFragmentDirections private constructor() {
  companion object {
    fun actionClaimInformationGatheringFragmentToClaimSubmittingFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_claimInformationGatheringFragment_to_claimSubmittingFragment)
  }
}
