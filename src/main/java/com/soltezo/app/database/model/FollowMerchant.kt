/*
 * Holds one merchant record as it is read from or written to JSON, with each snake_case key mapped
 * to a camelCase property through its @Json name.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id is required and non-null. Every other property is nullable and defaults to null, so a
 * record with a key missing equals one that holds an explicit null there.
 */
@JsonClass(generateAdapter = true)
data class FollowMerchant(
    val blacklisted: Boolean? = null,
    val city: String? = null,
    @Json(name = "contact_email") val contactEmail: String? = null,
    @Json(name = "contact_link") val contactLink: String? = null,
    @Json(name = "contact_phone") val contactPhone: String? = null,
    @Json(name = "created_on") val createdOn: String? = null,
    val description: String? = null,
    val id: String,
    @Json(name = "is_shareable") val isShareable: Boolean? = null,
    @Json(name = "product_count") val productCount: Int? = null,
    @Json(name = "products_discoverable") val productsDiscoverable: Boolean? = null,
    val province: String? = null,
    @Json(name = "route_verified") val routeVerified: Boolean? = null,
    @Json(name = "store_description") val storeDescription: String? = null,
    @Json(name = "store_domain") val storeDomain: String? = null,
    @Json(name = "store_hero") val storeHero: String? = null,
    @Json(name = "store_logo") val storeLogo: String? = null,
    @Json(name = "store_name") val storeName: String? = null,
    @Json(name = "updated_on") val updatedOn: String? = null
)
