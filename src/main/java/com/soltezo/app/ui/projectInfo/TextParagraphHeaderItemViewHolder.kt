/*
 * Binds a header row: it sets the header text and shows the action button only when there is a
 * title, and a click passes the primary action to the handler the adapter supplies.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View
import com.soltezo.app.database.model.ProjectAction
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.databinding.ProjectInfoItemTextParagraphHeaderBinding
import com.soltezo.app.extensions.visible

class TextParagraphHeaderItemViewHolder(
    view: View,
    private val actionHandler: (projectAction: ProjectAction) -> Unit
) : ProjectInfoItemViewHolder(view) {

    private val binding = ProjectInfoItemTextParagraphHeaderBinding.bind(view)

    override fun bind(item: ProjectItem) {
        binding.primaryText.text = item.textMap?.primary?.text

        binding.primaryAction.run {
            text = item.actionMap?.primary?.title
            // A blank title such as "  " hides the button, even though the text is set.
            visible(!item.actionMap?.primary?.title.isNullOrBlank())
        }

        binding.primaryAction.setOnClickListener {
            // With no action map or no primary action, the click does nothing.
            item.actionMap?.primary?.run { actionHandler.invoke(this) }
        }
    }
}
