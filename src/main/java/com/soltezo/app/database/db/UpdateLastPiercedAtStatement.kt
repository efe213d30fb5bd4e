/*
 * A reusable Room statement that sets last_pierced_at for one order row; index 1 takes the stored
 * value and index 2 the order id.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateLastPiercedAtStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE order_table SET last_pierced_at = ? WHERE id = ?"
}
