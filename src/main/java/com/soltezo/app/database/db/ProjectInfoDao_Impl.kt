/*
 * Implements the project DAO on Room. Writes go through a reused insertion adapter and a shared
 * delete statement inside transactions. Reads bind the id into a pooled query and decode the
 * stored JSON column back into a ProjectInfo. Suspending calls run their Callable through
 * CoroutinesRoom.execute, where true marks the write paths that need a transaction. watchProject
 * instead returns a Flow that reruns its query whenever project_info_table changes.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.ProjectInfo
import com.soltezo.app.database.model.ProjectInfoWrapper

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class ProjectInfoDao_Impl(
  __db: AppDatabase,
) : ProjectInfoDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfProjectInfoWrapper: ProjectInfoInsertionAdapter

  public val __preparedStmtOfDeleteAll: ProjectInfoDeleteAllStatement
  /**
   * The adapter and statement are built once per DAO and reused for every call, so their SQL is
   * prepared once rather than per operation.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfProjectInfoWrapper = ProjectInfoInsertionAdapter(__db)
    this.__preparedStmtOfDeleteAll = ProjectInfoDeleteAllStatement(__db)
  }

  public override suspend fun insertProject(project: ProjectInfoWrapper): Unit = CoroutinesRoom.execute(__db, true, InsertProjectInfoCallable(this, project))

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands out the shared statement, and the outer finally releases it even if the
      // transaction throws, so later deleteAll calls can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  public override suspend fun getProject(projectId: String): ProjectInfoWrapper? {
    val _sql: String = "SELECT * FROM project_info_table WHERE id = ?"
    // This is a pooled query with one argument; the release in the Callable's finally returns it
    // to the pool after a single run.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, projectId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ProjectInfoWrapper?> {
      public override fun call(): ProjectInfoWrapper? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
            // A stored project string that decodes to null fails loudly instead of yielding a
            // wrapper with no project.
            if (_tmpProject_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'com.soltezo.app.database.model.ProjectInfo', but it was NULL.")
            } else {
              _result = ProjectInfoWrapper(_tmpId,_tmpProject_1)
            }
          } else {
            // An id with no row gives null.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun watchProject(projectId: String): Flow<ProjectInfoWrapper?> {
    val _sql: String = "SELECT * FROM project_info_table WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, projectId)
    // The statement is not released here, because the Callable keeps it for every rerun the Flow
    // triggers.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("project_info_table"), WatchProjectInfoCallable(this, _statement))
  }
}
