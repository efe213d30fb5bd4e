/*
 * Supplies Room with a reusable UPDATE that hides every order from history by zeroing
 * show_on_order_history, keeping the rows.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearOrderHistoryStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "UPDATE order_table SET show_on_order_history = 0"
        return _query
    }
}
