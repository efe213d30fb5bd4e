/*
 * Hosts the image action card in a view-based list holder. The callback given at construction is
 * passed, together with each bound item, to ImageActionCardMain inside RouteTheme.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View

import com.soltezo.app.database.model.ProjectAction
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.databinding.ViewWithComposeBinding
import com.soltezo.app.ui.compose.theme.RouteTheme

class ImageActionCardViewHolder(
    view: View,
    val actionHandler: (ProjectAction) -> Unit
) : ProjectInfoItemViewHolder(view) {

    val binding = ViewWithComposeBinding.bind(view)

    override fun bind(item: ProjectItem) {
        binding.composableView.setContent {
            RouteTheme {
                ImageActionCardMain(
                    item,
                    actionHandler
                )
            }
        }
    }
}
