package com.soltezo.app.ui.orderInfo.summary

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event

suspend fun OrderSummaryViewModel.checkPaintedDoorNavNeeded() {
    // Navigates to the subscriptions graph only when the upsell check for a deep-link entry
    // returns true.
    if (showPaintedDoorUpsell(
            deepLink = true,
        )
    ) {
        _navigation.postValue(
            Event(
                ActionOnlyNavDirections(
                    actionId = R.id.to_subscriptionsNavGraph
                )
            )
        )
    }
}
