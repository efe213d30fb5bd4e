/*
 * Implements SharedOrderDao on a Room database, running every suspend method through
 * CoroutinesRoom.execute. The two writes each open their own explicit transaction, and the read
 * uses a cancellation signal. The insertion adapter and the shared delete statement are built once
 * in init and reused on every call. replaceSharedOrder wraps the interface's default body in
 * withTransaction, so its nested delete and insert share one outer transaction.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.model.SharedOrder
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SharedOrderDao_Impl(
  __db: AppDatabase
) : SharedOrderDao {
  private val __db: RoomDatabase

  /**
   * Compiles the INSERT OR REPLACE once, matching the REPLACE conflict strategy declared on the
   * interface.
   */
  private val __insertionAdapterOfSharedOrder: EntityInsertionAdapter<SharedOrder>

  /**
   * One compiled DELETE is reused across calls, so each acquire must be paired with a release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSharedOrder = object : EntityInsertionAdapter<SharedOrder>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `shared_order_table` (`id`) VALUES (?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SharedOrder) {
        // SQLite placeholders are 1-based, so index 1 binds the single id column.
        statement.bindString(1, entity.id)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM shared_order_table"
    }
  }

  public override suspend fun insertSharedOrder(model: SharedOrder): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSharedOrder.insert(model)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The statement is acquired outside the transaction so the outer finally can release it even
      // if begin or execute throws.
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

  public override suspend fun getSharedOrders(): List<SharedOrder> {
    val _sql: String = "SELECT * FROM shared_order_table"
    // The query has no placeholders, so it is acquired with zero bound arguments.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The false flag runs the read outside a transaction, and the signal lets coroutine
    // cancellation abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SharedOrder>> {
      public override fun call(): List<SharedOrder> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          // The list is pre-sized to the cursor's row count, and an empty table returns an empty
          // list.
          val _result: MutableList<SharedOrder> = ArrayList<SharedOrder>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SharedOrder
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            _item = SharedOrder(_tmpId)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the query object is released, on both the success and the
          // exception paths.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun replaceSharedOrder(sharedOrderId: String): Unit =
      __db.withTransaction {
    // The super call runs the interface's default delete-then-insert body inside this
    // withTransaction block.
    super@SharedOrderDao_Impl.replaceSharedOrder(sharedOrderId)
  }
}
