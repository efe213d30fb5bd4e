package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.database.model.OrderInfo

/**
 * Tracks the remove-shipment tap and emits the merchant name and order id on
 * `_showRemoveOrderPopup` so the removal confirmation can be shown.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class RemoveShipmentTapAction(
    private val model: OrderTrackingBottomSheetViewModel,
    private val info: OrderInfo,
) {
    operator fun invoke() {
        // The tap is tracked before the popup request, so it is counted even if that emission is
        // dropped.
        model.eventManager.track(
            TrackEvent.TrackTrackingDrawerRemoveShipmentButtonTapped(
                info.merchant.name,
                info.merchant.id,
                info.order.id,
            ),
        )
        // The result of tryEmit is ignored.
        model._showRemoveOrderPopup.tryEmit(
            Pair(info.merchant.name, info.order.id),
        )
    }
}
