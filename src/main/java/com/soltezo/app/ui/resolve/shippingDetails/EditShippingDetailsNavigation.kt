/*
 * Maps the shipping-details screen's two navigation events onto Android Navigation directions:
 * Back becomes a BackDirection and ReviewClaimDetails becomes the action to the review-claim
 * fragment, while neither has a deep-link form.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.core.utils.navigation.BackDirection
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections

sealed class EditShippingDetailsNavigation : BaseNavigation {

    object Back : EditShippingDetailsNavigation()

    object ReviewClaimDetails: EditShippingDetailsNavigation()

    override fun toDeeplinkDirection(): DeepLinkDirections? {
        return when (this) {
            else -> null
        }
    }

    /**
     * This when has no else branch, so adding a subclass fails to compile until it gets a branch
     * here.
     */
    override fun toNavDirections(): NavDirections = when (this) {
        is Back -> BackDirection()
        is ReviewClaimDetails -> ActionOnlyNavDirections(R.id.action_editShippingDetailsFragment_to_reviewClaimFragment)
    }
}
