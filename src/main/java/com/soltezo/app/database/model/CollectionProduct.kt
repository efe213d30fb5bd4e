/*
 * Product record read from and written to JSON. @Json maps the snake_case keys, and every property
 * has a default, so an absent key yields null, or an empty string for id.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionProduct(
    @Json(name = "compare_at_price") val compareAtPrice: String? = null,
    @Json(name = "created_on") val createdOn: String? = null,
    val id: String = "",
    val images: DiscoverImages? = null,
    val merchant: CollectionMerchant? = null,
    val name: String? = null,
    @Json(name = "route_verified") val routeVerified: Boolean? = null,
    @Json(name = "updated_on") val updatedOn: String? = null,
)
