/*
 * Keeps the summary in sync by combining four inputs: the order stream with null emissions
 * dropped, the current user, the repository's empty-order count and the dev-menu setting.
 * onOrderUpdated is called with the latest value of each whenever any of them changes.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Suspends while the combined flow runs. Nothing reaches onOrderUpdated until all four flows have
 * emitted at least once.
 */
suspend fun OrderSummaryViewModel.observeOrder() {
    loveDialogManager.showLoveDialogIfNeeded()

    combine(
        orderRepository.watchOrder(args.orderId).filterNotNull(),
        sessionManager.userFlow,
        orderRepository.numberOfEmptyAmazonOrders(),
        userDataStore.valuesFlow(UserSettingsKey.ShowDevMenu),
    ) { orderInfo, user, numberOfEmptyAmazonOrders, showDevMenu ->
        onOrderUpdated(orderInfo, user, numberOfEmptyAmazonOrders, showDevMenu)
    }.collect()
}
