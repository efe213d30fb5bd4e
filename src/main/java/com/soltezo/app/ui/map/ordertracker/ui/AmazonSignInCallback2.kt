/*
 * Behaves exactly like AmazonSignInCallback: a tap publishes the same ArmorPiercer navigation
 * direction through viewModel._nav, then tracks an AmazonSignInCTA event tagged with the
 * tracker-drawer location.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.AmazonSignInCTATappedLocationValues
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragmentDirections

class AmazonSignInCallback2(
    val viewModel: OrderTrackingBottomSheetViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel._nav.value = ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(
            "", null, CustomOpenedFromValues.UNKNOWN, null
        )
        // Tracking runs only after the navigation value is set.
        viewModel.eventManager.track(
            TrackEvent.AmazonSignInCTA(AmazonSignInCTATappedLocationValues.PIZZA_TRACKER_DRAWER)
        )
    }
}
