/*
 * Returns true only for an active, delivered delivery whose order the repository reports as not
 * yet rated.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.tracker.repositories.OrderRatedRepository
import javax.inject.Inject

class ShouldShowRateDeliveryUseCase @Inject constructor(
    val orderRatedRepository: OrderRatedRepository
) {

    suspend operator fun invoke(
        isDeliveryActive: Boolean,
        isDelivered: Boolean,
        order: String
    ): Boolean {
        // Because && short-circuits, the suspending repository lookup runs only when both flags
        // are true.
        return if (isDeliveryActive && isDelivered && !orderRatedRepository.isOrderAlreadyRated(order)) {
            true
        } else {
            false
        }
    }
}
