/*
 * Stores, updates and reads shipment rows in the SQLite table shipment_table through Room,
 * implementing ShipmentDao on top of one AppDatabase. The constructor builds reusable SQL
 * statements and two insert-or-update adapters once; every suspend method then hands a Callable to
 * CoroutinesRoom.execute, which runs the database work away from the calling coroutine. Writes run
 * inside an explicit begin/success/end transaction, so a failure leaves the table unchanged. Reads
 * map the first matching row into a Shipment, turning JSON text, enum names, 0/1 integers and Long
 * dates back into objects through the shared converters and the private enum helpers. Rows are
 * keyed by the pair id and orderId, which every UPDATE matches on.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.NetworkShipmentWithOrderId
import com.soltezo.app.database.model.NetworkShipmentWithOrderIdAndShipmentFeed
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentSeen
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import java.util.Date
import java.util.concurrent.Callable

/**
 * Holds no mutable state beyond what Room keeps inside its statements and adapters, so one
 * instance can serve concurrent callers; each method acquires and releases its own statement.
 */
@Suppress("UNCHECKED_CAST")
public class ShipmentDao_Impl(
  __db: AppDatabase,
) : ShipmentDao {
  /**
   * Kept as the plain RoomDatabase because the adapters, the statements and every transaction call
   * only need that base API.
   */
  val __db: RoomDatabase

  /**
   * Writes only the seen-related columns of an existing row; the rest of the shipment is left as
   * stored.
   */
  val __updateAdapterOfShipmentSeenAsShipment: EntityDeletionOrUpdateAdapter<ShipmentSeen>

  /**
   * Each SharedSQLiteStatement compiles its SQL once and lends the compiled statement out through
   * acquire; the caller binds it, runs it and must hand it back with release so the next call can
   * reuse it.
   */
  val __preparedStmtOfSetShipmentToBeSkipped: SharedSQLiteStatement

  val __preparedStmtOfDeleteByOrder: SharedSQLiteStatement

  val __preparedStmtOfDeleteShipment: SharedSQLiteStatement

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Despite the name, this runs an UPDATE matched on trackingNumber, so it changes rows that
   * already exist and never adds a row.
   */
  val __preparedStmtOfUpsertPiercedShipment: SharedSQLiteStatement

  /**
   * Pairs an insert adapter with an update adapter: a new id/orderId pair is inserted, an existing
   * one is overwritten with the update.
   */
  val __upsertionAdapterOfNetworkShipmentWithOrderIdAsShipment:
      EntityUpsertionAdapter<NetworkShipmentWithOrderId>

  /**
   * Same insert-or-update scheme as the adapter above, but with one extra column, shipmentFeed,
   * written on both paths.
   */
  val
      __upsertionAdapterOfNetworkShipmentWithOrderIdAndShipmentFeedAsShipment:
      EntityUpsertionAdapter<NetworkShipmentWithOrderIdAndShipmentFeed>

  /**
   * Only builds objects here; no SQL reaches the database until a method acquires a statement or
   * calls an adapter.
   */
  init {
    this.__db = __db
    // The statement matches on both id and orderId, so a ShipmentSeen whose pair is not stored
    // updates zero rows and raises no error.
    this.__updateAdapterOfShipmentSeenAsShipment = object :
        EntityDeletionOrUpdateAdapter<ShipmentSeen>(__db) {
      // OR ABORT makes a constraint failure undo only this statement and throw; id and orderId are
      // written back with the same values they are matched on.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `shipment_table` SET `id` = ?,`orderId` = ?,`isShipmentSeen` = ?,`deliveryDate` = ?,`dateSeenInMap` = ? WHERE `id` = ? AND `orderId` = ?"

      // Positions 1 to 5 fill the SET list and 6 to 7 fill the WHERE clause, so the same id and
      // orderId are bound twice.
      public override fun bind(statement: SupportSQLiteStatement, entity: ShipmentSeen) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.orderId)
        // Booleans are stored as integers, true as 1 and false as 0; the readers below treat any
        // nonzero value as true.
        val _tmp: Int = if (entity.isShipmentSeen) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // A null Date gives a null Long from the converter, which is bound as SQL NULL so the
        // column is cleared rather than set to a number.
        val _tmpDeliveryDate: Long? = DateDatabaseConverter.fromDate(entity.deliveryDate)
        if (_tmpDeliveryDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeliveryDate)
        }
        val _tmpDateSeenInMap: Long? = DateDatabaseConverter.fromDate(entity.dateSeenInMap)
        if (_tmpDateSeenInMap == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDateSeenInMap)
        }
        // These two bindings select the row; the SET values above cannot move the row to a
        // different key because they repeat the same id and orderId.
        statement.bindString(6, entity.id)
        statement.bindString(7, entity.orderId)
      }
    }
    // Sets shouldSkipPiercing to 1 on every row with the given id, whatever its orderId.
    this.__preparedStmtOfSetShipmentToBeSkipped = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE shipment_table SET shouldSkipPiercing = 1 WHERE id = ?"
        return _query
      }
    }
    // Removes every shipment row of one order in a single statement; an order with no rows simply
    // deletes nothing.
    this.__preparedStmtOfDeleteByOrder = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM shipment_table WHERE orderId = ?"
        return _query
      }
    }
    // Deletes at most the one row whose id and orderId both match, because that pair is how every
    // UPDATE here identifies a row.
    this.__preparedStmtOfDeleteShipment = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM shipment_table WHERE orderId = ? AND id = ?"
        return _query
      }
    }
    // Empties the whole table with no WHERE clause.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM shipment_table"
        return _query
      }
    }
    // Stores the piercer info as JSON text on every row carrying the given tracking number; a
    // number with no row leaves the table unchanged.
    this.__preparedStmtOfUpsertPiercedShipment = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE shipment_table SET piercerShipmentInfo = ? WHERE trackingNumber = ?"
        return _query
      }
    }
    // Room's upsert tries this plain INSERT first; when the insert fails on a unique-key conflict
    // it runs the UPDATE adapter below for that entity, while other failures propagate.
    this.__upsertionAdapterOfNetworkShipmentWithOrderIdAsShipment =
        EntityUpsertionAdapter<NetworkShipmentWithOrderId>(object :
            EntityInsertionAdapter<NetworkShipmentWithOrderId>(__db) {
          // Seven columns (piercerShipmentInfo, isShipmentSeen, snoozed, deliveryDate,
          // dateSeenInMap, shipmentFeed, shouldSkipPiercing) are absent, so a new row gets the
          // table's declared defaults for them and the UPDATE path leaves their stored values
          // untouched.
          public override fun createQuery(): String =
              "INSERT INTO `shipment_table` (`id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`shipmentFeedWithoutGeocodedCheckpoints`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

          // Binds the twelve values in the exact order of the column list above; shifting one
          // index would write a value into the neighbouring column.
          public override fun bind(statement: SupportSQLiteStatement,
              entity: NetworkShipmentWithOrderId) {
            statement.bindString(1, entity.id)
            if (entity.trackingNumber == null) {
              statement.bindNull(2)
            } else {
              statement.bindString(2, entity.trackingNumber)
            }
            if (entity.trackingUrl == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, entity.trackingUrl)
            }
            // The courier is saved as a JSON string and read back with the same adapter's fromJson
            // in the getters below.
            val _tmp: String = DatabaseConverters.courierAdapter.toJson(entity.courier)
            statement.bindString(4, _tmp)
            // status is always bound as text; a null status would make shippingStatusToString
            // throw before anything is written.
            val _tmp_1: String = shippingStatusToString(entity.status)
            statement.bindString(5, _tmp_1)
            // baseStatus is optional, so the null check comes first and the enum helper is only
            // called with a value.
            if (entity.baseStatus == null) {
              statement.bindNull(6)
            } else {
              val _tmp_2: String = shippingStatusToString(entity.baseStatus)
              statement.bindString(6, _tmp_2)
            }
            val _tmpEstimatedDeliveryDate: Long? =
                DateDatabaseConverter.fromDate(entity.estimatedDeliveryDate)
            if (_tmpEstimatedDeliveryDate == null) {
              statement.bindNull(7)
            } else {
              statement.bindLong(7, _tmpEstimatedDeliveryDate)
            }
            // The checkpoint list is turned into one text value; the getters expect this column to
            // convert back to a non-null list.
            val _tmp_3: String =
                DatabaseConverters.fromShipmentFeedEntry(entity.shipmentFeedWithoutGeocodedCheckpoints)
            statement.bindString(8, _tmp_3)
            // The null check must stay ahead of deliveryMethodToString, which dereferences its
            // argument with !! and would throw on null.
            if (entity.deliveryMethod == null) {
              statement.bindNull(9)
            } else {
              val _tmp_4: String = deliveryMethodToString(entity.deliveryMethod)
              statement.bindString(9, _tmp_4)
            }
            if (entity.trackingMethod == null) {
              statement.bindNull(10)
            } else {
              val _tmp_5: String = trackingMethodToString(entity.trackingMethod)
              statement.bindString(10, _tmp_5)
            }
            // The date range is always stored as JSON text, even when the object itself is null,
            // because the adapter output is bound with bindString.
            val _tmp_6: String =
                DatabaseConverters.dateDeliveryRangeAdapter.toJson(entity.deliveryDateRange)
            statement.bindString(11, _tmp_6)
            // orderId is the last inserted column and, together with id, forms the key that a
            // conflict is detected on.
            statement.bindString(12, entity.orderId)
          }
        }, object : EntityDeletionOrUpdateAdapter<NetworkShipmentWithOrderId>(__db) {
          // Overwrites all twelve insert columns of the row matched by id and orderId and leaves
          // the other seven columns as they are.
          public override fun createQuery(): String =
              "UPDATE `shipment_table` SET `id` = ?,`trackingNumber` = ?,`trackingUrl` = ?,`courier` = ?,`status` = ?,`baseStatus` = ?,`estimatedDeliveryDate` = ?,`shipmentFeedWithoutGeocodedCheckpoints` = ?,`deliveryMethod` = ?,`trackingMethod` = ?,`deliveryDateRange` = ?,`orderId` = ? WHERE `id` = ? AND `orderId` = ?"

          // Same bindings as the insert at positions 1 to 12, followed by the two WHERE values.
          public override fun bind(statement: SupportSQLiteStatement,
              entity: NetworkShipmentWithOrderId) {
            statement.bindString(1, entity.id)
            if (entity.trackingNumber == null) {
              statement.bindNull(2)
            } else {
              statement.bindString(2, entity.trackingNumber)
            }
            if (entity.trackingUrl == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, entity.trackingUrl)
            }
            val _tmp: String = DatabaseConverters.courierAdapter.toJson(entity.courier)
            statement.bindString(4, _tmp)
            val _tmp_1: String = shippingStatusToString(entity.status)
            statement.bindString(5, _tmp_1)
            if (entity.baseStatus == null) {
              statement.bindNull(6)
            } else {
              val _tmp_2: String = shippingStatusToString(entity.baseStatus)
              statement.bindString(6, _tmp_2)
            }
            val _tmpEstimatedDeliveryDate: Long? =
                DateDatabaseConverter.fromDate(entity.estimatedDeliveryDate)
            if (_tmpEstimatedDeliveryDate == null) {
              statement.bindNull(7)
            } else {
              statement.bindLong(7, _tmpEstimatedDeliveryDate)
            }
            val _tmp_3: String =
                DatabaseConverters.fromShipmentFeedEntry(entity.shipmentFeedWithoutGeocodedCheckpoints)
            statement.bindString(8, _tmp_3)
            if (entity.deliveryMethod == null) {
              statement.bindNull(9)
            } else {
              val _tmp_4: String = deliveryMethodToString(entity.deliveryMethod)
              statement.bindString(9, _tmp_4)
            }
            if (entity.trackingMethod == null) {
              statement.bindNull(10)
            } else {
              val _tmp_5: String = trackingMethodToString(entity.trackingMethod)
              statement.bindString(10, _tmp_5)
            }
            val _tmp_6: String =
                DatabaseConverters.dateDeliveryRangeAdapter.toJson(entity.deliveryDateRange)
            statement.bindString(11, _tmp_6)
            statement.bindString(12, entity.orderId)
            // Positions 13 and 14 pick the row; they must equal the key of the row whose insert
            // just conflicted, which they do because both come from the same entity.
            statement.bindString(13, entity.id)
            statement.bindString(14, entity.orderId)
          }
        })
    // Used when the caller also has the full shipment feed, so that column is refreshed together
    // with the network fields.
    this.__upsertionAdapterOfNetworkShipmentWithOrderIdAndShipmentFeedAsShipment =
        EntityUpsertionAdapter<NetworkShipmentWithOrderIdAndShipmentFeed>(object :
            EntityInsertionAdapter<NetworkShipmentWithOrderIdAndShipmentFeed>(__db) {
          // Thirteen columns, the twelve of the plain upsert plus shipmentFeed; the other six
          // stored columns still fall back to table defaults on insert.
          public override fun createQuery(): String =
              "INSERT INTO `shipment_table` (`id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`shipmentFeedWithoutGeocodedCheckpoints`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`,`shipmentFeed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

          public override fun bind(statement: SupportSQLiteStatement,
              entity: NetworkShipmentWithOrderIdAndShipmentFeed) {
            statement.bindString(1, entity.id)
            if (entity.trackingNumber == null) {
              statement.bindNull(2)
            } else {
              statement.bindString(2, entity.trackingNumber)
            }
            if (entity.trackingUrl == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, entity.trackingUrl)
            }
            val _tmp: String = DatabaseConverters.courierAdapter.toJson(entity.courier)
            statement.bindString(4, _tmp)
            val _tmp_1: String = shippingStatusToString(entity.status)
            statement.bindString(5, _tmp_1)
            if (entity.baseStatus == null) {
              statement.bindNull(6)
            } else {
              val _tmp_2: String = shippingStatusToString(entity.baseStatus)
              statement.bindString(6, _tmp_2)
            }
            val _tmpEstimatedDeliveryDate: Long? =
                DateDatabaseConverter.fromDate(entity.estimatedDeliveryDate)
            if (_tmpEstimatedDeliveryDate == null) {
              statement.bindNull(7)
            } else {
              statement.bindLong(7, _tmpEstimatedDeliveryDate)
            }
            val _tmp_3: String =
                DatabaseConverters.fromShipmentFeedEntry(entity.shipmentFeedWithoutGeocodedCheckpoints)
            statement.bindString(8, _tmp_3)
            if (entity.deliveryMethod == null) {
              statement.bindNull(9)
            } else {
              val _tmp_4: String = deliveryMethodToString(entity.deliveryMethod)
              statement.bindString(9, _tmp_4)
            }
            if (entity.trackingMethod == null) {
              statement.bindNull(10)
            } else {
              val _tmp_5: String = trackingMethodToString(entity.trackingMethod)
              statement.bindString(10, _tmp_5)
            }
            val _tmp_6: String =
                DatabaseConverters.dateDeliveryRangeAdapter.toJson(entity.deliveryDateRange)
            statement.bindString(11, _tmp_6)
            statement.bindString(12, entity.orderId)
            // Both feed columns use the same converter, so each can be read back with
            // toShipmentFeedEntry.
            val _tmp_7: String = DatabaseConverters.fromShipmentFeedEntry(entity.shipmentFeed)
            statement.bindString(13, _tmp_7)
          }
        }, object :
            EntityDeletionOrUpdateAdapter<NetworkShipmentWithOrderIdAndShipmentFeed>(__db) {
          // Updates thirteen columns and keeps piercerShipmentInfo, isShipmentSeen, snoozed,
          // deliveryDate, dateSeenInMap and shouldSkipPiercing as stored.
          public override fun createQuery(): String =
              "UPDATE `shipment_table` SET `id` = ?,`trackingNumber` = ?,`trackingUrl` = ?,`courier` = ?,`status` = ?,`baseStatus` = ?,`estimatedDeliveryDate` = ?,`shipmentFeedWithoutGeocodedCheckpoints` = ?,`deliveryMethod` = ?,`trackingMethod` = ?,`deliveryDateRange` = ?,`orderId` = ?,`shipmentFeed` = ? WHERE `id` = ? AND `orderId` = ?"

          public override fun bind(statement: SupportSQLiteStatement,
              entity: NetworkShipmentWithOrderIdAndShipmentFeed) {
            statement.bindString(1, entity.id)
            if (entity.trackingNumber == null) {
              statement.bindNull(2)
            } else {
              statement.bindString(2, entity.trackingNumber)
            }
            if (entity.trackingUrl == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, entity.trackingUrl)
            }
            val _tmp: String = DatabaseConverters.courierAdapter.toJson(entity.courier)
            statement.bindString(4, _tmp)
            val _tmp_1: String = shippingStatusToString(entity.status)
            statement.bindString(5, _tmp_1)
            if (entity.baseStatus == null) {
              statement.bindNull(6)
            } else {
              val _tmp_2: String = shippingStatusToString(entity.baseStatus)
              statement.bindString(6, _tmp_2)
            }
            val _tmpEstimatedDeliveryDate: Long? =
                DateDatabaseConverter.fromDate(entity.estimatedDeliveryDate)
            if (_tmpEstimatedDeliveryDate == null) {
              statement.bindNull(7)
            } else {
              statement.bindLong(7, _tmpEstimatedDeliveryDate)
            }
            val _tmp_3: String =
                DatabaseConverters.fromShipmentFeedEntry(entity.shipmentFeedWithoutGeocodedCheckpoints)
            statement.bindString(8, _tmp_3)
            if (entity.deliveryMethod == null) {
              statement.bindNull(9)
            } else {
              val _tmp_4: String = deliveryMethodToString(entity.deliveryMethod)
              statement.bindString(9, _tmp_4)
            }
            if (entity.trackingMethod == null) {
              statement.bindNull(10)
            } else {
              val _tmp_5: String = trackingMethodToString(entity.trackingMethod)
              statement.bindString(10, _tmp_5)
            }
            val _tmp_6: String =
                DatabaseConverters.dateDeliveryRangeAdapter.toJson(entity.deliveryDateRange)
            statement.bindString(11, _tmp_6)
            statement.bindString(12, entity.orderId)
            val _tmp_7: String = DatabaseConverters.fromShipmentFeedEntry(entity.shipmentFeed)
            statement.bindString(13, _tmp_7)
            // With shipmentFeed taking position 13, the WHERE pair moves to positions 14 and 15.
            statement.bindString(14, entity.id)
            statement.bindString(15, entity.orderId)
          }
        })
  }

  /**
   * Writes each enum constant as its own name, for example SHIP_TO_STORE becomes "SHIP_TO_STORE";
   * the parameter is nullable but a null throws a NullPointerException, so callers check for null
   * first.
   */
  private fun deliveryMethodToString(_value: DeliveryMethod?): String {
    val _result: String = when (_value!!) {
        DeliveryMethod.SHIP_TO_HOME -> "SHIP_TO_HOME"
        DeliveryMethod.SHIP_TO_STORE -> "SHIP_TO_STORE"
        DeliveryMethod.DIGITAL -> "DIGITAL"
        DeliveryMethod.LOCAL_DELIVERY -> "LOCAL_DELIVERY"
        DeliveryMethod.UNKNOWN -> "UNKNOWN"
    }
    return _result
  }

  /**
   * Inverse of deliveryMethodToString; text that matches no constant exactly, including a
   * different letter case, throws IllegalArgumentException and fails the whole read.
   */
  private fun stringToDeliveryMethod(_value: String): DeliveryMethod {
    val _result: DeliveryMethod = when (_value) {
        "SHIP_TO_HOME" -> DeliveryMethod.SHIP_TO_HOME
        "SHIP_TO_STORE" -> DeliveryMethod.SHIP_TO_STORE
        "DIGITAL" -> DeliveryMethod.DIGITAL
        "LOCAL_DELIVERY" -> DeliveryMethod.LOCAL_DELIVERY
        "UNKNOWN" -> DeliveryMethod.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Maps every ShippingStatus constant to its name; the when has no else branch, so adding a
   * constant to the enum stops this from compiling until a branch is added.
   */
  private fun shippingStatusToString(_value: ShippingStatus?): String {
    val _result: String = when (_value!!) {
        ShippingStatus.NOT_AVAILABLE -> "NOT_AVAILABLE"
        ShippingStatus.REGISTERED -> "REGISTERED"
        ShippingStatus.IN_TRANSIT -> "IN_TRANSIT"
        ShippingStatus.UNKNOWN_CARRIER -> "UNKNOWN_CARRIER"
        ShippingStatus.OUT_FOR_DELIVERY -> "OUT_FOR_DELIVERY"
        ShippingStatus.UNKNOWN_ERROR -> "UNKNOWN_ERROR"
        ShippingStatus.CANCELLED -> "CANCELLED"
        ShippingStatus.AVAILABLE_FOR_PICKUP -> "AVAILABLE_FOR_PICKUP"
        ShippingStatus.EXPIRED -> "EXPIRED"
        ShippingStatus.PENDING -> "PENDING"
        ShippingStatus.DELIVERED -> "DELIVERED"
        ShippingStatus.EXCEPTION -> "EXCEPTION"
        ShippingStatus.RETURNED_TO_SENDER -> "RETURNED_TO_SENDER"
        ShippingStatus.NOT_ACTIVE -> "NOT_ACTIVE"
        ShippingStatus.INFO_RECEIVED -> "INFO_RECEIVED"
        ShippingStatus.NOT_TRACKABLE -> "NOT_TRACKABLE"
        ShippingStatus.UNKNOWN -> "UNKNOWN"
        ShippingStatus.ATTEMPT_FAIL -> "ATTEMPT_FAIL"
        ShippingStatus.ACTIVE -> "ACTIVE"
    }
    return _result
  }

  /**
   * Exact-match lookup used for both status and baseStatus; a stored value such as "SHIPPED" that
   * names no constant throws instead of falling back to UNKNOWN.
   */
  private fun stringToShippingStatus(_value: String): ShippingStatus {
    val _result: ShippingStatus = when (_value) {
        "NOT_AVAILABLE" -> ShippingStatus.NOT_AVAILABLE
        "REGISTERED" -> ShippingStatus.REGISTERED
        "IN_TRANSIT" -> ShippingStatus.IN_TRANSIT
        "UNKNOWN_CARRIER" -> ShippingStatus.UNKNOWN_CARRIER
        "OUT_FOR_DELIVERY" -> ShippingStatus.OUT_FOR_DELIVERY
        "UNKNOWN_ERROR" -> ShippingStatus.UNKNOWN_ERROR
        "CANCELLED" -> ShippingStatus.CANCELLED
        "AVAILABLE_FOR_PICKUP" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "EXPIRED" -> ShippingStatus.EXPIRED
        "PENDING" -> ShippingStatus.PENDING
        "DELIVERED" -> ShippingStatus.DELIVERED
        "EXCEPTION" -> ShippingStatus.EXCEPTION
        "RETURNED_TO_SENDER" -> ShippingStatus.RETURNED_TO_SENDER
        "NOT_ACTIVE" -> ShippingStatus.NOT_ACTIVE
        "INFO_RECEIVED" -> ShippingStatus.INFO_RECEIVED
        "NOT_TRACKABLE" -> ShippingStatus.NOT_TRACKABLE
        "UNKNOWN" -> ShippingStatus.UNKNOWN
        "ATTEMPT_FAIL" -> ShippingStatus.ATTEMPT_FAIL
        "ACTIVE" -> ShippingStatus.ACTIVE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Same name-as-text scheme for TrackingMethod; null input throws because of the !!.
   */
  private fun trackingMethodToString(_value: TrackingMethod?): String {
    val _result: String = when (_value!!) {
        TrackingMethod.LOGIN_WALL -> "LOGIN_WALL"
        TrackingMethod.PIERCER_AMAZON_US -> "PIERCER_AMAZON_US"
        TrackingMethod.TRACKER -> "TRACKER"
        TrackingMethod.UNKNOWN -> "UNKNOWN"
    }
    return _result
  }

  /**
   * Reverses trackingMethodToString; unknown text throws IllegalArgumentException.
   */
  private fun stringToTrackingMethod(_value: String): TrackingMethod {
    val _result: TrackingMethod = when (_value) {
        "LOGIN_WALL" -> TrackingMethod.LOGIN_WALL
        "PIERCER_AMAZON_US" -> TrackingMethod.PIERCER_AMAZON_US
        "TRACKER" -> TrackingMethod.TRACKER
        "UNKNOWN" -> TrackingMethod.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Runs on Room's transaction path, since the second argument is true, and returns once the
   * update has committed or thrown.
   */
  public override suspend fun setShipmentSeen(shipment: ShipmentSeen): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          // The update commits only if setTransactionSuccessful is reached; an exception skips it
          // and endTransaction then rolls the change back.
          __db.beginTransaction()
          try {
            __updateAdapterOfShipmentSeenAsShipment.handle(shipment)
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        }
      })

  /**
   * Flags a shipment by id only, so if the same id appears under several orders every one of those
   * rows is flagged.
   */
  public override suspend fun setShipmentToBeSkipped(shipmentId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          // The shared statement is acquired and bound before the transaction starts; the outer
          // finally returns it even when the update throws.
          val _stmt: SupportSQLiteStatement = __preparedStmtOfSetShipmentToBeSkipped.acquire()
          val _argIndex: Int = 1
          _stmt.bindString(_argIndex, shipmentId)
          try {
            __db.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
          } finally {
            // Releasing here, after endTransaction, makes the compiled statement available to the
            // next caller of this method.
            __preparedStmtOfSetShipmentToBeSkipped.release(_stmt)
          }
        }
      })

  /**
   * Deletes by orderId alone, removing every shipment of the order in one transaction.
   */
  public override suspend fun deleteByOrder(orderId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrder.acquire()
          val _argIndex: Int = 1
          _stmt.bindString(_argIndex, orderId)
          try {
            __db.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
          } finally {
            __preparedStmtOfDeleteByOrder.release(_stmt)
          }
        }
      })

  /**
   * Deletes the shipments of one order except those listed, for example orderId "A" with keep list
   * ["1","2"] removes row "A"/"3" but keeps "A"/"1" and "A"/"2".
   */
  public override suspend fun deleteByOrderWithShipmentIds(orderId: String,
      shipmentIdsToKeep: List<String>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          // One placeholder per id to keep inside the IN list
          val _stringBuilder: StringBuilder = StringBuilder()
          // The SQL text is built per call because the number of placeholders depends on the list
          // size, so this statement cannot be one of the shared ones.
          _stringBuilder.append("DELETE FROM shipment_table WHERE orderId = ? ")
          _stringBuilder.append("AND NOT id IN (")
          val _inputSize: Int = shipmentIdsToKeep.size
          // For three ids this appends "?,?,?", giving four bound values in total; with an empty
          // list SQLite reads the IN list as empty, NOT matches every row, and all rows of the
          // order are deleted.
          appendPlaceholders(_stringBuilder, _inputSize)
          _stringBuilder.append(")")
          val _sql: String = _stringBuilder.toString()
          // Compiled directly on the database rather than acquired from a shared statement, since
          // the SQL differs with each list size.
          val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
          var _argIndex: Int = 1
          _stmt.bindString(_argIndex, orderId)
          // Index 1 holds orderId, so the kept ids start at 2 and run up to size + 1, matching the
          // placeholders in order.
          _argIndex = 2
          for (_item: String in shipmentIdsToKeep) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
          }
          // The statement is fully bound before the transaction, so only the delete itself runs
          // inside it.
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        }
      })

  /**
   * Deletes every row in one transaction; with an empty table nothing happens and no error is
   * raised.
   */
  public override suspend fun deleteAll(): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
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

  /**
   * Removes one shipment identified by both key parts; a missing pair deletes nothing.
   */
  public override suspend fun deleteShipment(orderId: String, shipmentId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteShipment.acquire()
          // Positions follow the SQL text: orderId is the first placeholder, shipmentId the
          // second.
          var _argIndex: Int = 1
          _stmt.bindString(_argIndex, orderId)
          _argIndex = 2
          _stmt.bindString(_argIndex, shipmentId)
          try {
            __db.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
          } finally {
            __preparedStmtOfDeleteShipment.release(_stmt)
          }
        }
      })

  /**
   * Looks a shipment up by id only, ignoring orderId, and returns null when no row matches.
   */
  public override suspend fun getShipment(shipmentId: String): Shipment? {
    val _sql: String = "SELECT * FROM shipment_table WHERE id = ?"
    // RoomSQLiteQuery.acquire takes a pooled query holder sized for one argument; it is released
    // in the finally below after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    _statement.bindString(_argIndex, shipmentId)
    // The signal is handed to CoroutinesRoom.execute along with the read, which runs outside a
    // transaction because the flag is false.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Shipment?> {
      public override fun call(): Shipment? {
        // The final false asks query not to copy the cursor, so rows are read straight from the
        // live cursor inside the try block.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indexes are looked up by name once per call, so the mapping does not depend on
          // the column order that SELECT * returns; a missing column throws
          // IllegalArgumentException.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTrackingNumber: Int = getColumnIndexOrThrow(_cursor, "trackingNumber")
          val _columnIndexOfTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "trackingUrl")
          val _columnIndexOfCourier: Int = getColumnIndexOrThrow(_cursor, "courier")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfBaseStatus: Int = getColumnIndexOrThrow(_cursor, "baseStatus")
          val _columnIndexOfEstimatedDeliveryDate: Int =
              getColumnIndexOrThrow(_cursor, "estimatedDeliveryDate")
          val _columnIndexOfShipmentFeedWithoutGeocodedCheckpoints: Int =
              getColumnIndexOrThrow(_cursor, "shipmentFeedWithoutGeocodedCheckpoints")
          val _columnIndexOfDeliveryMethod: Int = getColumnIndexOrThrow(_cursor, "deliveryMethod")
          val _columnIndexOfTrackingMethod: Int = getColumnIndexOrThrow(_cursor, "trackingMethod")
          val _columnIndexOfDeliveryDateRange: Int = getColumnIndexOrThrow(_cursor, "deliveryDateRange")
          val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
          val _columnIndexOfPiercerShipmentInfo: Int = getColumnIndexOrThrow(_cursor,
              "piercerShipmentInfo")
          val _columnIndexOfIsShipmentSeen: Int = getColumnIndexOrThrow(_cursor, "isShipmentSeen")
          val _columnIndexOfSnoozed: Int = getColumnIndexOrThrow(_cursor, "snoozed")
          val _columnIndexOfDeliveryDate: Int = getColumnIndexOrThrow(_cursor, "deliveryDate")
          val _columnIndexOfDateSeenInMap: Int = getColumnIndexOrThrow(_cursor, "dateSeenInMap")
          val _columnIndexOfShipmentFeed: Int = getColumnIndexOrThrow(_cursor, "shipmentFeed")
          val _columnIndexOfShouldSkipPiercing: Int = getColumnIndexOrThrow(_cursor, "shouldSkipPiercing")
          // Only the first row the cursor yields is mapped; with several rows sharing this id
          // under different orders the rest are ignored, and which comes first is not fixed
          // because there is no ORDER BY.
          val _result: Shipment?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            // id is read without a null check because the key columns are written with bindString
            // on every path in this class.
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpTrackingNumber: String?
            if (_cursor.isNull(_columnIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null
            } else {
              _tmpTrackingNumber = _cursor.getString(_columnIndexOfTrackingNumber)
            }
            val _tmpTrackingUrl: String?
            if (_cursor.isNull(_columnIndexOfTrackingUrl)) {
              _tmpTrackingUrl = null
            } else {
              _tmpTrackingUrl = _cursor.getString(_columnIndexOfTrackingUrl)
            }
            val _tmpCourier: Courier?
            val _tmp: String
            // courier is read as text unconditionally; fromJson may still return null, which is
            // why the local is nullable.
            _tmp = _cursor.getString(_columnIndexOfCourier)
            _tmpCourier = DatabaseConverters.courierAdapter.fromJson(_tmp)
            val _tmpStatus: ShippingStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_columnIndexOfStatus)
            // A status text that names no constant makes stringToShippingStatus throw, and the
            // exception leaves this method after the finally closes the cursor.
            _tmpStatus = stringToShippingStatus(_tmp_1)
            val _tmpBaseStatus: ShippingStatus?
            if (_cursor.isNull(_columnIndexOfBaseStatus)) {
              _tmpBaseStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_columnIndexOfBaseStatus)
              _tmpBaseStatus = stringToShippingStatus(_tmp_2)
            }
            val _tmpEstimatedDeliveryDate: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_columnIndexOfEstimatedDeliveryDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_columnIndexOfEstimatedDeliveryDate)
            }
            // A NULL column gives a null Long, which the converter turns into a null Date, so
            // estimatedDeliveryDate may be absent.
            _tmpEstimatedDeliveryDate = DateDatabaseConverter.toDate(_tmp_3)
            val _tmpShipmentFeedWithoutGeocodedCheckpoints: List<ShipmentFeedEntry>
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_columnIndexOfShipmentFeedWithoutGeocodedCheckpoints)
            // A null list from the converter is treated as broken data: error throws
            // IllegalStateException rather than building a Shipment with a missing feed.
            _tmpShipmentFeedWithoutGeocodedCheckpoints =
                DatabaseConverters.toShipmentFeedEntry(_tmp_4)
                    ?: error("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.ShipmentFeedEntry>', but it was NULL.")
            val _tmpDeliveryMethod: DeliveryMethod?
            if (_cursor.isNull(_columnIndexOfDeliveryMethod)) {
              _tmpDeliveryMethod = null
            } else {
              val _tmp_5: String
              _tmp_5 = _cursor.getString(_columnIndexOfDeliveryMethod)
              _tmpDeliveryMethod = stringToDeliveryMethod(_tmp_5)
            }
            val _tmpTrackingMethod: TrackingMethod?
            if (_cursor.isNull(_columnIndexOfTrackingMethod)) {
              _tmpTrackingMethod = null
            } else {
              val _tmp_6: String
              _tmp_6 = _cursor.getString(_columnIndexOfTrackingMethod)
              _tmpTrackingMethod = stringToTrackingMethod(_tmp_6)
            }
            val _tmpDeliveryDateRange: DeliveryDateRange?
            val _tmp_7: String
            _tmp_7 = _cursor.getString(_columnIndexOfDeliveryDateRange)
            _tmpDeliveryDateRange = DatabaseConverters.dateDeliveryRangeAdapter.fromJson(_tmp_7)
            val _tmpOrderId: String
            _tmpOrderId = _cursor.getString(_columnIndexOfOrderId)
            val _tmpPiercerShipmentInfo: PiercerShipmentInfo?
            val _tmp_8: String?
            if (_cursor.isNull(_columnIndexOfPiercerShipmentInfo)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_columnIndexOfPiercerShipmentInfo)
            }
            // Only non-null text is parsed, so a row never given piercer info yields null instead
            // of a parse of NULL.
            _tmpPiercerShipmentInfo = _tmp_8?.let {
              DatabaseConverters.piercerShipmentInfoAdapter.fromJson(it)
            }
            val _tmpIsShipmentSeen: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfIsShipmentSeen)
            // The stored integer becomes a Boolean by comparing with zero, so 1 or any other
            // nonzero value gives true.
            _tmpIsShipmentSeen = _tmp_9 != 0
            val _tmpSnoozed: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfSnoozed)
            _tmpSnoozed = _tmp_10 != 0
            val _tmpDeliveryDate_1: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_columnIndexOfDeliveryDate)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_columnIndexOfDeliveryDate)
            }
            _tmpDeliveryDate_1 = DateDatabaseConverter.toDate(_tmp_11)
            val _tmpDateSeenInMap: Date
            val _tmp_12: Long?
            if (_cursor.isNull(_columnIndexOfDateSeenInMap)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getLong(_columnIndexOfDateSeenInMap)
            }
            // dateSeenInMap must convert to a non-null Date; a NULL column, for example a row
            // whose insert did not set it and whose default is NULL, makes this read throw
            // IllegalStateException.
            _tmpDateSeenInMap = DateDatabaseConverter.toDate(_tmp_12)
                ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val _tmpShipmentFeed: List<ShipmentFeedEntry>
            val _tmp_13: String
            _tmp_13 = _cursor.getString(_columnIndexOfShipmentFeed)
            _tmpShipmentFeed =
                DatabaseConverters.toShipmentFeedEntry(_tmp_13)
                    ?: error("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.ShipmentFeedEntry>', but it was NULL.")
            val _tmpIsShipmentSkipped: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_columnIndexOfShouldSkipPiercing)
            // The column shouldSkipPiercing is read into the local named _tmpIsShipmentSkipped and
            // passed as the shouldSkipPiercing argument.
            _tmpIsShipmentSkipped = _tmp_14 != 0
            // Every constructor argument is named, so reordering the Shipment parameters does not
            // swap values between fields.
            _result =
                Shipment(id = _tmpId,trackingNumber = _tmpTrackingNumber,trackingUrl = _tmpTrackingUrl,courier = _tmpCourier,status = _tmpStatus,baseStatus = _tmpBaseStatus,estimatedDeliveryDate = _tmpEstimatedDeliveryDate,shipmentFeedWithoutGeocodedCheckpoints = _tmpShipmentFeedWithoutGeocodedCheckpoints,deliveryMethod = _tmpDeliveryMethod,trackingMethod = _tmpTrackingMethod,deliveryDateRange = _tmpDeliveryDateRange,orderId = _tmpOrderId,piercerShipmentInfo = _tmpPiercerShipmentInfo,isShipmentSeen = _tmpIsShipmentSeen,snoozed = _tmpSnoozed,deliveryDate = _tmpDeliveryDate_1,dateSeenInMap = _tmpDateSeenInMap,shipmentFeed = _tmpShipmentFeed,shouldSkipPiercing = _tmpIsShipmentSkipped
                )
          } else {
            // No matching row is reported as null, not as an exception.
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor before releasing the query holder lets the holder go back to the
          // pool only after the data has been read.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same mapping as getShipment but keyed on trackingNumber, which the UPDATE statements never use
   * as a key.
   */
  public override suspend fun getShipmentByTrackingNumber(number: String): Shipment? {
    // Rows whose trackingNumber is NULL never match, because SQL equality with NULL is never true,
    // so a null-number shipment cannot be found here.
    val _sql: String = "SELECT * FROM shipment_table WHERE trackingNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    _statement.bindString(_argIndex, number)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Shipment?> {
      public override fun call(): Shipment? {
        // The read runs without a transaction and without copying the cursor; all conversion
        // happens before the finally closes it.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTrackingNumber: Int = getColumnIndexOrThrow(_cursor, "trackingNumber")
          val _columnIndexOfTrackingUrl: Int = getColumnIndexOrThrow(_cursor, "trackingUrl")
          val _columnIndexOfCourier: Int = getColumnIndexOrThrow(_cursor, "courier")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfBaseStatus: Int = getColumnIndexOrThrow(_cursor, "baseStatus")
          val _columnIndexOfEstimatedDeliveryDate: Int =
              getColumnIndexOrThrow(_cursor, "estimatedDeliveryDate")
          val _columnIndexOfShipmentFeedWithoutGeocodedCheckpoints: Int =
              getColumnIndexOrThrow(_cursor, "shipmentFeedWithoutGeocodedCheckpoints")
          val _columnIndexOfDeliveryMethod: Int = getColumnIndexOrThrow(_cursor, "deliveryMethod")
          val _columnIndexOfTrackingMethod: Int = getColumnIndexOrThrow(_cursor, "trackingMethod")
          val _columnIndexOfDeliveryDateRange: Int = getColumnIndexOrThrow(_cursor, "deliveryDateRange")
          val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
          val _columnIndexOfPiercerShipmentInfo: Int = getColumnIndexOrThrow(_cursor,
              "piercerShipmentInfo")
          val _columnIndexOfIsShipmentSeen: Int = getColumnIndexOrThrow(_cursor, "isShipmentSeen")
          val _columnIndexOfSnoozed: Int = getColumnIndexOrThrow(_cursor, "snoozed")
          val _columnIndexOfDeliveryDate: Int = getColumnIndexOrThrow(_cursor, "deliveryDate")
          val _columnIndexOfDateSeenInMap: Int = getColumnIndexOrThrow(_cursor, "dateSeenInMap")
          val _columnIndexOfShipmentFeed: Int = getColumnIndexOrThrow(_cursor, "shipmentFeed")
          val _columnIndexOfShouldSkipPiercing: Int = getColumnIndexOrThrow(_cursor, "shouldSkipPiercing")
          // Several shipments can share one tracking number; only the first row the cursor returns
          // becomes the result.
          val _result: Shipment?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpTrackingNumber: String?
            if (_cursor.isNull(_columnIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null
            } else {
              _tmpTrackingNumber = _cursor.getString(_columnIndexOfTrackingNumber)
            }
            val _tmpTrackingUrl: String?
            if (_cursor.isNull(_columnIndexOfTrackingUrl)) {
              _tmpTrackingUrl = null
            } else {
              _tmpTrackingUrl = _cursor.getString(_columnIndexOfTrackingUrl)
            }
            val _tmpCourier: Courier?
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfCourier)
            _tmpCourier = DatabaseConverters.courierAdapter.fromJson(_tmp)
            val _tmpStatus: ShippingStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_columnIndexOfStatus)
            _tmpStatus = stringToShippingStatus(_tmp_1)
            val _tmpBaseStatus: ShippingStatus?
            if (_cursor.isNull(_columnIndexOfBaseStatus)) {
              _tmpBaseStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_columnIndexOfBaseStatus)
              _tmpBaseStatus = stringToShippingStatus(_tmp_2)
            }
            val _tmpEstimatedDeliveryDate: Date?
            val _tmp_3: Long?
            if (_cursor.isNull(_columnIndexOfEstimatedDeliveryDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getLong(_columnIndexOfEstimatedDeliveryDate)
            }
            _tmpEstimatedDeliveryDate = DateDatabaseConverter.toDate(_tmp_3)
            val _tmpShipmentFeedWithoutGeocodedCheckpoints: List<ShipmentFeedEntry>
            val _tmp_4: String
            // The checkpoint feed must convert to a non-null list or the read stops with
            // IllegalStateException.
            _tmp_4 = _cursor.getString(_columnIndexOfShipmentFeedWithoutGeocodedCheckpoints)
            _tmpShipmentFeedWithoutGeocodedCheckpoints =
                DatabaseConverters.toShipmentFeedEntry(_tmp_4)
                    ?: error("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.ShipmentFeedEntry>', but it was NULL.")
            val _tmpDeliveryMethod: DeliveryMethod?
            if (_cursor.isNull(_columnIndexOfDeliveryMethod)) {
              _tmpDeliveryMethod = null
            } else {
              val _tmp_5: String
              _tmp_5 = _cursor.getString(_columnIndexOfDeliveryMethod)
              _tmpDeliveryMethod = stringToDeliveryMethod(_tmp_5)
            }
            val _tmpTrackingMethod: TrackingMethod?
            if (_cursor.isNull(_columnIndexOfTrackingMethod)) {
              _tmpTrackingMethod = null
            } else {
              val _tmp_6: String
              _tmp_6 = _cursor.getString(_columnIndexOfTrackingMethod)
              _tmpTrackingMethod = stringToTrackingMethod(_tmp_6)
            }
            val _tmpDeliveryDateRange: DeliveryDateRange?
            val _tmp_7: String
            _tmp_7 = _cursor.getString(_columnIndexOfDeliveryDateRange)
            _tmpDeliveryDateRange = DatabaseConverters.dateDeliveryRangeAdapter.fromJson(_tmp_7)
            val _tmpOrderId: String
            _tmpOrderId = _cursor.getString(_columnIndexOfOrderId)
            val _tmpPiercerShipmentInfo: PiercerShipmentInfo?
            val _tmp_8: String?
            if (_cursor.isNull(_columnIndexOfPiercerShipmentInfo)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_columnIndexOfPiercerShipmentInfo)
            }
            _tmpPiercerShipmentInfo = _tmp_8?.let {
              DatabaseConverters.piercerShipmentInfoAdapter.fromJson(it)
            }
            val _tmpIsShipmentSeen: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfIsShipmentSeen)
            _tmpIsShipmentSeen = _tmp_9 != 0
            val _tmpSnoozed: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfSnoozed)
            _tmpSnoozed = _tmp_10 != 0
            val _tmpDeliveryDate: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_columnIndexOfDeliveryDate)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_columnIndexOfDeliveryDate)
            }
            _tmpDeliveryDate = DateDatabaseConverter.toDate(_tmp_11)
            val _tmpDateSeenInMap: Date
            val _tmp_12: Long?
            if (_cursor.isNull(_columnIndexOfDateSeenInMap)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getLong(_columnIndexOfDateSeenInMap)
            }
            // As in getShipment, a NULL dateSeenInMap makes this lookup throw rather than return a
            // Shipment.
            _tmpDateSeenInMap = DateDatabaseConverter.toDate(_tmp_12)
                ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val _tmpShipmentFeed: List<ShipmentFeedEntry>
            val _tmp_13: String
            _tmp_13 = _cursor.getString(_columnIndexOfShipmentFeed)
            _tmpShipmentFeed =
                DatabaseConverters.toShipmentFeedEntry(_tmp_13)
                    ?: error("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.ShipmentFeedEntry>', but it was NULL.")
            val _tmpIsShipmentSkipped: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_columnIndexOfShouldSkipPiercing)
            _tmpIsShipmentSkipped = _tmp_14 != 0
            _result =
                Shipment(id = _tmpId,trackingNumber = _tmpTrackingNumber,trackingUrl = _tmpTrackingUrl,courier = _tmpCourier,status = _tmpStatus,baseStatus = _tmpBaseStatus,estimatedDeliveryDate = _tmpEstimatedDeliveryDate,shipmentFeedWithoutGeocodedCheckpoints = _tmpShipmentFeedWithoutGeocodedCheckpoints,deliveryMethod = _tmpDeliveryMethod,trackingMethod = _tmpTrackingMethod,deliveryDateRange = _tmpDeliveryDateRange,orderId = _tmpOrderId,piercerShipmentInfo = _tmpPiercerShipmentInfo,isShipmentSeen = _tmpIsShipmentSeen,snoozed = _tmpSnoozed,deliveryDate = _tmpDeliveryDate,dateSeenInMap = _tmpDateSeenInMap,shipmentFeed = _tmpShipmentFeed,shouldSkipPiercing = _tmpIsShipmentSkipped
                )
          } else {
            // Returns null when no row carries this tracking number.
            _result = null
          }
          return _result
        } finally {
          // Cleanup runs on both the success and the exception path, so a conversion failure still
          // closes the cursor and returns the query holder.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Writes the piercer info onto existing rows only, matching by tracking number; the row count is
   * not returned, so a caller cannot tell whether any row changed.
   */
  public override suspend fun upsertPiercedShipment(info: PiercerShipmentInfo,
      number: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          val _stmt: SupportSQLiteStatement = __preparedStmtOfUpsertPiercedShipment.acquire()
          var _argIndex: Int = 1
          // The info is serialized before the transaction starts, so a serialization failure
          // happens before any database work and the finally still releases the statement.
          val _tmp: String = DatabaseConverters.piercerShipmentInfoAdapter.toJson(info)
          _stmt.bindString(_argIndex, _tmp)
          _argIndex = 2
          _stmt.bindString(_argIndex, number)
          // The nested finally blocks end the transaction first and then release the shared
          // statement, whichever step throws.
          try {
            __db.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
          } finally {
            __preparedStmtOfUpsertPiercedShipment.release(_stmt)
          }
        }
      })

  /**
   * Every shipment in the list is inserted or updated inside one transaction, so a failure on any
   * entity rolls back the whole batch.
   */
  public override suspend fun upsertShipments(shipment: List<NetworkShipmentWithOrderId>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          __db.beginTransaction()
          try {
            // For each entity the adapter tries the insert and, on a unique-key conflict, falls
            // back to the UPDATE that keeps the seven non-network columns; an empty list commits
            // an empty transaction.
            __upsertionAdapterOfNetworkShipmentWithOrderIdAsShipment.upsert(shipment)
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        }
      })

  /**
   * Like upsertShipments but also writes shipmentFeed, so the stored feed is replaced by the
   * entity's feed on both insert and update.
   */
  public override suspend fun upsertShipmentsWithShipmentFeed(shipment: List<NetworkShipmentWithOrderIdAndShipmentFeed>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          __db.beginTransaction()
          try {
            // All entities share one transaction; an error other than a unique-key conflict
            // propagates and endTransaction then discards every row written in this call.
            __upsertionAdapterOfNetworkShipmentWithOrderIdAndShipmentFeedAsShipment.upsert(shipment)
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        }
      })

}
