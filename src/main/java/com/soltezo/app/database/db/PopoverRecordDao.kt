/*
 * Room DAO contract to insert a popover record, observe records as a Flow of lists, or delete all.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import com.soltezo.app.database.model.PopoverRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface PopoverRecordDao {
	suspend fun insertPopover(popoverRecord: PopoverRecord)

	fun observe(): Flow<List<PopoverRecord>>

	suspend fun deleteAll()
}
