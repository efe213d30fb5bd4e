/*
 * A reusable Room statement that renames one order: bind the nickname at index 1 and the order id
 * at index 2.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateNicknameStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE order_table SET nickname = ? WHERE id = ?"
}
