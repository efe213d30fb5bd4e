/*
 * Toggles the feed header views from one at-top flag: the toolbar background shows only when
 * scrolled, and the page title only at the top.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.core.view.isVisible
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedFragment.FeedTab

class FeedVisibilityRunnable(
    private val fragment: DiscoverFeedFragment,
    private val atTop: Boolean,
) : Runnable {
    override fun run() {
        fragment._binding?.feedToolbarBackground?.isVisible = !atTop
        fragment._binding?.tvPageTitleLabelV2?.isVisible = atTop
        // The gradient needs both the top position and the For You tab.
        fragment._binding?.feedForYouGradient?.isVisible =
            atTop && (fragment.selectedTab == FeedTab.FOR_YOU)
    }
}
