/*
 * Each time this runs, it reads the subscription flag info with its seen property respected. If
 * that info has a badge object, it logs a banner view and emits a badge state. Otherwise null is
 * emitted in place of a badge state. tryEmit does not suspend, so the emission depends on the flow
 * being able to take the value at once.
 */
package com.soltezo.app.ui.orderHistory

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState

/// handles subscription banner flag logic
internal val OrderHistoryViewModel.handleOnResumeSubscriptionBadge: suspend () -> Unit
    get() = {
    _subscriptionBadgeState.tryEmit(
        getSubscriptionPaintedDoorFlagInfo(ignoreSeenProperty = false)?.badgeObject?.let { badgeObject ->
            subPaintedDoorMonitoring.subscriptionBannerViewed(
                screenName = ProtectOrderScreenName.ORDER_HISTORY,
                screenType = ScreenType.SCREEN,
                modalLabel = badgeObject.title,
            )
            // Clicking the badge logs a banner tap for order history and then posts navigation to
            // the subscriptions graph.
            SubscriptionBadgeUiState(
                flagInfo = badgeObject,
                handleBadgeClick = {
                    subPaintedDoorMonitoring.subscriptionBannerTapped(
                        screenName = ProtectOrderScreenName.ORDER_HISTORY,
                        screenType = ScreenType.SCREEN)
                    _navigation.postValue(
                        Event(
                            ActionOnlyNavDirections(R.id.to_subscriptionsNavGraph)
                        )
                    )
                }
            )
        }
    )
}
