/*
 * Lists each place the review-claim screen can go and maps each one to a Navigation action. Cases
 * that are objects become ActionOnlyNavDirections, which carry only an action id. The edit-details
 * case carries its title resource id through the fragment directions class. Closing uses
 * PopToDirection with the issue resolution graph. No case offers a deep link.
 */
package com.soltezo.app.ui.resolve.reviewClaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections
import com.soltezo.app.core.utils.navigation.PopToDirection

sealed class ReviewClaimNavigation : BaseNavigation {
    object SubmittingClaimScreen : ReviewClaimNavigation()
    object IssueSelectionScreen : ReviewClaimNavigation()
    /**
     * This is a data class rather than an object because the title must travel to the edit-details
     * screen as an argument.
     */
    data class EditClaimDetailsScreen(val title: Int) : ReviewClaimNavigation()

    object EditShippingDetails : ReviewClaimNavigation()
    object EditPaypalEmail : ReviewClaimNavigation()
    object ResolutionPreferenceSelection : ReviewClaimNavigation()
    object CloseClaim : ReviewClaimNavigation()

    /**
     * The when returns a value and covers every sealed case, so adding a case without a branch
     * fails to compile.
     */
    override fun toNavDirections(): NavDirections {
        return when (this) {
            SubmittingClaimScreen -> ActionOnlyNavDirections(R.id.action_reviewClaimFragment_to_submittingClaimFragment)
            IssueSelectionScreen -> ActionOnlyNavDirections(R.id.action_reviewClaimFragment_to_issueSelectionFragment)
            is EditClaimDetailsScreen -> ReviewClaimFragmentDirections.ActionReviewClaimFragmentToEditClaimDetailsFragment(title)
            EditShippingDetails -> ActionOnlyNavDirections(R.id.action_reviewClaimFragment_to_editShippingDetailsFragment)
            EditPaypalEmail -> ActionOnlyNavDirections(R.id.action_reviewClaimFragment_to_paypalEmailFragment)
            ResolutionPreferenceSelection -> ActionOnlyNavDirections(R.id.action_reviewClaimFragment_to_resolutionPreferenceFragment)
            // This is the only case that does not build a forward action; it passes the graph id
            // and true to PopToDirection.
            CloseClaim -> PopToDirection(R.id.issueResolutionNavGraph, true)
        }
    }

    /**
     * This always returns null, so callers get no deep link from any case.
     */
    override fun toDeeplinkDirection(): DeepLinkDirections? {
        return null
    }
}
