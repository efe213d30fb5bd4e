package com.soltezo.app.ui.protect

import com.soltezo.app.database.model.OrderInfo
import javax.inject.Inject

/**
 * An order may be protected after purchase while the app marks it eligible and its window is open.
 */
class PostPurchaseProtectEligibilityUseCase @Inject constructor() {
    operator fun invoke(orderInfo: OrderInfo): Boolean =
        orderInfo.order.eligibleForAppProtect == true &&
            orderInfo.order.getRemainingPPPEligibilityTime() > 0

    fun firstEligiblePopupOrderOrNull(orders: List<OrderInfo>): OrderInfo? = orders.firstOrNull { invoke(it) }
}
