/*
 * A reusable Room statement that replaces piercedShippingDetails for one order; index 1 is the new
 * value and index 2 the order id.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePiercedShippingDetailsStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE order_table SET piercedShippingDetails = ? WHERE id = ?"
}
