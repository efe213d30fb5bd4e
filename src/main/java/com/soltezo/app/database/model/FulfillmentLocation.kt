package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so a key may be absent or null and parsing still succeeds.
 */
@JsonClass(generateAdapter = true)
data class FulfillmentLocation(
    val city: String?,
    @Json(name = "country_code")
    val countryCode: String?,
    val lat: Double?,
    val lon: Double?,
    val province: String?,
    @Json(name = "street_address1")
    val streetAddress1: String?,
    @Json(name = "street_address2")
    val streetAddress2: String?,
    val zip: String?
)
