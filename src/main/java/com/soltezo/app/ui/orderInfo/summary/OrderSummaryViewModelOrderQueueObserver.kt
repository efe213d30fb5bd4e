/*
 * After a fixed start delay, passes each order-queue list to
 * OrderSummaryViewModelOrderQueueCollector for as long as the queue flow runs.
 */
package com.soltezo.app.ui.orderInfo.summary

import kotlinx.coroutines.delay

suspend fun OrderSummaryViewModel.observeOrderQueue() {
    delay(1_250) // Delay for 1.25 seconds

    armorPiercerObserver.orderQueue.collect(
        collector = OrderSummaryViewModelOrderQueueCollector(this)
    )
}
