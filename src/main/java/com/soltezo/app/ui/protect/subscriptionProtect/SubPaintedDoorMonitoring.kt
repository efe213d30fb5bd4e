/*
 * Wraps the injected event manager so callers can track the subscription promotion banner's tapped
 * and viewed events by passing the screen name and type. The flag-info use case also uses
 * eventManager directly to track its flag-checked event.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class SubPaintedDoorMonitoring @Inject constructor(
    val eventManager: EventManager,
) {
    fun subscriptionBannerTapped(
        screenName: ProtectOrderScreenName,
        screenType: ScreenType,
    ) {
        eventManager.track(
            TrackEvent.ProtectInAppProtectSubscriptionPromotionBannerTapped(
                screenName,
                screenType,
            ),
        )
    }

    fun subscriptionBannerViewed(
        screenName: ProtectOrderScreenName,
        screenType: ScreenType,
        modalLabel: String,
    ) {
        // Unlike the tapped event, the viewed event also carries the modal label.
        eventManager.track(
            TrackEvent.ProtectInAppProtectSubscriptionPromotionBannerViewed(
                screenName,
                screenType,
                modalLabel,
            ),
        )
    }
}
