/*
 * Turns a PostPurchaseProtectRecord into one INSERT row for post_purchase_protect_record_table,
 * binding the four string fields in column order and the claim flag last. The upsertion adapter in
 * PostPurchaseProtectDao_Impl runs it first.
 */
package com.soltezo.app.database.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.model.PostPurchaseProtectRecord

internal class PostPurchaseProtectRecordInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PostPurchaseProtectRecord>(database) {
  public override fun createQuery(): String =
      "INSERT INTO `post_purchase_protect_record_table` (`orderId`,`coverageAmount`,`sourceId`,`routeOrderId`,`isClaimSubmitted`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: PostPurchaseProtectRecord) {
    statement.bindString(1, entity.orderId)
    statement.bindString(2, entity.coverageAmount)
    statement.bindString(3, entity.sourceId)
    statement.bindString(4, entity.routeOrderId)
    // The flag is stored as an integer: true binds 1, false binds 0.
    val _tmp: Int = if (entity.isClaimSubmitted) 1 else 0
    statement.bindLong(5, _tmp.toLong())
  }
}
