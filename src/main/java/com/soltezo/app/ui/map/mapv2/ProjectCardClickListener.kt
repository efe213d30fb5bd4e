/*
 * Click handler that passes the bound project's id to the project-card callback on each
 * invocation.
 */
package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.database.model.CarbonOffsetProject

class ProjectCardClickListener(
    private val project: CarbonOffsetProject,
    private val projectCardClickListener: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        projectCardClickListener(project.id)
    }
}
