/*
 * Tells GridLayoutManager how many spans each item occupies, based on the item's style. INFO_CARD
 * gets 1 and every other style gets 2, so with a span count of 2 info cards sit in pairs.
 */
package com.soltezo.app.ui.projectInfo

import androidx.recyclerview.widget.GridLayoutManager
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.database.model.enums.ProjectStyle
import com.soltezo.app.database.model.enums.ProjectStyle.*

/**
 * This class is used to get the correct span size for an item in the RecyclerView
 */
class ProjectInfoSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    // This must be the same list as the adapter's data, or positions point at the wrong items.
    // Reading it before it is assigned throws.
    lateinit var data: List<ProjectItem>

    override fun getSpanSize(position: Int): Int {
        val viewType: ProjectStyle = data[position].style
        return when (viewType) {
            ProjectStyle.IMAGE_HEADER,
            FULL_WIDTH_DETAILS_CARD,
            FULL_WIDTH_INFO_CARD,
            IMAGE_ACTION_CARD,
            IMAGE_CARD,
            TEXT_PARAGRAPH,
            TEXT_PARAGRAPH_HEADER,
            DETAILED_INFO_GRAPH_CARD,
            INFO_GRAPH_CARD,
            UNKNOWN -> 2
            INFO_CARD -> 1
        }

    }

}
