/*
 * Supplies the SQL that removes every project row, as a statement Room can share across deleteAll
 * calls.
 */
package com.soltezo.app.database.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class ProjectInfoDeleteAllStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
    val _query: String = "DELETE FROM project_info_table"
    return _query
  }
}
