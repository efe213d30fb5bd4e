/*
 * Fills a grid of project info items, picking a layout and a view holder class from each
 * ProjectItem's style. The style's enum ordinal serves as the RecyclerView view type:
 * getItemViewType produces it and onCreateViewHolder turns it back into the style. Binding is
 * handed to ProjectInfoItemViewHolder.bind. Holders that raise actions receive actionHandler, and
 * info card holders receive sessionManager.
 */
package com.soltezo.app.ui.projectInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.api.SessionManager
import com.soltezo.app.database.model.ProjectAction
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.database.model.enums.ProjectStyle
import com.soltezo.app.database.model.enums.ProjectStyle.*

class ProjectInfoGridAdapter(
    val sessionManager: SessionManager,
    val actionHandler: (action: ProjectAction) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Callers replace this list as a whole. Nothing here calls a notify method when it is
    // assigned.
    var data = emptyList<ProjectItem>()

    // INFO_CARD and FULL_WIDTH_INFO_CARD share a layout, as do IMAGE_ACTION_CARD and
    // FULL_WIDTH_DETAILS_CARD. Every style needs an entry, because onCreateViewHolder asserts that
    // the lookup is non-null.
    val layouts: Map<ProjectStyle, Int> = mapOf(
        ProjectStyle.IMAGE_HEADER to R.layout.project_info_item_image_header,
        ProjectStyle.TEXT_PARAGRAPH_HEADER to R.layout.project_info_item_text_paragraph_header,
        ProjectStyle.INFO_CARD to R.layout.project_info_item_info_card,
        ProjectStyle.IMAGE_CARD to R.layout.project_info_item_image_card,
        ProjectStyle.IMAGE_ACTION_CARD to R.layout.view_with_compose,
        ProjectStyle.TEXT_PARAGRAPH to R.layout.project_info_item_text_paragraph,
        ProjectStyle.FULL_WIDTH_INFO_CARD to R.layout.project_info_item_info_card,
        ProjectStyle.FULL_WIDTH_DETAILS_CARD to R.layout.view_with_compose,
        ProjectStyle.INFO_GRAPH_CARD to R.layout.project_info_item_info_graph,
        ProjectStyle.DETAILED_INFO_GRAPH_CARD to R.layout.project_info_item_detailed_info_graph,
        ProjectStyle.UNKNOWN to R.layout.view_holder_empty
    )

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Because the ordinal is the view type, reordering ProjectStyle changes the type ids. For
        // example, a style with ordinal 3 maps back to that same style in onCreateViewHolder.
        return data[position].style.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only ProjectInfoItemViewHolder
        // subclasses.
        val vh = holder as ProjectInfoItemViewHolder
        vh.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType. If no ordinal matches, first throws NoSuchElementException.
        val projectStyles: ProjectStyle = ProjectStyle.values().first { it.ordinal == viewType }
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(
            layouts[projectStyles]!!,
            parent,
            false
        )
        // The when is exhaustive over the enum, so adding a ProjectStyle will not compile until it
        // is handled here.
        val viewHolder: ProjectInfoItemViewHolder = when (projectStyles) {
            IMAGE_HEADER -> ImageHeaderItemViewHolder(itemView)
            TEXT_PARAGRAPH_HEADER -> TextParagraphHeaderItemViewHolder(itemView, actionHandler)
            INFO_CARD -> InfoCardItemViewHolder(itemView, sessionManager)
            IMAGE_CARD -> ImageCardItemViewHolder(itemView, actionHandler)
            IMAGE_ACTION_CARD -> ImageActionCardViewHolder(itemView, actionHandler)
            TEXT_PARAGRAPH -> TextParagraphItemViewHolder(itemView, actionHandler)
            FULL_WIDTH_INFO_CARD -> InfoCardItemViewHolder(itemView, sessionManager)
            FULL_WIDTH_DETAILS_CARD -> FullWidthDetailsCardViewHolder(itemView)
            INFO_GRAPH_CARD -> InfoGraphCardItemViewHolder(itemView)
            DETAILED_INFO_GRAPH_CARD -> DetailedInfoGraphItemViewHolder(itemView)
            UNKNOWN -> EmptyViewHolder(itemView)
        }

        return viewHolder
    }
}
