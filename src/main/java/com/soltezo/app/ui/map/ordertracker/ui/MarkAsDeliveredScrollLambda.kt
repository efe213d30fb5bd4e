package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.database.model.OrderInfo

/**
 * Builds a lambda that marks a specific order for post-load scroll targeting.
 *
 * @param viewModel Tracker model that owns the [scrollToOrderAfterLoad] field.
 * @param orderInfo Order whose id is stored as the scroll target.
 */
internal class MarkAsDeliveredScrollLambda(
    private val viewModel: OrderTrackingBottomSheetViewModel,
    private val orderInfo: OrderInfo
) : () -> Unit {
    /**
     * Sets [orderInfo]'s id as the order to scroll to after loading.
     */
    override fun invoke() {
        // This only records the target id and scrolls nothing itself. A later invocation replaces
        // the id, so the last call wins.
        viewModel.scrollToOrderAfterLoad = orderInfo.order.id
    }
}
