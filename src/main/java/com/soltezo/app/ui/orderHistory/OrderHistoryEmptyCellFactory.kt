/*
 * Turns a list-empty flag into the order history empty-state cell. It always returns a cell: its
 * visibility follows the flag, and its button calls the view model's add-new-order handler.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.orderHistory.model.EmptyOrderHistoryCell

class OrderHistoryEmptyCellFactory(
    private val model: OrderHistoryViewModel
) : (Boolean) -> Any {
    override fun invoke(isEmpty: Boolean): Any {
        // Each call with true logs another empty-state screen view, so repeated calls log repeated
        // views.
        if (isEmpty) {
            model.eventManager.track(
                TrackEvent.ViewScreen(
                    ScreenViewed.ORDER_HISTORY_EMPTY_STATE,
                    null
                )
            )
        }
        return EmptyOrderHistoryCell(
            isVisible = isEmpty,
            buttonCallback = model::onAddNewOrderClicked
        )
    }
}
