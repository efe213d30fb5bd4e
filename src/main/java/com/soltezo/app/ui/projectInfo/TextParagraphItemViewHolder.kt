/*
 * Shows a project item as a paragraph of text with an optional action button. The item's primary
 * text and primary action title are copied into the views. Tapping the button passes the primary
 * action to the handler given to the constructor.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View
import com.soltezo.app.database.model.ProjectAction
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.databinding.ProjectInfoItemTextParagraphBinding
import com.soltezo.app.extensions.gone

class TextParagraphItemViewHolder(
    view: View,
    private val actionHandler: (ProjectAction) -> Unit
) : ProjectInfoItemViewHolder(view) {
    private val binding = ProjectInfoItemTextParagraphBinding.bind(view)

    override fun bind(item: ProjectItem) {
        binding.primaryText.text = item.textMap?.primary?.text
        binding.primaryAction.text = item.actionMap?.primary?.title
        binding.primaryAction.gone(item.actionMap?.primary?.title.isNullOrBlank())

        binding.primaryAction.setOnClickListener {
            // The action is read from the item when the click happens, and nothing reaches the
            // handler if it is null.
            item.actionMap?.primary?.also(actionHandler)
        }
    }
}
