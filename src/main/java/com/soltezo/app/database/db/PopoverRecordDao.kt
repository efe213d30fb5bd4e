package com.soltezo.app.database.db

import com.soltezo.app.database.model.PopoverRecord
import kotlinx.coroutines.flow.Flow

interface PopoverRecordDao {
	suspend fun insertPopover(popoverRecord: PopoverRecord)

	/**
	 * The element type is nullable, so the flow can emit null.
	 */
	fun observe(): Flow<PopoverRecord?>

	suspend fun deleteAll()
}
