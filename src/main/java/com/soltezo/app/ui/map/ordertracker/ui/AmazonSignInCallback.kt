/*
 * Handles a tap on a sign-in call to action in the tracker drawer: it publishes an ArmorPiercer
 * navigation direction through viewModel._nav, then records an analytics event.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.AmazonSignInCTATappedLocationValues
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.armorPiercer.ArmorPiercerFragmentDirections

class AmazonSignInCallback(
    val viewModel: OrderTrackingBottomSheetViewModel
) : () -> Unit {

    override fun invoke() {
        // Navigation is published first, so it is already set even if the tracking call below
        // throws.
        viewModel._nav.value = ArmorPiercerFragmentDirections.toArmorPiercerNavGraph(
            "", null, CustomOpenedFromValues.UNKNOWN, null
        )
        // The tap location is fixed to the tracker drawer.
        viewModel.eventManager.track(
            TrackEvent.AmazonSignInCTA(AmazonSignInCTATappedLocationValues.PIZZA_TRACKER_DRAWER)
        )
    }
}
