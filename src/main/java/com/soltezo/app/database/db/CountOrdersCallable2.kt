/*
 * Counts through a prepared Room query: column 0 of the cursor's first row becomes the Int result,
 * and the cursor is closed in every case.
 */
package com.soltezo.app.database.db

import androidx.room.util.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

class CountOrdersCallable2(
    private final val dao:OrderDao_Impl,
    private final val statement:RoomSQLiteQuery,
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
        // No row at all means a count of 0.
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * call() leaves the statement open, so it is released here at finalization.
   */
  protected fun finalize() {
    statement.release()
  }
}
