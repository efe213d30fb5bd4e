/*
 * Fetches, caches and streams carbon offset project data. fetchProjectInfo reads from the static
 * or the remote source, chosen by a dev option, and stores each success in the database. The watch
 * and observe methods stream database rows. updateProject reads a stored project, applies a copy
 * function and writes the result back.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.database.model.ProjectInfo
import com.soltezo.app.database.model.ProjectInfoWrapper
import com.soltezo.app.tracker.repositories.sources.CarbonProjectRemoteDataSource
import com.soltezo.app.tracker.repositories.sources.CarbonProjectStaticDataSource
import com.soltezo.app.tracker.repositories.utils.TrackerDevOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ProjectRepository @Inject constructor(
    internal val db: AppDatabase,
    private val dispatchers: CoroutineDispatchProvider,
    private val staticDataSource: CarbonProjectStaticDataSource,
    private val remoteDataSource: CarbonProjectRemoteDataSource,
    private val trackerDevOptions: TrackerDevOptions,
) {
    suspend fun fetchProjectInfo(projectId: String): DataResult<ProjectInfo> {
        // Dev option switches to the bundled mock data instead of the remote source
        val dataSource =
            if (trackerDevOptions.enableCarbonProjectMockedDataSources) {
                staticDataSource
            } else {
                remoteDataSource
            }
        // Only a success touches the database; a failure is passed on with its value and nothing
        // is stored.
        return when (val result = dataSource.getProject(projectId)) {
            is DataResult.Failure -> DataResult.Failure(result.value)
            is DataResult.Success -> {
                // Stores the info under the same project id that watchProjectInfo reads by.
                db.projectInfoDao().insertProject(
                    ProjectInfoWrapper(projectId, result.value),
                )
                DataResult.Success(result.value)
            }
        }
    }

    suspend fun updateProject(
        projectId: String,
        copyFunction: ProjectCopyFunction,
    ) {
        val projectDao = db.carbonOffsetProjectDao()
        // An id with no stored project makes this a no-op: nothing is written and no error is
        // raised.
        projectDao.getProject(projectId)?.let { project ->
            projectDao.update(copyFunction(project))
        }
    }

    /**
     * For example, dismissed = true writes back a copy of the stored project with cardDismissed
     * set to true.
     */
    suspend fun updateProjectDismissed(projectId: String, dismissed: Boolean) = updateProject(projectId, ProjectCopyFunction(dismissed))

    /**
     * Forwards each wrapper's project, and emits null whenever the DAO emits null.
     */
    fun watchProjectInfo(projectId: String): Flow<ProjectInfo?> =
        flow { db.projectInfoDao().watchProject(projectId).collect(WatchProjectInfoFlowCollector(this)) }

    /**
     * Null lists from the DAO reach callers as empty lists.
     */
    fun observeProjects(): Flow<List<CarbonOffsetProject>> = ObserveProjectsFlow(db.carbonOffsetProjectDao().observeProjects())
}
