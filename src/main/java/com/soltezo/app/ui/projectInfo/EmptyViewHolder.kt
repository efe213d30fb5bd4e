/*
 * A view holder for rows that show nothing, so binding leaves the view untouched.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View

import com.soltezo.app.database.model.ProjectItem

class EmptyViewHolder(
    view: View
) : ProjectInfoItemViewHolder(view) {
    override fun bind(item: ProjectItem) {
        // Do nothing
    }
}
