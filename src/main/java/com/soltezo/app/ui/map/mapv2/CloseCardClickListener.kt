/*
 * Click handler that reports the bound project's id to the close callback each time it is invoked.
 */
package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.database.model.CarbonOffsetProject

class CloseCardClickListener(
    private val project: CarbonOffsetProject,
    private val closeCardClickListener: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        closeCardClickListener(project.id)
    }
}
