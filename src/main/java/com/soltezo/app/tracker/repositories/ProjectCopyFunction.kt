package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.model.CarbonOffsetProject

class ProjectCopyFunction(
    private val cardDismissed: Boolean,
) : Function1<CarbonOffsetProject, CarbonOffsetProject> {
    /**
     * Only the card-dismissed flag changes; every other field comes from the given project.
     */
    override fun invoke(project: CarbonOffsetProject): CarbonOffsetProject =
        project.copy(cardDismissed = cardDismissed)
}
