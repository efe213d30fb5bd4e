package com.soltezo.app.database.db

import com.soltezo.app.database.model.Merchant
import com.soltezo.app.tracker.model.merchant.NetworkMerchant

/**
 * getMerchant's return type allows null for an id with no merchant. Upserts take network models
 * directly.
 */
interface MerchantDao {

    fun getMerchant(merchantId: String): Merchant?

    suspend fun upsertMerchants(merchants: List<NetworkMerchant>)
}
