/*
 * Handles a subscription banner tap: it logs the tap for order details as a full screen, then
 * posts an action-only navigation event to the subscriptions graph.
 */
package com.soltezo.app.ui.orderInfo.summary

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.core.model.Event

internal class SubscriptionBannerAction(
    private val viewModel: OrderSummaryViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.subPaintedDoorMonitoring.subscriptionBannerTapped(ProtectOrderScreenName.ORDER_DETAILS, ScreenType.SCREEN)
        viewModel._navigation.postValue(Event(ActionOnlyNavDirections(R.id.to_subscriptionsNavGraph)))
    }
}
