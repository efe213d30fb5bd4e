/*
 * Base holder whose bind receives the ProjectItem at the adapter position.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.database.model.ProjectItem

abstract class ProjectInfoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ProjectItem)
}
