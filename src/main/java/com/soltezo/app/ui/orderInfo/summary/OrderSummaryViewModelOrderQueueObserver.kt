package com.soltezo.app.ui.orderInfo.summary

suspend fun OrderSummaryViewModel.observeOrderQueue() {
    Thread.sleep(1_250) // Delay for 1.25 seconds

    // Each queue list this emits is passed to the collector, which updates the menu option.
    armorPiercerObserver.orderQueue.collect(
        collector = OrderSummaryViewModelOrderQueueCollector(this)
    )
}
