/*
 * Collects bottom-tab click events from the saved state handle and acts only on clicks carrying
 * the current back stack entry's id. For such a click, it scrolls the selected tab's list to its
 * first item and asks the view model to refresh that tab. The calling coroutine stays suspended
 * while collection runs. If there is no back stack entry, the chain yields null and the function
 * returns at once.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedFragment.FeedTab
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn

suspend fun listenForTabClick(
    listenFragment: Fragment,
    feedFragment: DiscoverFeedFragment,
) {
    // Reacts only to bottom tab clicks aimed at the current back stack entry
    listenFragment.findNavController().currentBackStackEntry?.savedStateHandle
        ?.getLiveData<String>("KEY_BOTTOM_TAB_CLICKED")?.asFlow()
        ?.shareIn(listenFragment.lifecycleScope, SharingStarted.Eagerly)
        ?.filter { item ->
            item == listenFragment.findNavController().currentBackStackEntry?.id
        }?.collectLatest {
            // collectLatest cancels unfinished work when a new click arrives. Both branches
            // require the binding to exist, because !! throws if it is null.
            when (feedFragment.selectedTab) {
                FeedTab.FOR_YOU -> {
                    feedFragment._binding!!.rvPageFeedItems.scrollToPosition(0)
                    feedFragment.viewModel.onFeedRefresh(true)
                }

                FeedTab.FOLLOWING -> {
                    feedFragment._binding!!.rvPageFeedItemsFollowing.scrollToPosition(0)
                    feedFragment.viewModel.onFollowRefresh(true)
                }
            }
        }
}
