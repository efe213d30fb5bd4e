/*
 * Reads the newest popup record from an already bound query and maps its row to a record, or
 * returns null when the result is empty. The cursor and the pooled statement are both released
 * when the call ends, so each instance runs only once.
 */
package com.soltezo.app.database.db

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.soltezo.app.database.model.PurchaseProtectPopupRecord

import java.util.concurrent.Callable

public class MostRecentPopupQuery(
  public val cont: PurchaseProtectPopupDao_Impl,
  public val statement: RoomSQLiteQuery,
) : Callable<PurchaseProtectPopupRecord?> {
  public override fun call(): PurchaseProtectPopupRecord? {
    val _cursor: Cursor = query(cont.__db, statement, false, null)
    try {
      val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
      val _cursorIndexOfTimePopupSeen: Int = getColumnIndexOrThrow(_cursor, "timePopupSeen")
      val _result: PurchaseProtectPopupRecord?
      if (_cursor.moveToFirst()) {
        val _tmpOrderId: String
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        val _tmpTimePopupSeen: Long
        _tmpTimePopupSeen = _cursor.getLong(_cursorIndexOfTimePopupSeen)
        _result = PurchaseProtectPopupRecord(_tmpOrderId,_tmpTimePopupSeen)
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
