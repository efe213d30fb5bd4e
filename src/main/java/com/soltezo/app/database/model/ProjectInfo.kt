/*
 * Holds the list of ProjectItem entries that is stored under the JSON key "items".
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectInfo(
    val items: List<ProjectItem>
)
