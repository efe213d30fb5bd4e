/*
 * Serves a carbon project from bundled JSON assets rather than the network. It reads
 * repositories/<responsePath>/carbon_offset_project.json, or the default response path's copy when
 * that asset is missing. It then waits responseDelay and lets the active scenario choose between
 * success and failure.
 */
package com.soltezo.app.tracker.repositories.sources

import android.content.res.AssetManager

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.DeveloperDataSource
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.database.model.ProjectInfo
import com.squareup.moshi.Moshi

import java.io.FileNotFoundException

import kotlinx.coroutines.delay

class CarbonProjectStaticDataSource(
    errorManager: ErrorManager,
    assetManager: AssetManager,
    moshi: Moshi
) : DeveloperDataSource(
    errorManager,
    assetManager,
    moshi
),
    CarbonProjectDataSource {

    override val dataSourceId: String = "carbon-neutral"

    override suspend fun getProject(projectId: String): DataResult<ProjectInfo> {
        // Both lookups use this asset name; only the folder differs, responsePath first and then
        // defaultResponsePath.
        val fileName = "carbon_offset_project"
        return try {
            val adapter = moshi.adapter(ProjectInfo::class.java)
            // The !! throws a NullPointerException if the JSON parses to null, and the catch below
            // handles only a missing file.
            val project = adapter.fromJson(
                assetManager.open("repositories/$responsePath/$fileName.json")
                    .bufferedReader()
                    .use { it.readText() }
            )!!
            delay(responseDelay)
            // The scenario decides the outcome: a Failure is returned as is and the parsed project
            // is dropped, while a Success is replaced by one carrying the project.
            when (val result = activeScenario.handle(errorManager)) {
                is DataResult.Success -> DataResult.Success(project)
                is DataResult.Failure -> result
            }
        } catch (e: FileNotFoundException) {
            // The active scenario has no file of its own, so the default response is used
            val adapter = moshi.adapter(ProjectInfo::class.java)
            val project = adapter.fromJson(
                assetManager.open("repositories/$defaultResponsePath/$fileName.json")
                    .bufferedReader()
                    .use { it.readText() }
            )!!
            delay(responseDelay)
            when (val result = activeScenario.handle(errorManager)) {
                is DataResult.Success -> DataResult.Success(project)
                is DataResult.Failure -> result
            }
        }
    }
}
