/*
 * Contract for fetching one carbon project by id, returned as a DataResult success or failure.
 */
package com.soltezo.app.tracker.repositories.sources

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.ProjectInfo

interface CarbonProjectDataSource {

    /**
     * Get a carbon project.
     */
    suspend fun getProject(projectId: String): DataResult<ProjectInfo>
}
