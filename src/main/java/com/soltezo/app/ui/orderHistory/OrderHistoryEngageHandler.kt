/*
 * Handles an engage call-to-action tap on an order. It reports the tap with the merchant, order id
 * and access point, then saves that order's engage open flag through the repository.
 */
package com.soltezo.app.ui.orderHistory

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.OrderInfo
import kotlinx.coroutines.launch

class OrderHistoryEngageHandler(
    private val model: OrderHistoryViewModel
) : Function3<OrderInfo, EngageAccessPoint, Boolean, Unit> {
    override fun invoke(
        orderInfo: OrderInfo,
        accessPoint: EngageAccessPoint,
        isEngageOpen: Boolean
    ) {
        model.engageMonitoring.trackEngageCTATapped(
            merchantId = orderInfo.merchant.id,
            merchantName = orderInfo.merchant.name,
            orderId = orderInfo.order.id,
            accessPoint = accessPoint
        )

        // The save runs on the IO dispatcher inside viewModelScope. So invoke returns before the
        // save completes, and clearing the view model cancels it.
        model.viewModelScope.launch(model.dispatchers.io) {
            model.orderRepository.setIsEngageOpenOnOrder(
                isOpen = isEngageOpen,
                orderId = orderInfo.order.id
            )
        }
    }
}
