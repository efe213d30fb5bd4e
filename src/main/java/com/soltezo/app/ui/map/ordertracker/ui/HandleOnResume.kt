/*
 * Recomputes the subscription badge state on resume, launching in viewModelScope so the suspend
 * flag lookup runs off the caller.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState
import kotlinx.coroutines.launch

fun OrderTrackingBottomSheetViewModel.handleOnResume() {
    viewModelScope.launch {
        // A null flag info or badgeObject skips the let block, so null is emitted instead of a
        // badge.
        _subscriptionBadgeState.tryEmit(
            getSubscriptionPaintedDoorFlagInfo(false)?.badgeObject
                ?.let {
                    SubscriptionBadgeUiState(
                        it,
                        {
                            // handleSubscriptionBadgeClicked
                            subPaintedDoorMonitoring.subscriptionBannerTapped(
                                ProtectOrderScreenName.PIZZA_TRACKER,
                                ScreenType.DRAWER
                            )
                            // The click handler logs the tap before setting _nav, which triggers
                            // navigation to the subscriptions graph.
                            _nav.value = ActionOnlyNavDirections(R.id.to_subscriptionsNavGraph)
                        }
                    )
                }
        )
    }
}
