/*
 * Describes one entry of ProjectInfo.items: a required style plus optional maps and points.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json annotations map snake_case keys such as image_map onto these camelCase properties.
 */
@JsonClass(generateAdapter = true)
data class ProjectItem(
    val style: ProjectStyle,
    @Json(name = "image_map")
    val imageMap: ProjectImageMap?,
    @Json(name = "text_map")
    val textMap: ProjectTextMap?,
    @Json(name = "action_map")
    val actionMap: ProjectActionMap?,
    @Json(name = "icon_map")
    val iconMap: ProjectIconMap?,
    @Json(name = "data_points")
    val dataPoints: List<Point>?,
)
