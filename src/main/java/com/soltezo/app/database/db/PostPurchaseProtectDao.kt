/*
 * Room DAO contract for post-purchase protect records: upsert one, delete all, set the
 * claim-submitted flag for a claim id, or clear claims.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import com.soltezo.app.database.model.PostPurchaseProtectRecord

@Dao
interface PostPurchaseProtectDao {
	suspend fun upsertPostPurchaseRecord(postPurchaseProtectRecord: PostPurchaseProtectRecord)

	suspend fun deleteAll()

	suspend fun updateClaimSubmitted(isSubmitted: Boolean, claimId: String)

	suspend fun clearClaims()
}
