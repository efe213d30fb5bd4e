package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.MapDeeplinkData

/**
 * Fetches the order associated with the deep link
 *
 * @param data The deep link data
 */
internal suspend fun MapViewModel.fetchDeepLinkOrder(data: MapDeeplinkData) {
    // Only the order ID is used; the shipment and project IDs are not passed.
    orderRepository.fetchOrderFromServer(data.orderId)
}
