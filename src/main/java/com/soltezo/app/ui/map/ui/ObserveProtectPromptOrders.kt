package com.soltezo.app.ui.map.ui

import com.soltezo.app.database.model.OrderInfo
import kotlinx.coroutines.flow.Flow

/**
 * Observes eligible orders and adds a protect prompt popup on the UI.
 */
suspend fun MapFragment.observeProtectPromptOrders(flow: Flow<OrderInfo?>) {
    // Suspends until the flow completes; the caller's scope controls how long this runs.
    flow.collect(ProtectPromptOrderCollector(this))
}
