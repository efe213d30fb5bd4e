/*
 * Shipping address and coordinates, with every field nullable and defaulting to null, so JSON
 * carrying any subset of keys can be read; snake_case names map through @Json.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PiercerShippingDetails(
    val city: String? = null,
    @Json(name = "country_code")
    val countryCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val state: String? = null,
    @Json(name = "street_address1")
    val streetAddress1: String? = null,
    @Json(name = "street_address2")
    val streetAddress2: String? = null,
    val zip: String? = null,
    @Json(name = "delivery_image_url") val deliveryImageUrl:String?=null
)
