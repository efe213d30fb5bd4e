/*
 * Carries the product ids sent as the JSON field product_ids.
 */
package com.soltezo.app.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionRemoveProductsRequest(
    @Json(name = "product_ids") val productIds: List<String>
)
