/*
 * Maps each resolve-center destination to navigation directions: the two singleton destinations
 * carry no data, while ClaimSummary passes its issue id into the generated fragment action. No
 * destination here yields a deep link.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.DeepLinkDirections
import com.soltezo.app.core.utils.navigation.PopToDirection

sealed class ResolveCenterNavigation : BaseNavigation {
    object Close : ResolveCenterNavigation()
    object IssueResolution : ResolveCenterNavigation()
    data class ClaimSummary(val issueId: String) : ResolveCenterNavigation()

    /**
     * The when is exhaustive over the sealed subclasses, so adding a subclass will not compile
     * until a branch is added here.
     */
    override fun toNavDirections(): NavDirections {
        return when (this) {
            is IssueResolution -> {
                ActionOnlyNavDirections(R.id.action_resolveCenterComposeFragment_to_issueResolutionNavGraph)
            }
            is Close -> {
                PopToDirection(R.id.resolveCenterNavGraph, true)
            }
            is ClaimSummary -> {
                ResolveCenterComposeFragmentDirections.actionResolveCenterComposeFragmentToClaimSummaryFragment(
                    this.issueId
                )
            }
        }
    }

    /**
     * Returns null for every case, so none of these destinations has a deep-link form.
     */
    override fun toDeeplinkDirection(): DeepLinkDirections? {
        return null
    }
}
