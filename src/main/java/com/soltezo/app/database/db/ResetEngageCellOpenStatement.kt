/*
 * Reusable Room statement that sets is_engage_cell_open to 0 on every row of order_table, with no
 * filter.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ResetEngageCellOpenStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String = "UPDATE order_table SET is_engage_cell_open = 0"
}
