/*
 * Supplies the SQL that clears every popup record, shared by Room so that deleteAll reuses one
 * compiled statement.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class PurchaseProtectPopupDeleteAllStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _query: String = "DELETE FROM purchase_protect_popup_record_table"
    return _query
  }
}
