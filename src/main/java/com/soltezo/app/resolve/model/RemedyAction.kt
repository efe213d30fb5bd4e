/*
 * Holds one remedy option for JSON; tag_text maps to tagText and is the only optional field,
 * defaulting to null.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ResolutionPreference
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemedyAction(
    val title: String,
    val description: String,
    val value: ResolutionPreference,
    val enabled: Boolean,
    @Json(name = "tag_text")
    val tagText: String? = null,
)
