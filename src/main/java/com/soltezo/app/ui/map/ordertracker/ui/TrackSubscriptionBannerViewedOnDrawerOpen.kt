package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType

/**
 * Log subscription-banner impression when drawer opens and an eligible banner exists.
 *
 * The badge title of the painted-door flag info is passed to monitoring.
 * No copy is modified here; this is measurement-only.
 */
internal suspend fun OrderTrackingBottomSheetViewModel.trackSubscriptionBannerViewedOnDrawerOpen() {
    val badgeObject = getSubscriptionPaintedDoorFlagInfo(force = false)
    // Nothing is logged when either the flag info or its badge object is null.
    badgeObject?.badgeObject?.let {
        subPaintedDoorMonitoring.subscriptionBannerViewed(
            screenName = ProtectOrderScreenName.PIZZA_TRACKER,
            screenType = ScreenType.DRAWER,
            buttonType = it.title
        )
    }
}
