/*
 * Describes one action read from JSON keys such as action_type and target_id. Every field is
 * nullable and defaults to null, so any key may be missing from the input.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectActionSubType
import com.soltezo.app.database.model.enums.ProjectActionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectAction(
    @Json(name = "action_type") val actionType: ProjectActionType? = null,
    @Json(name = "action_subtype") val actionSubtype: ProjectActionSubType? = null,
    @Json(name = "deeplink") val deeplink: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "target_id") val targetId: String? = null,
)
