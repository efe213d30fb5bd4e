/*
 * Applies a following-feed page by submitting its supported items to the adapter, then
 * re-anchoring the items list inside the feed background. Centered pages sit below the divider
 * with no padding. Other styles sit below the page title, with padding from dimension resources.
 * Null pages are ignored.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.constraintlayout.widget.ConstraintSet
import com.soltezo.app.R
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2

internal class FollowingPageUpdateHandler(
    private val followingPageItemsAdapter: DiscoverItemsAdapterV2,
    private val hostFragment: DiscoverFeedFragment
) : Function1<DiscoverPageV2?, Unit> {
    public override fun invoke(discoverFeedPage: DiscoverPageV2?) {
        if (discoverFeedPage != null) {
            followingPageItemsAdapter.submitList(discoverFeedPage.supportedItems)
            // Cloning copies the current constraints, so only the list's top anchor changes when
            // applyTo runs.
            val constraintSet: ConstraintSet = ConstraintSet()
            // The view binding must exist here; if the view is destroyed, the !! throws.
            constraintSet.clone(hostFragment._binding!!.feedBackground)
            if (discoverFeedPage.style == DiscoverStyle.CENTERED_PAGE) {
                constraintSet.connect(R.id.rvPageFeedItemsFollowing, ConstraintSet.TOP, R.id.divider, ConstraintSet.BOTTOM)
                hostFragment._binding!!.rvPageFeedItemsFollowing.setPadding(
    0,
    0,
    0,
    0
                )
            } else {
                constraintSet.connect(R.id.rvPageFeedItemsFollowing, ConstraintSet.TOP, R.id.tvPageTitleLabel, ConstraintSet.BOTTOM)
                // getDimension gives pixels as a float and toInt truncates, so 12.75 becomes 12.
                val paddingTop: Int = hostFragment.getResources().getDimension(R.dimen.following_feed_padding_top).toInt()
                val paddingBottom: Int = hostFragment.getResources().getDimension(R.dimen.following_feed_padding_bottom).toInt()
                hostFragment._binding!!.rvPageFeedItemsFollowing.setPadding(
    0,
    paddingTop,
    0,
    paddingBottom
                )
            }
            constraintSet.applyTo(hostFragment._binding!!.feedBackground)
        }
    }
}
