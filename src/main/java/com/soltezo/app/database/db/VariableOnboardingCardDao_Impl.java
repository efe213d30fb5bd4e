/*
 * Stores and reads onboarding cards in the variable_onboarding_card_table SQLite table through
 * Room. The constructor builds two reusable statements on the database. One is an
 * insert-or-replace adapter that writes a card's id, action card type and dismissed flag to three
 * columns; the other is a shared DELETE statement. insertVOCard runs the insert as a suspending
 * write in a transaction, and deleteAll runs the delete synchronously in its own transaction.
 * observeVOCards returns a Flow that runs a full-table SELECT again whenever Room reports the
 * table changed, and the card type is stored as its constant name and converted back by two
 * private switch helpers.
 */
package com.soltezo.app.database.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltezo.app.database.model.VariableOnboardingCard;
import com.soltezo.app.database.model.enums.ActionCardType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class VariableOnboardingCardDao_Impl implements VariableOnboardingCardDao {
  /**
   * Database that all three operations use; both prepared statements below are created against it,
   * so they belong to this instance.
   */
  public final RoomDatabase __db;

  /**
   * Binds one card per insert. Because the SQL is INSERT OR REPLACE, inserting a card that
   * conflicts with a stored row on a unique key replaces that row instead of failing.
   */
  public final EntityInsertionAdapter<VariableOnboardingCard> __insertionAdapterOfVariableOnboardingCard;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VariableOnboardingCardDao_Impl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVariableOnboardingCard = new EntityInsertionAdapter<VariableOnboardingCard>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `variable_onboarding_card_table` (`id`,`actionCardType`,`dismissed`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VariableOnboardingCard entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, __ActionCardType_enumToString(entity.getActionCardType()));
        // SQLite has no boolean type, so dismissed is written as 1 or 0; observeVOCards reads any
        // nonzero value back as true.
        final int _tmp = entity.getDismissed() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM variable_onboarding_card_table";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Throws if called from inside a suspending Room transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls. It is released in the outer finally, so it is
    // returned even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Only reached if the delete succeeded; without it, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object insertVOCard(final VariableOnboardingCard voCard,
      final Continuation<? super Unit> $completion) {
    // The true argument marks the work as a transaction, so Room runs it on its transaction
    // dispatcher; the caller suspends until the commit is done and then gets Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVariableOnboardingCard.insert(voCard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<VariableOnboardingCard>> observeVOCards() {
    final String _sql = "SELECT * FROM variable_onboarding_card_table";
    // The query has no parameters, hence 0 bind arguments. The one acquired query object is reused
    // on every emission of the Flow and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name is the invalidation key. Any committed insert or delete on
    // variable_onboarding_card_table, including through insertVOCard or deleteAll, makes the Flow
    // run call again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"variable_onboarding_card_table"}, new Callable<List<VariableOnboardingCard>>() {
      @Override
      @NonNull
      public List<VariableOnboardingCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each lookup throws if its column is missing from the result, so a schema without one
          // of the three columns fails on the first query instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActionCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCardType");
          final int _cursorIndexOfDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
          final List<VariableOnboardingCard> _result = new ArrayList<VariableOnboardingCard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VariableOnboardingCard _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final ActionCardType _tmpActionCardType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActionCardType);
            // A stored name that is not one of the nine handled names throws here, which fails
            // this emission of the Flow.
            _tmpActionCardType = __ActionCardType_stringToEnum(_tmp);
            final boolean _tmpDismissed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDismissed);
            _tmpDismissed = _tmp_1 != 0;
            _item = new VariableOnboardingCard(_tmpId,_tmpActionCardType,_tmpDismissed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes the constant's name, so renaming a constant leaves older rows unreadable by
   * __ActionCardType_stringToEnum. Example: MY_LOCATION is stored as the text MY_LOCATION.
   */
  private static String __ActionCardType_enumToString(@NonNull final ActionCardType value) {
    switch (value) {
      case SMART_TRACKING: return "SMART_TRACKING";
      case AMAZON_SYNC: return "AMAZON_SYNC";
      case MY_LOCATION: return "MY_LOCATION";
      case ORDER_UPDATES: return "ORDER_UPDATES";
      case SMART_TRACKING_DISCONNECTED: return "SMART_TRACKING_DISCONNECTED";
      case AMAZON_SYNC_DISCONNECTED: return "AMAZON_SYNC_DISCONNECTED";
      case MY_LOCATION_DISCONNECTED: return "MY_LOCATION_DISCONNECTED";
      case ORDER_UPDATES_DISCONNECTED: return "ORDER_UPDATES_DISCONNECTED";
      case DEFAULT: return "DEFAULT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Inverse of __ActionCardType_enumToString. The match is exact and case-sensitive, so the text
   * my_location throws IllegalArgumentException.
   */
  private static ActionCardType __ActionCardType_stringToEnum(@NonNull final String value) {
    switch (value) {
      case "SMART_TRACKING": return ActionCardType.SMART_TRACKING;
      case "AMAZON_SYNC": return ActionCardType.AMAZON_SYNC;
      case "MY_LOCATION": return ActionCardType.MY_LOCATION;
      case "ORDER_UPDATES": return ActionCardType.ORDER_UPDATES;
      case "SMART_TRACKING_DISCONNECTED": return ActionCardType.SMART_TRACKING_DISCONNECTED;
      case "AMAZON_SYNC_DISCONNECTED": return ActionCardType.AMAZON_SYNC_DISCONNECTED;
      case "MY_LOCATION_DISCONNECTED": return ActionCardType.MY_LOCATION_DISCONNECTED;
      case "ORDER_UPDATES_DISCONNECTED": return ActionCardType.ORDER_UPDATES_DISCONNECTED;
      case "DEFAULT": return ActionCardType.DEFAULT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
