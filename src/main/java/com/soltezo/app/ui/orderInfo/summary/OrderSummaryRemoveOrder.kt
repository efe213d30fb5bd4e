/*
 * Deletes the order given by the view model's arguments through the order repository.
 */
package com.soltezo.app.ui.orderInfo.summary

suspend fun OrderSummaryViewModel.removeOrder() {
    val orderId = args.orderId
    orderRepository.deleteOrder(
        orderId = orderId
    )
}
