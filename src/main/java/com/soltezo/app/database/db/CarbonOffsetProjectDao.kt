package com.soltezo.app.database.db

import androidx.room.Dao
import com.soltezo.app.database.model.CarbonOffsetProject
import kotlinx.coroutines.flow.Flow

@Dao
interface CarbonOffsetProjectDao {
	suspend fun insert(carbon: CarbonOffsetProject)

	suspend fun getProjects(): List<CarbonOffsetProject>

	fun observeProjects(): Flow<List<CarbonOffsetProject>>

	suspend fun getProject(id: String): CarbonOffsetProject?

	suspend fun delete(id: String)

	suspend fun update(project: CarbonOffsetProject)

	// Replaces a stored project but keeps its locally set cardDismissed flag; inserts it if absent.
	suspend fun updatePreservingLocalAttributes(project: CarbonOffsetProject) {
		val existing = getProject(project.id)
		if (existing != null) {
			// Every other field comes from the incoming project, overwriting the stored values.
			val updated = project.copy(cardDismissed = existing.cardDismissed)
			update(updated)
		} else {
			// A new row keeps whatever cardDismissed the caller supplied.
			insert(project)
		}
	}
}
