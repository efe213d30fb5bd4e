/*
 * Groups up to five optional DiscoverText entries, primary through quinary. Moshi generates its
 * adapter, and any entry missing from the JSON stays null.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextMapV2(
    @Json(name = "primary")
    val primary: DiscoverText? = null,
    @Json(name = "secondary")
    val secondary: DiscoverText? = null,
    @Json(name = "tertiary")
    val tertiary: DiscoverText? = null,
    @Json(name = "quaternary")
    val quaternary: DiscoverText? = null,
    @Json(name = "quinary")
    val quinary: DiscoverText? = null
)
