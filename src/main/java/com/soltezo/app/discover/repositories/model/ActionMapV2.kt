package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionMapV2(
    @Json(name = "primary") val primary: DiscoverActionV2? = null,
    @Json(name = "secondary") val secondary: DiscoverActionV2? = null,
    @Json(name = "tertiary") val tertiary: DiscoverActionV2? = null,
)
