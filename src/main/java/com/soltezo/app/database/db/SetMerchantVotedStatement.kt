/*
 * Supplies a reusable UPDATE that sets isMerchantVoted to 1 on the merchant_table row with the
 * bound id.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetMerchantVotedStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String {
    val _query: String = "UPDATE merchant_table SET isMerchantVoted = 1 WHERE id = ?"
    return _query
  }
}
