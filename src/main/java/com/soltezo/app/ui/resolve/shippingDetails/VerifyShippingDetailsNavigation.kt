/*
 * Lists the four destinations the shipping-details screen can request, which the view model and
 * CloseClaimStateUpdate store in the UI state's navigateTo field. toNavDirections maps each one to
 * an action id, a back step, or a pop to the issue-resolution graph.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.core.utils.navigation.BackDirection
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections
import com.soltezo.app.core.utils.navigation.PopToDirection

sealed class VerifyShippingDetailsNavigation : BaseNavigation {

    object EditShippingDetails : VerifyShippingDetailsNavigation()

    object ReviewClaim : VerifyShippingDetailsNavigation()

    object Back : VerifyShippingDetailsNavigation()

    object CloseClaim : VerifyShippingDetailsNavigation()

    override fun toNavDirections(): NavDirections {
        /**
         * The when has no else branch, so a new subclass will not compile until it is mapped here.
         */
        return when (this) {
            is ReviewClaim -> ActionOnlyNavDirections(R.id.action_verifyShippingDetailsFragment_to_reviewClaimFragment)
            is Back -> BackDirection()
            is EditShippingDetails -> ActionOnlyNavDirections(R.id.action_verifyShippingDetailsFragment_to_editShippingDetailsFragment)
            is CloseClaim -> {
                PopToDirection(
                    R.id.issueResolutionNavGraph,
                    true,
                )
            }
        }
    }

    /**
     * Every case returns null, so none of these destinations has a deep link.
     */
    override fun toDeeplinkDirection(): DeepLinkDirections? {
        return null
    }
}
