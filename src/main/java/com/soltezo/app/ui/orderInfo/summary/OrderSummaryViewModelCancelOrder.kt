/*
 * Forwards the canceled flag, together with the screen's order id, to the repository.
 */
package com.soltezo.app.ui.orderInfo.summary

suspend fun OrderSummaryViewModel.cancelOrder(
    canceled: Boolean,
) {
    orderRepository.cancelOrder(
        canceled = canceled,
        orderId = args.orderId,
    )
}
