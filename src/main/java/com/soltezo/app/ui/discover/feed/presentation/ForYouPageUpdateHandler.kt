/*
 * Applies a for-you page. Its style sets the fragment's dark mode, which drives the
 * light-background flag on both settings objects and the refresh layout colour. The supported
 * items then go to the adapter. Null pages change nothing.
 */
package com.soltezo.app.ui.discover.feed.presentation

import androidx.core.content.ContextCompat
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentDiscoverFeedBinding
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.ui.discover.DiscoverItemsAdapterV2

internal class ForYouPageUpdateHandler(
    private val forYouPageItemsAdapter: DiscoverItemsAdapterV2,
    private val hostFragment: DiscoverFeedFragment
) : Function1<DiscoverPageV2?, Unit> {
    public override fun invoke(discoverFeedPage: DiscoverPageV2?) {
        if (discoverFeedPage != null) {
            // Only the DARK style turns dark mode on; every other style, centered included, counts
            // as light.
            hostFragment.isDarkMode = discoverFeedPage.style == DiscoverStyle.DARK
            val isDarkMode: Boolean = hostFragment.isDarkMode
            val lightBackground: Boolean = !isDarkMode
            hostFragment.pageSettings.lightBackground = lightBackground
            // Daily mix settings may be absent, and the safe call then skips them.
            hostFragment.dailyMixSettings?.lightBackground = lightBackground
            val backgroundColorRes: Int = if (isDarkMode) R.color.black else R.color.background_primary
            val binding: FragmentDiscoverFeedBinding = hostFragment._binding!!
            binding.swipeRefreshLayout3.setBackgroundColor(
                ContextCompat.getColor(hostFragment.requireContext(), backgroundColorRes)
            )
            forYouPageItemsAdapter.submitList(discoverFeedPage.supportedItems)
        }
    }
}
