/*
 * Callable that sets show_on_order_history to 1 on each order whose id is in the given list. It
 * uses one placeholder per id and runs the update inside a transaction on the DAO's database.
 */
package com.soltezo.app.database.db

import androidx.room.util.appendPlaceholders
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class OrderIdsShowOnHistoryUpdate(
	private val dao: OrderDao_Impl,
	private val orderIds: List<String>,
) : Callable<Unit> {
	public override fun call() {
		val _stringBuilder = StringBuilder()
		_stringBuilder.append("UPDATE order_table SET show_on_order_history = 1 WHERE id in (")
		val _inputSize: Int = orderIds.size
		// Writes one comma-separated ? per id, so three ids give (?,?,?) and the loop below binds
		// indexes 1 to 3.
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
		var _argIndex: Int = 1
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
