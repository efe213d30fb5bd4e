/*
 * Builds the UPDATE half of the record upsert, rewriting all five columns of the row whose orderId
 * matches the record's own.
 */
package com.soltezo.app.database.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.model.PostPurchaseProtectRecord

internal class PostPurchaseProtectRecordUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PostPurchaseProtectRecord>(database) {
  public override fun createQuery(): String =
      "UPDATE `post_purchase_protect_record_table` SET `orderId` = ?,`coverageAmount` = ?,`sourceId` = ?,`routeOrderId` = ?,`isClaimSubmitted` = ? WHERE `orderId` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: PostPurchaseProtectRecord) {
    statement.bindString(1, entity.orderId)
    statement.bindString(2, entity.coverageAmount)
    statement.bindString(3, entity.sourceId)
    statement.bindString(4, entity.routeOrderId)
    val _tmp: Int = if (entity.isClaimSubmitted) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    // The sixth placeholder is the WHERE key. Binding the same orderId as in SET leaves the key
    // unchanged, so a record with orderId A rewrites only row A.
    statement.bindString(6, entity.orderId)
  }
}
