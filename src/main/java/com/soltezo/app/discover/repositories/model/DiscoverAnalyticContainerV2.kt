/*
 * Holds the optional screen-view and tapped analytics of a discover action, each null when absent.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverAnalyticContainerV2(
    @Json(name = "screenview") val screenView: DiscoverAnalyticV2? = null,
    @Json(name = "tapped") val tapped: DiscoverAnalyticV2? = null
)
