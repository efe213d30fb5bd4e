package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.api.data.DataResult

/**
 * Deletes an order and shows the error message if the deletion fails.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class OrderDeletion(
    private val model: OrderTrackingBottomSheetViewModel,
    private val orderId: String,
) {
    suspend operator fun invoke() {
        // Success needs no follow-up; only a failure shows a message to the user.
        when (val result = model.orderRepository.deleteOrder(orderId)) {
            is DataResult.Success -> Unit
            is DataResult.Failure -> result.showErrorMessage(true)
        }
    }
}
