/*
 * Builds the navigation action from the protected-orders list to the claim summary screen,
 * carrying the issue id as its only argument.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class AllProtectedOrdersPagedBottomSheetFragmentDirections {
    data class ActionAllProtectedOrdersFragmentToClaimSummaryFragment(val issueId: String = "") : NavDirections {
        override val actionId = R.id.action_allProtectedOrdersFragment_to_claimSummaryFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // A fresh Bundle is built on each read, always under the key "issueId".
                putString("issueId", issueId)
            }
    }
}
