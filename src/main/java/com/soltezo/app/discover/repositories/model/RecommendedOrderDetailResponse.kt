/*
 * Response body holding products and recommended merchants; both lists are non-nullable, though
 * either may be empty.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.NetworkProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedOrderDetailResponse(
    @Json(name = "products") val products: List<NetworkProduct>,
    @Json(name = "merchants") val merchants: List<RecommendedMerchant>
)
