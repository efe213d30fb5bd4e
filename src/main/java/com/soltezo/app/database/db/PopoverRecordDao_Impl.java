/*
 * Implements PopoverRecordDao on Room. insertPopover and deleteAll are suspending writes, and
 * observe returns a Flow that re-reads popover_record. Inserts go through the shared insertion
 * adapter, deletes through the shared prepared statement, and reads through the $5 callable. Each
 * write brackets its work with beginTransaction, setTransactionSuccessful and endTransaction, so
 * an exception before the success mark rolls the change back.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltezo.app.database.model.PopoverRecord;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class PopoverRecordDao_Impl implements PopoverRecordDao {
  public final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insert.
   */
  public final PopoverRecordDao_Impl$1 __insertionAdapterOfPopoverRecord;

  /**
   * Every acquire in deleteAll must be matched by a release so the statement can be reused.
   */
  public final PopoverRecordDao_Impl$2 __preparedStmtOfDeleteAll;

  public PopoverRecordDao_Impl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopoverRecord = new PopoverRecordDao_Impl$1(__db);
    this.__preparedStmtOfDeleteAll = new PopoverRecordDao_Impl$2(__db);
  }

  @Override
  public Object insertPopover(final PopoverRecord popover,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the block in a transaction, and the Continuation lets the caller suspend
    // until the block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If setTransactionSuccessful is not reached, endTransaction rolls back the insert.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPopoverRecord.insert(popover);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PopoverRecord>> observe() {
    final String _sql = "SELECT * FROM popover_record";
    // The count is 0 because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array makes Room re-run the $5 callable and emit a fresh list whenever
    // popover_record changes, and false means the read does not run in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"popover_record"}, new PopoverRecordDao_Impl$5(this, _statement));
  }
}
