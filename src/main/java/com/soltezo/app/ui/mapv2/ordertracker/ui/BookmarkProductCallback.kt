/*
 * Handles a bookmark tap on a product carousel recommendation. It records a tapped analytics
 * event, then posts a navigation event that opens the collection list bottom sheet for the tapped
 * product id.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

internal class BookmarkProductCallback(
    private val viewModel: OrderTrackingBottomSheetViewModel,
) : (String) -> Unit {
    override fun invoke(productId: String) {
        viewModel.eventManager.track(
            TrackEvent.Tapped(
                action = TappedAction.ENGAGE_PRODUCT_CAROUSEL_RECOMMENDATION_BOOKMARK,
            ),
        )
        // The product id goes through unchanged, and the Event wrapper is what navigation
        // observers consume.
        viewModel._nav.postValue(
            Event(
                CollectionsBottomSheetNavGraphDirections.ToCollectionListBottomSheetDialogFragment(
                    productId,
                ),
            ),
        )
    }
}
