/*
 * Holds one reusable SQL statement that removes every row from user_table, for
 * UserDao_Impl.deleteAll.
 */
package com.soltezo.app.api.repository.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteAllUsersStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM user_table"
}
