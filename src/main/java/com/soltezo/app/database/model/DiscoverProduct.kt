/*
 * Holds one product record parsed from JSON; the @Json names map snake_case keys onto these
 * properties.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is non-null, so input without a usable id cannot build an instance; every other field
 * may be absent or null, and none has a default value.
 */
@JsonClass(generateAdapter = true)
data class DiscoverProduct(
    @Json(name = "compare_at_price") val compareAtPrice: String?,
    @Json(name = "created_on") val createdOn: String?,
    val description: String?,
    val id: String,
    val images: DiscoverImages?,
    @Json(name = "merchant_id") val merchantId: String?,
    val name: String?,
    val price: String?,
    @Json(name = "purchase_url") val purchaseUrl: String?,
    @Json(name = "route_verified") val routeVerified: Boolean?,
    @Json(name = "store_domain") val storeDomain: String?,
    @Json(name = "store_hero") val storeHero: String?,
    @Json(name = "store_logo") val storeLogo: String?,
    @Json(name = "store_name") val storeName: String?,
    val tags: String?,
    @Json(name = "updated_on") val updatedOn: String?,
    val vendor: String?
)
