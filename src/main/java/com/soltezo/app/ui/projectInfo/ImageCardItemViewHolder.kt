/*
 * Binds a project item to an image card, putting its primary image URL into the binding and
 * passing its primary action to actionHandler when the image is tapped.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View
import com.soltezo.app.database.model.ProjectAction
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.databinding.ProjectInfoItemImageCardBinding

class ImageCardItemViewHolder(view: View, val actionHandler: (ProjectAction) -> Unit) : ProjectInfoItemViewHolder(view) {

    val binding = ProjectInfoItemImageCardBinding.bind(view)

    override fun bind(item: ProjectItem) {
        val url = item.imageMap?.primary?.url

        binding.setUrl(url)

        binding.imageView.setOnClickListener {
            // A tap does nothing when the item has no primary action.
            item.actionMap?.primary?.let {
                actionHandler.invoke(it)
            }
        }
    }
}
