/*
 * Returns true only for an undelivered order that the repository reports as not yet rated.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.tracker.repositories.OrderRatedRepository
import javax.inject.Inject

class ShouldShowReportInCorrectInfoUseCase @Inject constructor(
    val orderRatedRepository: OrderRatedRepository
) {
    suspend operator fun invoke(
        isDelivered: Boolean, orderId: String
    ): Boolean {
        // A delivered order returns false without the suspending repository lookup.
        return if (!isDelivered && !orderRatedRepository.isOrderAlreadyRated(orderId)) {
            true
        } else {
            false
        }
    }
}
