/*
 * Implements PostPurchaseProtectDao over post_purchase_protect_record_table. Each suspend method
 * hands a Callable to CoroutinesRoom.execute with the in-transaction flag set, and the Callable
 * wraps its single write in a begin/commit/end transaction. Whole records go through an upsertion
 * adapter that pairs an insert adapter with an update adapter keyed on orderId. Claim-flag changes
 * and bulk deletion use shared prepared statements built once in init; each call acquires, runs
 * and releases one. The single-order claim update lives in UpdateClaimSubmittedCallable, which
 * reaches the statement and database through internal fields.
 */
package com.soltezo.app.database.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import java.util.concurrent.Callable

public class PostPurchaseProtectDao_Impl(
  __db: AppDatabase,
) : PostPurchaseProtectDao {
  /**
   * Internal rather than private so UpdateClaimSubmittedCallable can begin and end transactions on
   * it.
   */
  internal val __db: RoomDatabase

  private val __upsertionAdapterOfPostPurchaseProtectRecord:
      EntityUpsertionAdapter<PostPurchaseProtectRecord>

  /**
   * Internal for the same reason; placeholder 1 takes the flag as 1 or 0, placeholder 2 the
   * orderId.
   */
  internal val __preparedStmtOfUpdateClaimSubmitted: SharedSQLiteStatement

  private val __preparedStmtOfClearClaims: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__preparedStmtOfUpdateClaimSubmitted = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE post_purchase_protect_record_table SET isClaimSubmitted = ? WHERE orderId = ?"
        return _query
      }
    }
    // Resets the flag on every row at once, keeping the rows themselves.
    this.__preparedStmtOfClearClaims = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE post_purchase_protect_record_table SET isClaimSubmitted = 0"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM post_purchase_protect_record_table"
        return _query
      }
    }
    // Upsert runs the insert first and falls back to the update adapter when the insert fails on a
    // unique constraint.
    this.__upsertionAdapterOfPostPurchaseProtectRecord =
        EntityUpsertionAdapter<PostPurchaseProtectRecord>(PostPurchaseProtectRecordInsertionAdapter(__db),
        PostPurchaseProtectRecordUpdateAdapter(__db))
  }

  public override suspend fun upsertPostPurchaseRecord(record: PostPurchaseProtectRecord): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPostPurchaseProtectRecord.upsert(record)
        // Without this mark, endTransaction rolls the write back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateClaimSubmitted(hasClaim: Boolean, orderId: String): Unit =
      CoroutinesRoom.execute(__db, true, UpdateClaimSubmittedCallable(this, hasClaim, orderId))

  public override suspend fun clearClaims(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearClaims.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearClaims.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The outer finally releases the statement even if the delete or transaction throws, so
      // later calls can reuse it.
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
