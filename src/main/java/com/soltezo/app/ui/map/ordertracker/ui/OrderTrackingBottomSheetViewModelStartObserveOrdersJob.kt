/*
 * Suspends while collecting map orders, dropping consecutive equal lists so that a repeated
 * emission triggers no refresh.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun OrderTrackingBottomSheetViewModel.startObserveOrdersJob(): Unit {
    orderRepository.observeMapOrders()
        .distinctUntilChanged()
        .collect(OrderTrackingBottomSheetViewModelStartObserveOrdersJobCollector(this))
}
