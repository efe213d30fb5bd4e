/*
 * Holds one carbon offset project card as read from JSON, with snake_case keys mapped to Kotlin
 * names and a local dismissed flag that defaults to false.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarbonOffsetProject(
    val id: String,
    @Json(name = "card_title") val cardTitle: String,
    @Json(name = "card_subtitle") val cardSubtitle: String,
    @Json(name = "icon") val iconUrl: String,
    @Json(name = "icon_title") val iconTitle: String,
    @Json(name = "icon_subtitle") val iconSubtitle: String,
    val location: LatLngModel,
    val cardDismissed: Boolean = false
)
