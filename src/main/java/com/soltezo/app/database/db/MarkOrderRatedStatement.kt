/*
 * Reusable Room statement that sets is_rated to 1 on the one order whose id is bound to the
 * placeholder.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class MarkOrderRatedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String = "UPDATE order_table SET is_rated = 1 WHERE id = ?"
}
