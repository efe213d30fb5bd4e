/*
 * Runs a Room query against the DAO's database and returns column 0 of the first row as an Int,
 * closing the cursor even when reading fails.
 */
package com.soltezo.app.database.db

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class CountOrdersCallable(
    private val dao:OrderDao_Impl,
    private val statement:RoomSQLiteQuery,
) : Callable<Any> {
  override fun call(): Any {
    val _cursor: Cursor = query(dao.__db, statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        // An empty result yields 0 instead of an error.
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The statement is released only when this object is collected, since call() never releases it.
   */
  protected fun finalize() {
    statement.release()
  }
}
