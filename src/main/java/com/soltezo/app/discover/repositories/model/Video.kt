/*
 * JSON model of a video URL, with autoPlay defaulting to false.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    val url: String,
    var autoPlay: Boolean? = false
)
