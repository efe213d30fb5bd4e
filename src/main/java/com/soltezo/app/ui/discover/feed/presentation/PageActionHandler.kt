/*
 * Passes each non-null discover action to the view model's action handler; null actions are
 * dropped.
 */
package com.soltezo.app.ui.discover.feed.presentation

import com.soltezo.app.discover.repositories.model.DiscoverActionV2

class PageActionHandler(private val hostFragment: DiscoverFeedFragment) : Function1<DiscoverActionV2?, Unit> {
    public override fun invoke(action: DiscoverActionV2?) {
        if (action != null) {
            hostFragment.viewModel.discoverActionHandler
                    .handleAction(action)
        }
    }
}
