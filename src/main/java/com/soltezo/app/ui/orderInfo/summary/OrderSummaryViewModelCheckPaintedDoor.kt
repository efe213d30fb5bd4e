package com.soltezo.app.ui.orderInfo.summary

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event

suspend fun OrderSummaryViewModel.checkPaintedDoorNavNeeded() {
    // Navigates to the subscriptions graph only when the upsell check, with the label included,
    // returns true.
    if (showPaintedDoorUpsell(
            includeLabel = true,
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
