/*
 * Rewrites the stored seen time of a popup record, matching the row by its order id.
 */
package com.soltezo.app.database.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.soltezo.app.database.model.PurchaseProtectPopupRecord

public class PurchaseProtectPopupUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PurchaseProtectPopupRecord>(database) {
  public override fun createQuery(): String {
    val _query: String = """
        UPDATE `purchase_protect_popup_record_table` SET `orderId` = ?,`timePopupSeen` = ? WHERE `orderId` = ?
        """.trimIndent()
    return _query
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: PurchaseProtectPopupRecord) {
    statement.bindString(1, entity.orderId)
    statement.bindLong(2, entity.timePopupSeen)
    // The order id is bound both as the new value and as the WHERE key, so the row keeps its key;
    // a record for order A with time 500 sets row A's time to 500.
    statement.bindString(3, entity.orderId)
  }
}
