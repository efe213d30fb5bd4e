/*
 * Records an image's source and url as two required strings.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectImage(
    val source: String,
    val url: String
)
