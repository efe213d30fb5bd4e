/*
 * Holds a cursor, a list of shared orders and a string-keyed merchant map; each may be null when
 * absent.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedOrderListResponse(
    val cursor: String?,
    val orders: List<NetworkUnauthedSharedOrder>?,
    val merchants: Map<String, NetworkMerchant>?
)
