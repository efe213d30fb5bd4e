/*
 * A reusable Room statement that sets has_signed_out_piercer on one order row; bind the value at
 * index 1 and the order id at index 2.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateHasSignedOutPiercerStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE order_table SET has_signed_out_piercer = ? WHERE id = ?"
}
