/*
 * A merchant's recommended NetworkProduct list. Every field is optional and defaults to null,
 * "merchant_id" maps to merchantId, and offset is kept as a string.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.NetworkProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverRecommendedProductsByMerchantResponse(
    @Json(name = "merchant_id") val merchantId: String? = null,
    val offset: String? = null,
    val products: List<NetworkProduct>? = null
)
