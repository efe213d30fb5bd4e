/*
 * Holds one page of orders with a cursor, plus merchants keyed by string; any field may be null.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderListResponse(
    val cursor: String?,
    val orders: List<NetworkOrder>?,
    val merchants: Map<String, NetworkMerchant>?
)
