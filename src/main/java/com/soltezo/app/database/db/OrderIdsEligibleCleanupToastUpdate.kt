/*
 * Callable that sets eligible_for_cleanup_toast on each order whose id is in the given list. It
 * builds an IN clause sized to the list, binds the flag and then every id, and runs the update in
 * a transaction on the DAO's database.
 */
package com.soltezo.app.database.db

import androidx.room.util.appendPlaceholders
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class OrderIdsEligibleCleanupToastUpdate(
	private val dao: OrderDao_Impl,
	private val orderIds: List<String>,
	private val eligible: Boolean,
) : Callable<Unit> {
	public override fun call() {
		val _stringBuilder = StringBuilder()
		_stringBuilder.append("UPDATE order_table SET eligible_for_cleanup_toast = ? WHERE id in (")
		val _inputSize: Int = orderIds.size
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
		var _argIndex: Int = 1
		// SQLite stores the flag as 1 or 0 at index 1, so ids start at 2; for example, ids a and b
		// bind to 2 and 3.
		val _tmp: Int = if (eligible) 1 else 0
		_stmt.bindLong(_argIndex, _tmp.toLong())
		_argIndex = 2
		for (_item in orderIds) {
			_stmt.bindString(_argIndex, _item)
			_argIndex++
		}
		val __db: RoomDatabase = dao.__db
		__db.beginTransaction()
		try {
			_stmt.executeUpdateDelete()
			__db.setTransactionSuccessful()
		} finally {
			__db.endTransaction()
		}
	}
}
