/*
 * Handles a bookmark tap on an engage carousel recommendation. It logs the tap, then posts
 * navigation to the collection list bottom sheet for productId, with null as the second argument.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.CollectionsBottomSheetNavGraphDirections
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event

class OrderHistoryEngageBookmarkCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<String, Unit> {
    override fun invoke(productId: String) {
        // receiver must be an OrderHistoryViewModel; any other value, null included, makes this
        // cast throw.
        val model = receiver as com.soltezo.app.ui.orderHistory.OrderHistoryViewModel
        model.eventManager.track(
            TrackEvent.Tapped(TappedAction.ENGAGE_PRODUCT_CAROUSEL_RECOMMENDATION_BOOKMARK, null)
        )
        model._navigation.postValue(
            Event(CollectionsBottomSheetNavGraphDirections.toCollectionListBottomSheetDialogFragment(productId, null))
        )
    }
}
