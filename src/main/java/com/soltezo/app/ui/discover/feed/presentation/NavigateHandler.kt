/*
 * Runs each emitted navigation request on the host fragment's nav controller through the
 * navigateSafe extension.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe

class NavigateHandler(
    private val hostFragment: DiscoverFeedFragment
) : Function1<NavDirections, Unit> {
    public override fun invoke(navDirections: NavDirections) {
        hostFragment.findNavController().navigateSafe(navDirections)
    }
}
