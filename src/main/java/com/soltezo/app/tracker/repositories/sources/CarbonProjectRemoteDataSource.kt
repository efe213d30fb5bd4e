/*
 * Remote carbon project source that passes each request straight to the tracker service and
 * returns that service's result unchanged.
 */
package com.soltezo.app.tracker.repositories.sources

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.ProjectInfo
import com.soltezo.app.tracker.repositories.api.TrackerServiceImpl

class CarbonProjectRemoteDataSource(
    private val trackerServiceImpl: TrackerServiceImpl,
) : CarbonProjectDataSource {

    override suspend fun getProject(projectId: String): DataResult<ProjectInfo> {
        return trackerServiceImpl.getProjectInfo(projectId)
    }
}
