/*
 * Holds optional merchant fields, each null by default, with @Json mapping the snake_case JSON
 * keys onto camelCase properties.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionMerchant(
    val id: String? = null,
    val image: CollectionImage? = null,
    @Json(name = "route_verified")
    val routeVerified: Boolean? = null,
    @Json(name = "store_description")
    val storeDescription: String? = null,
    @Json(name = "store_name")
    val storeName: String? = null,
)
