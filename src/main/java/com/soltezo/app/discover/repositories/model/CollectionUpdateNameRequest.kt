/*
 * Carries a collection id and its new title, both required strings.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionUpdateNameRequest(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
)
