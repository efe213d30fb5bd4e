/*
 * Returns the single timePopupSeen value for a bound order query, or null when no row matches or
 * the column is null. The cursor and statement are released afterwards.
 */
package com.soltezo.app.database.db

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

import java.util.concurrent.Callable

public class PopupDateQuery(
  public val cont: PurchaseProtectPopupDao_Impl,
  public val statement: RoomSQLiteQuery,
) : Callable<Long?> {
  public override fun call(): Long? {
    val _cursor: Cursor = query(cont.__db, statement, false, null)
    try {
      val _result: Long?
      if (_cursor.moveToFirst()) {
        // Index 0 works because the query selects only timePopupSeen.
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getLong(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }
}
