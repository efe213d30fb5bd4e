/*
 * Click listener that takes the user from the discover feed to the search screen. It sends an
 * argument-free action through navigateSafe.
 */
package com.soltezo.app.ui.discover.feed.presentation

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe

class NavigateToSearchClickListener(
    private val fragment: DiscoverFeedFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // run exposes the directions as this, so they pass straight into navigateSafe.
        ActionOnlyNavDirections(R.id.action_discoverFeedFragment_to_discoverSearchFragment).run {
            fragment.findNavController().navigateSafe(this)
        }
    }
}
