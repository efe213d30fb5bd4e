/*
 * Room contract for merchants: a blocking lookup by id returning a Merchant or null, and a
 * suspending bulk upsert of network merchants.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.tracker.model.merchant.NetworkMerchant

@Dao
interface MerchantDao {

    fun getMerchant(merchantId: String): Merchant?

    suspend fun upsertMerchants(merchants: List<NetworkMerchant>)
}
