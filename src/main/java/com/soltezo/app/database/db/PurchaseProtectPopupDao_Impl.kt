/*
 * Implements the popup record DAO on Room. Upserts combine an insert adapter with an update
 * adapter. The two reads bind their SQL into pooled queries and hand them to Callables that
 * release them. deleteAll reuses one shared statement. Writes pass true to CoroutinesRoom.execute
 * so they run inside a transaction.
 */
package com.soltezo.app.database.db

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.sqlite.db.SupportSQLiteStatement

import com.soltezo.app.database.model.PurchaseProtectPopupRecord

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class PurchaseProtectPopupDao_Impl(
  __db: AppDatabase,
) : PurchaseProtectPopupDao {
  public val __db: RoomDatabase

  public val __preparedStmtOfDeleteAll: PurchaseProtectPopupDeleteAllStatement

  public val __upsertionAdapterOfPurchaseProtectPopupRecord: EntityUpsertionAdapter<PurchaseProtectPopupRecord>
  init {
    this.__db = __db
    this.__preparedStmtOfDeleteAll = PurchaseProtectPopupDeleteAllStatement(__db)
    // The upsertion adapter tries the plain insert first; when that fails on a unique conflict, it
    // runs the update keyed by orderId, so a repeat upsert for one order replaces its
    // timePopupSeen.
    this.__upsertionAdapterOfPurchaseProtectPopupRecord = EntityUpsertionAdapter<PurchaseProtectPopupRecord>(PurchaseProtectPopupInsertionAdapter(__db), PurchaseProtectPopupUpdateAdapter(__db))
  }

  public override suspend fun upsertPurchaseProtectPopupRecord(record: PurchaseProtectPopupRecord): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The insert attempt and any fallback update commit or roll back together.
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPurchaseProtectPopupRecord.upsert(record)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getMostRecentPurchaseProtectPopupRecord(): PurchaseProtectPopupRecord? {
    // Newest first and one row only, so this yields the record with the largest timePopupSeen.
    val _sql: String = "SELECT * FROM purchase_protect_popup_record_table  ORDER BY timePopupSeen DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, MostRecentPopupQuery(this, _statement))
  }

  public override suspend fun getPopupDateForOrderId(orderId: String): Long? {
    val _sql: String = "SELECT timePopupSeen FROM purchase_protect_popup_record_table WHERE orderId = ?"
    // The one placeholder is bound at index 1 with the order id.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orderId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, PopupDateQuery(this, _statement))
  }

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is released in the outer finally, even when the delete or the
      // transaction throws.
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
}
