package com.soltezo.app.database.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.model.UserLocationModel
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * UserLocationDao over user_location_table; enums are stored by constant name.
 */
@Suppress("UNCHECKED_CAST")
class UserLocationDao_Impl(__db: AppDatabase) : UserLocationDao {
  private val __db: RoomDatabase = __db

  private val __insertionAdapterOfUserLocationModel = object : EntityInsertionAdapter<UserLocationModel>(__db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `user_location_table` (`id`,`city`,`state`,`country`,`latitude`,`longitude`,`source`,`permissionStatus`,`locationStatus`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: UserLocationModel) {
      statement.bindString(1, entity.id)
      statement.bindString(2, entity.city)
      statement.bindString(3, entity.state)
      statement.bindString(4, entity.country)
      entity.latitude?.let { statement.bindDouble(5, it) } ?: statement.bindNull(5)
      entity.longitude?.let { statement.bindDouble(6, it) } ?: statement.bindNull(6)
      statement.bindString(7, entity.source.name)
      statement.bindString(8, entity.permissionStatus.name)
      statement.bindString(9, entity.locationStatus.name)
    }
  }

  private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM user_location_table"
  }

  override suspend fun upInsertUserLocation(userLocationModel: UserLocationModel) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUserLocationModel.insert(userLocationModel)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  private inner class ReadCallable(private val statement: RoomSQLiteQuery, private val release: Boolean) : Callable<UserLocationModel?> {
    override fun call(): UserLocationModel? {
      val _cursor: Cursor = query(__db, statement, false)
      try {
        if (!_cursor.moveToFirst()) return null
        fun s(n: String) = _cursor.getString(_cursor.getColumnIndexOrThrow(n))
        fun d(n: String) = _cursor.getColumnIndexOrThrow(n).let { if (_cursor.isNull(it)) null else _cursor.getDouble(it) }
        return UserLocationModel(s("id"), s("city"), s("state"), s("country"), d("latitude"), d("longitude"),
            enumValueOf(s("source")), enumValueOf(s("permissionStatus")), enumValueOf(s("locationStatus")))
      } finally {
        _cursor.close()
        if (release) statement.release()
      }
    }
  }

  override suspend fun getUserLocation(): UserLocationModel? =
      CoroutinesRoom.execute(__db, false, ReadCallable(RoomSQLiteQuery.acquire("SELECT * FROM user_location_table", 0), true))

  override suspend fun deleteAll() {
    CoroutinesRoom.execute(__db, true, Callable {
      val _stmt = __preparedStmtOfDeleteAll.acquire()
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
    })
  }

  override fun observeUserLocation(): Flow<UserLocationModel> =
      CoroutinesRoom.createFlow(__db, false, arrayOf("user_location_table"),
          ReadCallable(RoomSQLiteQuery.acquire("SELECT * FROM user_location_table", 0), false)).filterNotNull()
}
