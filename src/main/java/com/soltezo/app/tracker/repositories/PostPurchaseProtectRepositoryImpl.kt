/*
 * Implements PostPurchaseProtectRepository over AppDatabase. Each call is handed to either the
 * post-purchase-protect DAO or the purchase-protect popup DAO. Popup records pair an order ID with
 * the time the record was saved. That time is what the most-recent query and the per-order check
 * read back.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import com.soltezo.app.database.model.PurchaseProtectPopupRecord

import java.util.Date
import javax.inject.Inject

class PostPurchaseProtectRepositoryImpl @Inject constructor(private val db: AppDatabase) : PostPurchaseProtectRepository {
    /**
     * This flag lives only in memory. It starts false on each new instance and is not written to
     * the database.
     */
    override var shouldUseDevStripeURL: Boolean = false

    override suspend fun clearPostPurchaseProtectClaims() {
        db.postPurchaseProtectDao().clearClaims()
    }

    override suspend fun clearPostPurchaseProtectData() {
        db.postPurchaseProtectDao().deleteAll()
    }

    override suspend fun clearPurchaseProtectPopupData() {
        db.purchaseProtectPopupDao().deleteAll()
    }

    /**
     * The result is null when the popup DAO returns no record at all.
     */
    override suspend fun getMostRecentPurchaseProtectPopupTime(): Long? =
        db.purchaseProtectPopupDao().getMostRecentPurchaseProtectPopupRecord()?.timePopupSeen

    /**
     * This is true once any popup record exists for the order, whatever its stored time.
     */
    override suspend fun hasPurchaseProtectPopupBeenShownForOrder(orderId: String): Boolean =
        db.purchaseProtectPopupDao().getPopupDateForOrderId(orderId) != null

    override suspend fun savePostPurchaseProtectRecord(postPurchaseProtectRecord: PostPurchaseProtectRecord) {
        db.postPurchaseProtectDao().upsertPostPurchaseRecord(postPurchaseProtectRecord)
    }

    override suspend fun savePurchaseProtectPopupSeen(orderId: String) {
        // Date().time is the current wall-clock time in milliseconds since the epoch, taken at the
        // moment of the call.
        val purchaseProtectPopupRecord = PurchaseProtectPopupRecord(
            orderId,
            Date().time,
        )
        db.purchaseProtectPopupDao().upsertPurchaseProtectPopupRecord(purchaseProtectPopupRecord)
    }

    override suspend fun updateClaimSubmitted(
        claimSubmitted: Boolean,
        orderId: String,
    ) {
        db.postPurchaseProtectDao().updateClaimSubmitted(claimSubmitted, orderId)
    }
}
