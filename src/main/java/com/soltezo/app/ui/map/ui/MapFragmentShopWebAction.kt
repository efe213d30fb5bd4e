/*
 * Performs a tap action chosen by classId. At 0, MapFragment's view model is given directions to
 * the shop web screen for its deepLinkBrowserUrl. Any other value records a profile picture tap
 * and directs CollectionsProfileFragment to the photo picker.
 */
package com.soltezo.app.ui.map.ui

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.MapNavGraphDirections.Companion.toDiscoverShopWebFragment
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.profile.CollectionsProfileFragment
import com.soltezo.app.ui.profile.CollectionsProfileNavigation

class MapFragmentShopWebAction(
    val fragment: BaseRouteFragment,
    val classId: Int
) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                val mapFragment = fragment as MapFragment
                val viewModel = mapFragment.viewModel
                val deepLinkBrowserUrl = mapFragment.deepLinkBrowserUrl
                viewModel._navigation.value = toDiscoverShopWebFragment(deepLinkBrowserUrl)
            }
            else -> {
                val viewModel = (fragment as CollectionsProfileFragment).viewModel
                val tapped = TrackEvent.Tapped(TappedAction.PROFILE_PICTURE, null)
                // The tap is tracked before the navigation value is set, so it is recorded
                // regardless of how that navigation is handled.
                viewModel.eventManager.track(tapped)
                // These directions are wrapped in an Event inside a NavDirection, unlike the
                // unwrapped directions set at classId 0.
                viewModel._navigation.value = Event(
                    CollectionsProfileNavigation.NavDirection(
                        ActionOnlyNavDirections(R.id.action_profileCollectionsFragment_to_photoPickerNavGraph)
                    )
                )
            }
        }
    }
}
