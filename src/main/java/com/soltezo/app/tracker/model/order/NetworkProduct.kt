/*
 * Holds one product read from JSON; only product_id is required, and every other field defaults to
 * null when its key is missing.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProduct(
    val description: String? = null,
    val images: List<ProductImage>? = null,
    val name: String? = null,
    val price: String? = null,
    @Json(name = "product_id") val productId: String,
    @Json(name = "compare_at_price") val compareAtPrice: String? = null,
    @Json(name = "purchase_url") val productUrl: String? = null
)
