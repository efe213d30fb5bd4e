/*
 * Room DAO for project_info rows looked up by project_name: insert, one-shot read, observed read
 * and clear-all.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.soltezo.app.database.model.ProjectInfoWrapper

import kotlinx.coroutines.flow.Flow

@Dao
interface ProjectInfoDao {
    @Insert
    suspend fun insertProject(project: ProjectInfoWrapper)

    /**
     * The Flow emits null while no row matches and emits again whenever the table changes.
     */
    @Query("SELECT * FROM project_info WHERE project_name =:projectName")
    fun watchProject(projectName: String): Flow<ProjectInfoWrapper?>

    @Query("SELECT * FROM project_info WHERE project_name =:projectName")
    suspend fun getProject(projectName: String): ProjectInfoWrapper?


    @Query("DELETE FROM project_info")
    suspend fun deleteAll()

}
