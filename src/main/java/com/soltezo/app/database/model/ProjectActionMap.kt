/*
 * Wraps an optional primary ProjectAction read from the JSON key primary.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectActionMap(
    @Json(name = "primary") val primary: ProjectAction? = null,
)
