/*
 * Callback that forwards each UserLocation it receives to the fragment's view model through
 * updateLocation.
 */
package com.soltezo.app.ui.discover.feed.presentation

import com.soltezo.app.location.repositories.model.UserLocation

class UpdateLocationAction(
    private val fragment: DiscoverFeedFragment,
) : Function1<UserLocation, Unit> {

    override fun invoke(location: UserLocation) {
        fragment.viewModel.updateLocation(location)
    }
}
