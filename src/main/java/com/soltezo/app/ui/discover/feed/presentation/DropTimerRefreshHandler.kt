package com.soltezo.app.ui.discover.feed.presentation

/** Refreshes the feed once when a drop timer runs out. */
class DropTimerRefreshHandler(private val hostFragment: DiscoverFeedFragment) : Function0<Unit> {
    public override fun invoke() {
        if (!hostFragment.viewModel.dropTimerRefreshed) {
            // The flag is set before refreshing, so a repeated timer event cannot start a second
            // refresh.
            hostFragment.viewModel.dropTimerRefreshed = true
            hostFragment.viewModel.onFeedRefresh(true)
        }
    }
}
