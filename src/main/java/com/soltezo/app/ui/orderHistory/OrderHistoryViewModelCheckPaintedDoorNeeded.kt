/*
 * A suspending step that calls showPaintedDoorUpsell(true). Only when that returns true does it
 * post navigation to the subscriptions nav graph.
 */
package com.soltezo.app.ui.orderHistory

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import kotlinx.coroutines.CoroutineScope

class OrderHistoryViewModelCheckPaintedDoorNeeded(
    private val model: OrderHistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.showPaintedDoorUpsell(true)) {
            model._navigation.postValue(Event(ActionOnlyNavDirections(R.id.to_subscriptionsNavGraph)))
        }
    }
}
