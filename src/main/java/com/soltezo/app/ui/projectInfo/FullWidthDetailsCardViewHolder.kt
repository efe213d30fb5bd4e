/*
 * Hosts the full-width details card in a view-based list holder; the view is bound as
 * ViewWithComposeBinding so its ComposeView can be filled on each bind.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View

import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.databinding.ViewWithComposeBinding
import com.soltezo.app.ui.compose.theme.RouteTheme

class FullWidthDetailsCardViewHolder(view: View) : ProjectInfoItemViewHolder(view) {
    val binding = ViewWithComposeBinding.bind(view)

    override fun bind(item: ProjectItem) {
        // setContent replaces any earlier content, so a recycled holder shows only the latest
        // item.
        binding.composableView.setContent {
            RouteTheme {
                FullWidthDetailsCardMain(item = item)
            }
        }
    }
}
