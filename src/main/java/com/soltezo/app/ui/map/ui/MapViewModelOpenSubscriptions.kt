/*
 * Records a subscription banner tap for the map screen, then sets the navigation value that opens
 * the subscriptions graph.
 */
package com.soltezo.app.ui.map.ui

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType

/**
 * Tracks the subscription banner tap and opens the subscriptions flow
 */
internal fun MapViewModel.openSubscriptions() {
    subPaintedDoorMonitoring.subscriptionBannerTapped(
        screenName = ProtectOrderScreenName.MAP,
        screenType = ScreenType.SCREEN
    )
    // runOnMapInitialized sets this same destination when the upsell is shown.
    _navigation.value = ActionOnlyNavDirections(R.id.to_subscriptionsNavGraph)
}
