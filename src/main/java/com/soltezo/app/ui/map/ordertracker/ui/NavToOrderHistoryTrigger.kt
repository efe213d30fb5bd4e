package com.soltezo.app.ui.map.ordertracker.ui

/**
 * Sets [Unit] on `_navToOrderHistory` to request navigation to the order-history screen.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class NavToOrderHistoryTrigger(private val model: OrderTrackingBottomSheetViewModel) {
    /**
     * Assigning Unit is the whole request; observers act on it.
     */
    operator fun invoke() { model._navToOrderHistory.value = Unit }
}
