package com.soltezo.app.ui.map.ui

/**
 * Saves that the protect prompt popup has been seen for the given order.
 */
internal suspend fun MapViewModel.markProtectPromptPopupViewed(orderId: String) {
    // The seen state is stored per order ID.
    postPurchaseProtectRepository.savePurchaseProtectPopupSeen(orderId)
}
