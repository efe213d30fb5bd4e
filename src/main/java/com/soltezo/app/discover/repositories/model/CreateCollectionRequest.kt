/*
 * Request body for creating a collection: title is required, coverImageUrl is optional, and
 * visibility defaults to "private" when it is not given.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The cover image key here is camelCase, unlike cover_image_url in CollectionResponse.
 */
@JsonClass(generateAdapter = true)
data class CreateCollectionRequest(
    @Json(name = "title") val title: String,
    @Json(name = "coverImageUrl") val coverImageUrl: String? = null,
    @Json(name = "visibility") val visibility: String = "private",
)
