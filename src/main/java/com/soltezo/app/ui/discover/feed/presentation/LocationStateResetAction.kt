/*
 * When invoked, sets the view model's location state to false.
 */
package com.soltezo.app.ui.discover.feed.presentation

class LocationStateResetAction(
    private val fragment: DiscoverFeedFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.updateLocationState(false)
    }
}
