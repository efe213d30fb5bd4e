/*
 * Holds a story's image, id, path and text, each optional and defaulting to null so any subset of
 * keys can be read.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverStory(
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "story_id") val storyId: String? = null,
    @Json(name = "story_path") val storyPath: String? = null,
    val subtitle: String? = null,
    val title: String? = null
)
