/*
 * Room DAO for carbon_offset_table with inserts, one-shot and observed reads, deletes by id, and
 * an update that reads the stored row first so it can keep that row's cardDismissed flag,
 * inserting instead when no row exists.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.soltezo.app.database.model.CarbonOffsetProject
import kotlinx.coroutines.flow.Flow

@Dao
interface CarbonOffsetProjectDao {
	/**
	 * REPLACE overwrites the whole row, which is why the merge method below uses it only for
	 * projects not yet stored.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(carbon: CarbonOffsetProject)

	@Query("SELECT * FROM carbon_offset_table")
	suspend fun getProjects(): List<CarbonOffsetProject>

	/**
	 * The Flow emits again whenever the table changes.
	 */
	@Query("SELECT * FROM carbon_offset_table")
	fun observeProjects(): Flow<List<CarbonOffsetProject>>

	@Query("SELECT * FROM carbon_offset_table WHERE id = :id")
	suspend fun getProject(id: String): CarbonOffsetProject?

	@Query("DELETE FROM carbon_offset_table WHERE id = :id")
	suspend fun delete(id: String)

	@Update
	suspend fun update(project: CarbonOffsetProject)

	// Replaces a stored project but keeps its locally set cardDismissed flag; inserts it if absent.
	suspend fun updatePreservingLocalAttributes(project: CarbonOffsetProject) {
		val existing = getProject(project.id)
		if (existing != null) {
			val updated = project.copy(cardDismissed = existing.cardDismissed)
			update(updated)
		} else {
			insert(project)
		}
	}
}
