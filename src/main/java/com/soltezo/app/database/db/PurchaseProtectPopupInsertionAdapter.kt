/*
 * Binds a popup record into a plain insert of its order id and seen time.
 */
package com.soltezo.app.database.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.soltezo.app.database.model.PurchaseProtectPopupRecord

public class PurchaseProtectPopupInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PurchaseProtectPopupRecord>(database) {
  public override fun createQuery(): String {
    // There is no conflict clause, so a clashing key makes this insert fail, which lets the upsert
    // fall back to the update adapter.
    val _query: String = "INSERT INTO `purchase_protect_popup_record_table` (`orderId`,`timePopupSeen`) VALUES (?,?)"
    return _query
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: PurchaseProtectPopupRecord) {
    statement.bindString(1, entity.orderId)
    statement.bindLong(2, entity.timePopupSeen)
  }
}
