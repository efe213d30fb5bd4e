/*
 * Turns a ProjectInfoWrapper into an insert row: the id goes in as text and the project is stored
 * as a JSON string.
 */
package com.soltezo.app.database.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.ProjectInfoWrapper

public class ProjectInfoInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<ProjectInfoWrapper>(database) {
  public override fun createQuery(): String {
    // OR REPLACE means inserting an existing id overwrites that row instead of failing.
    val _query: String = "INSERT OR REPLACE INTO `project_info_table` (`id`,`project`) VALUES (?,?)"
    return _query
  }

  public override fun bind(statement: SupportSQLiteStatement, entity: ProjectInfoWrapper) {
    statement.bindString(1, entity.id)
    // Readers decode this with the same adapter's fromJson.
    val _tmp: String = DatabaseConverters.projectInfoAdapter.toJson(entity.project)
    statement.bindString(2, _tmp)
  }
}
