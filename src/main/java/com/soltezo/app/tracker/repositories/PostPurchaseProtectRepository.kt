/*
 * Declares storage for post-purchase protection. It keeps a record and a claim-submitted flag for
 * each order, plus popup-seen timestamps for each order, which show whether and when the popup
 * appeared.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.model.PostPurchaseProtectRecord

interface PostPurchaseProtectRepository {
    /**
     * Whether the development Stripe URL is used.
     */
    var shouldUseDevStripeURL: Boolean

    suspend fun clearPostPurchaseProtectClaims()

    suspend fun clearPostPurchaseProtectData()

    suspend fun clearPurchaseProtectPopupData()

    /**
     * Returns null when no popup has been recorded.
     */
    suspend fun getMostRecentPurchaseProtectPopupTime(): Long?

    suspend fun hasPurchaseProtectPopupBeenShownForOrder(orderId: String): Boolean

    suspend fun savePostPurchaseProtectRecord(record: PostPurchaseProtectRecord)

    suspend fun savePurchaseProtectPopupSeen(orderId: String)

    suspend fun updateClaimSubmitted(
        claimSubmitted: Boolean,
        orderId: String,
    )
}
