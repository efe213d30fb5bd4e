/*
 * Gives Room the SQL for a shared statement that deletes every row of order_table, with no filter.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllOrdersStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "DELETE FROM order_table"
        return _query
    }
}
