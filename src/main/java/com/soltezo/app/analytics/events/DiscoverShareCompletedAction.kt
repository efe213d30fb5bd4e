/*
 * Builds share-completed properties, always with location and platform and with url only when
 * non-null. It also holds an action that reports a cancelled order to the report view model.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum
import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel

class DiscoverShareCompletedAction(
    private val event: TrackEvent.DiscoverShareCompleted
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return buildMap {
            put("location", event.location)
            put("platform", event.platform)
            // The let keeps null out of the map, as its Any value type requires.
            event.url?.let {
                put("url", it)
            }
        }
    }
}

class CancelledOrderAction(
    private val viewModel: ReportIncorrectInfoViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleOptionClicked(TappedAction.CANCELLED_ORDER, FeedbackEnum.CANCELLED_ORDER)
    }
}
