/*
 * Reusable Room statement that sets is_map_order to 0 on every row of order_table, with no filter.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ResetMapOrderStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String = "UPDATE order_table SET is_map_order = 0"
}
