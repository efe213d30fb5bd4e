/*
 * Reusable Room statement setting is_engage_cell_open on one order; bind the value first, then the
 * order id.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateEngageCellOpenStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String = "UPDATE order_table SET is_engage_cell_open = ? WHERE id = ?"
}
