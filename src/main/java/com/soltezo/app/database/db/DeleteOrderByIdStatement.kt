/*
 * Supplies the SQL for a shared Room statement that deletes the order_table row whose id matches
 * the one bound parameter.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteOrderByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String {
    return "DELETE FROM order_table WHERE id = ?"
  }
}
