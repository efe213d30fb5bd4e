/*
 * Describes one discover action as read from JSON: a required action type, a nullable subtype with
 * no default, and an optional url, target id, analytics container and title that all default to
 * null.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverActionV2(
    @Json(name = "action_type") val actionType: DiscoverActionType,
    @Json(name = "action_subtype") val actionSubtype: DiscoverActionSubtype?,
    @Json(name = "url") val url: String? = null,
    @Json(name = "target_id") val targetId: String? = null,
    @Json(name = "analytics") val analytics: DiscoverAnalyticContainerV2? = null,
    @Json(name = "title") val title: String? = null
)
