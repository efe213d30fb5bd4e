/*
 * Stores a shipping status for each shipment id in one table and reads it back. Writes (upsert and
 * bulk delete) suspend through CoroutinesRoom and run inside a database transaction, while the
 * full-table read blocks on the calling thread. Each status is stored as the text of its enum
 * constant name, and two switch helpers convert it both ways, so a stored string with no matching
 * constant makes the read throw. Insert-or-update is handled by one adapter built from an insert
 * statement and an update statement that bind columns in the same order.
 */
package com.soltezo.app.database.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltezo.app.database.model.ShipmentToStatus;
import com.soltezo.app.tracker.model.enums.ShippingStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentToStatusDao_Impl implements ShipmentToStatusDao {
  public final RoomDatabase __db;

  public final EntityUpsertionAdapter<ShipmentToStatus> __upsertionAdapterOfShipmentToStatus;

  public ShipmentToStatusDao_Impl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    // The upsertion adapter tries the INSERT first, and if the id already exists and the insert
    // hits a unique-constraint conflict, it runs the UPDATE instead.
    this.__upsertionAdapterOfShipmentToStatus = new EntityUpsertionAdapter<ShipmentToStatus>(new EntityInsertionAdapter<ShipmentToStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `shipment_to_status_table` (`id`,`status`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShipmentToStatus entity) {
        statement.bindString(1, entity.getId());
        // The status column holds the constant name, so IN_TRANSIT is written as the text
        // "IN_TRANSIT".
        statement.bindString(2, __ShippingStatus_enumToString(entity.getStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<ShipmentToStatus>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `shipment_to_status_table` SET `id` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShipmentToStatus entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, __ShippingStatus_enumToString(entity.getStatus()));
        // The id is bound twice, as the new value and as the WHERE key, so the update rewrites the
        // matching row in place.
        statement.bindString(3, entity.getId());
      }
    });
  }

  @Override
  public Object upsertShipmentToStatus(final ShipmentToStatus shipment,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the Callable on Room's transaction executor; the caller's coroutine then
    // resumes through $completion with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfShipmentToStatus.upsert(shipment);
          // The upsert is committed only if it returned; if it throws, the finally block ends the
          // transaction without this mark and the change is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public ArrayList<ShipmentToStatus> getStatuses() {
    final String _sql = "SELECT * FROM shipment_to_status_table";
    // The argument count is zero because the query has no placeholders; the pooled statement is
    // handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this blocking read is called while a suspending transaction is running on this
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and the call throws if the
      // table lacks the column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized from the row count, so an empty table yields an empty list rather than
      // null.
      final ArrayList<ShipmentToStatus> _result = new ArrayList<ShipmentToStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShipmentToStatus _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final ShippingStatus _tmpStatus;
        // An unrecognised stored string throws here, which aborts the whole read; the cursor is
        // still closed below.
        _tmpStatus = __ShippingStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        _item = new ShipmentToStatus(_tmpId,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteAllExceptIds(final ArrayList<String> idsToKeep,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // NOT id IN deletes every row whose id is absent from the list. For idsToKeep ["a","b"]
        // this builds "... NOT id IN (?,?)" and binds "a" to 1 and "b" to 2. An empty list gives
        // IN (), which SQLite treats as matching nothing, so every row is deleted.
        _stringBuilder.append("DELETE FROM shipment_to_status_table WHERE NOT id IN (");
        final int _inputSize = idsToKeep.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on each call because the number of placeholders depends on the
        // list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : idsToKeep) {
          // SQLite parameter indexes start at 1, which is why the counter starts at 1 and not 0.
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Produces the text written to the status column. Any ShippingStatus constant without a case
  // here reaches the default branch and throws, so the upsert fails.
  private static String __ShippingStatus_enumToString(
      @NonNull final ShippingStatus _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case NOT_AVAILABLE: return "NOT_AVAILABLE";
      case PENDING: return "PENDING";
      case IN_TRANSIT: return "IN_TRANSIT";
      case OUT_FOR_DELIVERY: return "OUT_FOR_DELIVERY";
      case AVAILABLE_FOR_PICKUP: return "AVAILABLE_FOR_PICKUP";
      case ATTEMPT_FAIL: return "ATTEMPT_FAIL";
      case DELIVERED: return "DELIVERED";
      case EXCEPTION: return "EXCEPTION";
      case UNKNOWN_ERROR: return "UNKNOWN_ERROR";
      case NOT_TRACKABLE: return "NOT_TRACKABLE";
      case CANCELLED: return "CANCELLED";
      case ACTIVE: return "ACTIVE";
      case REGISTERED: return "REGISTERED";
      case NOT_ACTIVE: return "NOT_ACTIVE";
      case EXPIRED: return "EXPIRED";
      case RETURNED_TO_SENDER: return "RETURNED_TO_SENDER";
      case INFO_RECEIVED: return "INFO_RECEIVED";
      case UNKNOWN_CARRIER: return "UNKNOWN_CARRIER";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the mapping above when rows are read. Matching is exact and case-sensitive, so
  // "in_transit" is rejected with IllegalArgumentException.
  @NonNull
  public static ShippingStatus __ShippingStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN": return ShippingStatus.UNKNOWN;
      case "NOT_AVAILABLE": return ShippingStatus.NOT_AVAILABLE;
      case "PENDING": return ShippingStatus.PENDING;
      case "IN_TRANSIT": return ShippingStatus.IN_TRANSIT;
      case "OUT_FOR_DELIVERY": return ShippingStatus.OUT_FOR_DELIVERY;
      case "AVAILABLE_FOR_PICKUP": return ShippingStatus.AVAILABLE_FOR_PICKUP;
      case "ATTEMPT_FAIL": return ShippingStatus.ATTEMPT_FAIL;
      case "DELIVERED": return ShippingStatus.DELIVERED;
      case "EXCEPTION": return ShippingStatus.EXCEPTION;
      case "UNKNOWN_ERROR": return ShippingStatus.UNKNOWN_ERROR;
      case "NOT_TRACKABLE": return ShippingStatus.NOT_TRACKABLE;
      case "CANCELLED": return ShippingStatus.CANCELLED;
      case "ACTIVE": return ShippingStatus.ACTIVE;
      case "REGISTERED": return ShippingStatus.REGISTERED;
      case "NOT_ACTIVE": return ShippingStatus.NOT_ACTIVE;
      case "EXPIRED": return ShippingStatus.EXPIRED;
      case "RETURNED_TO_SENDER": return ShippingStatus.RETURNED_TO_SENDER;
      case "INFO_RECEIVED": return ShippingStatus.INFO_RECEIVED;
      case "UNKNOWN_CARRIER": return ShippingStatus.UNKNOWN_CARRIER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
