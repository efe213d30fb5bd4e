/*
 * Holds a recommended merchant read from JSON, with snake_case keys mapped onto properties; only
 * the two image fields may be null or absent.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedMerchant(
    @Json(name = "merchant_id") val merchantID: String,
    @Json(name = "merchant_name") val merchantName: String,
    @Json(name = "hero_image") val heroImage: String?,
    @Json(name = "logo_image") val logoImage: String?,
    @Json(name = "merchant_route_verified") val isVerified: Boolean
)
