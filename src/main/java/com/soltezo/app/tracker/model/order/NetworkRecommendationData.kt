/*
 * Holds a decoded recommendation block: required title and secondary text, an optional display
 * type, and products defaulting to an empty list.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRecommendationData(
    val title: String,
    @Json(name = "secondary_text") val secondaryText: String,
    @Json(name = "display_type") val displayType: String?,
    val products: List<NetworkProduct> = emptyList()
)
