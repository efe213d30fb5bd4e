/*
 * Returns the feed to its start by scrolling the items list to the top and selecting the for-you
 * tab.
 */
package com.soltezo.app.ui.discover.feed.presentation

import com.google.android.material.tabs.TabLayout

class NavigationTabScrollHandler(
    private val hostFragment: DiscoverFeedFragment
) : Function1<Unit, Unit> {
    public override fun invoke(unit: Unit) {
        hostFragment._binding!!.rvPageFeedItems.smoothScrollToPosition(
    0
        )
        val tabAt: TabLayout.Tab? = hostFragment._binding!!.feedTabs.getTabAt(
    hostFragment.forYouPosition
        )
        // An out-of-range forYouPosition yields no tab, so nothing is selected.
        if (tabAt != null) {
            tabAt.select()
        }
    }
}
