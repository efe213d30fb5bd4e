/*
 * Marks the purchase-protect popup as seen for the given order id.
 */
package com.soltezo.app.ui.mapv2

internal suspend fun MapV2ViewModel.onProtectPromptPopupViewed(orderId: String) {
    postPurchaseProtectRepository.savePurchaseProtectPopupSeen(orderId)
}
