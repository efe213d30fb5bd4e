/*
 * Describes an item with a nullable price, USD price, quantity and shipment id; @Json maps the
 * snake_case keys to properties.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "image_url")
    val imageUrl: String?,
    val name: String?,
    val price: Int?,
    @Json(name = "price_usd")
    val priceUsd: Int?,
    val quantity: Int?,
    @Json(name = "shipment_id")
    val shipmentId: String?
)
