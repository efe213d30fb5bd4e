/*
 * Runs the bound project query for a Flow and decodes the row into a ProjectInfoWrapper, or
 * returns null when the id has no row. Each run closes its own cursor but leaves the statement
 * open, since the Flow calls this again whenever project_info_table changes.
 */
package com.soltezo.app.database.db

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.ProjectInfo
import com.soltezo.app.database.model.ProjectInfoWrapper

import java.util.concurrent.Callable

public class WatchProjectInfoCallable(
  public val cont: ProjectInfoDao_Impl,
  public val statement: RoomSQLiteQuery,
) : Callable<ProjectInfoWrapper?> {
  public override fun call(): ProjectInfoWrapper? {
    val _cursor: Cursor = query(cont.__db, statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProject: Int = getColumnIndexOrThrow(_cursor, "project")
      val _result: ProjectInfoWrapper?
      if (_cursor.moveToFirst()) {
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpProject: String
        _tmpProject = _cursor.getString(_cursorIndexOfProject)
        val _tmpProject_1: ProjectInfo? = DatabaseConverters.projectInfoAdapter.fromJson(_tmpProject)
        // JSON that decodes to null throws instead of emitting a wrapper without a project.
        if (_tmpProject_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'com.soltezo.app.database.model.ProjectInfo', but it was NULL.")
        } else {
          _result = ProjectInfoWrapper(_tmpId,_tmpProject_1)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The statement is released only when this object is garbage collected, after the Flow no longer
   * holds it; releasing it after a single call would break the next rerun.
   */
  protected fun finalize() {
    statement.release()
  }
}
