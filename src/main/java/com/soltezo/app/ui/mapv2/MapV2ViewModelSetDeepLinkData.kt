/*
 * Fetches the deeplink's order from the server by its order id.
 */
package com.soltezo.app.ui.mapv2

internal suspend fun MapV2ViewModel.setDeepLinkData(deeplinkData: MapDeeplinkData) {
    deeplinkData.orderId.let {
        orderRepository.fetchOrderFromServer(it)
    }
}
