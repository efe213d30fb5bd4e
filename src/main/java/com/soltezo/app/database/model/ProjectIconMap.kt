/*
 * Pairs a required primary ProjectIcon with an optional secondary one.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectIconMap(
    val primary: ProjectIcon,
    val secondary: ProjectIcon?
)
