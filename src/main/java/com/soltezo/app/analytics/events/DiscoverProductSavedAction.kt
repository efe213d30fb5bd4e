/*
 * Builds a two-entry property map for a saved Discover product. It also holds an action that
 * reports a duplicate order through the report view model, pairing the tap action with its
 * feedback value.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.ui.orderInfo.feedback.FeedbackEnum
import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel

class DiscoverProductSavedAction(
    private val event: TrackEvent.DiscoverProductSaved
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return buildMap {
            put("productId", event.productId)
            put("collectionId", event.collectionId)
        }
    }
}

class DuplicateOrderAction(
    private val viewModel: ReportIncorrectInfoViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handleOptionClicked(TappedAction.DUPLICATE_ORDER, FeedbackEnum.DUPLICATED_ORDER)
    }
}
