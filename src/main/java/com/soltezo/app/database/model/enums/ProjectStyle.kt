/*
 * Layout styles for project content, each mapped by Moshi to a snake_case JSON name such as
 * full_width_info_card.
 */
package com.soltezo.app.database.model.enums

import com.squareup.moshi.Json

enum class ProjectStyle {
    @Json(name = "image_header")
    IMAGE_HEADER,
    @Json(name = "text_paragraph_header")
    TEXT_PARAGRAPH_HEADER,
    @Json(name = "info_card")
    INFO_CARD,
    @Json(name = "image_card")
    IMAGE_CARD,
    @Json(name = "text_paragraph")
    TEXT_PARAGRAPH,
    @Json(name = "full_width_info_card")
    FULL_WIDTH_INFO_CARD,
    @Json(name = "image_action_card")
    IMAGE_ACTION_CARD,
    @Json(name = "full_width_details_card")
    FULL_WIDTH_DETAILS_CARD,
    @Json(name = "info_graph_card")
    INFO_GRAPH_CARD,
    @Json(name = "detailed_info_graph_card")
    DETAILED_INFO_GRAPH_CARD,
    @Json(name = "unknown")
    UNKNOWN;

    /**
     * The empty companion gives extension functions a receiver, so they can be called as
     * ProjectStyle.name.
     */
    companion object
}
