package com.soltezo.app.database.db

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.RecommendationData
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.order.ClaimInfoConverter
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.tracker.model.order.OrderPermissions
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.tracker.model.order.ShippingDetails
import java.util.Date
import java.util.concurrent.Callable

/**
 * Runs the order query and returns one OrderInfo per row. Each OrderInfo pairs an Order with its
 * shipments, merchant, products, recommendation data and post-purchase protect record.
 */
public class OrderInfoQueryCallable(
  public val dao: OrderDao_Impl,
  public val statement: RoomSQLiteQuery,
) : Callable<List<OrderInfo>> {
  /**
   * Reads the cursor twice: the first pass collects relationship keys, and the second builds the
   * result.
   */
  public override fun call(): List<OrderInfo> {
    val db: RoomDatabase = this@OrderInfoQueryCallable.dao.__db
    // The main query, the relationship fetches and the row mapping share one transaction, so every
    // related table is read against the same data as the order rows.
    db.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(db, statement, true)
      try {
        // Each column index is resolved once before the loops. A column missing from the query
        // makes this throw before any row is read.
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfRouteOrderNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "routeOrderNumber")
        val _cursorIndexOfOrderNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber")
        val _cursorIndexOfOrderDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate")
        val _cursorIndexOfMerchantId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId")
        val _cursorIndexOfIsRouteInsured: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "isRouteInsured")
        val _cursorIndexOfEmailAccountId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "emailAccountId")
        val _cursorIndexOfItems: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "items")
        val _cursorIndexOfShippingDetails: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "shipping_details")
        val _cursorIndexOfIsShared: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared")
        val _cursorIndexOfSharedBy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy")
        val _cursorIndexOfPermissions: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions")
        val _cursorIndexOfSource: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
        val _cursorIndexOfProjectType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "projectType")
        val _cursorIndexOfEligibleForAppProtect: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "eligibleForAppProtect")
        val _cursorIndexOfShowRecommendations: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "show_recommendations")
        val _cursorIndexOfClaims: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "claims")
        val _cursorIndexOfIsMapOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_map_order")
        val _cursorIndexOfIsSnoozed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snoozed")
        val _cursorIndexOfIsRated: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rated")
        val _cursorIndexOfLastPiercedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "last_pierced_at")
        val _cursorIndexOfShowOnOrderHistory: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "show_on_order_history")
        val _cursorIndexOfIsEngageCellOpen: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "is_engage_cell_open")
        val _cursorIndexOfHasSignedOutPiercer: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "has_signed_out_piercer")
        val _cursorIndexOfPiercedShippingDetails: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "piercedShippingDetails")
        val _cursorIndexOfEligibleForCleanupToast: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "eligible_for_cleanup_toast")
        val _cursorIndexOfNickname: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname")
        // Shipments, products, recommendation data and post-purchase records are keyed by order
        // id, and merchants by merchantId. A repeated key collapses into one entry, so orders
        // sharing a merchant share one merchant entry.
        val _collectionShipments: ArrayMap<String, ArrayList<Shipment>> =
            ArrayMap<String, ArrayList<Shipment>>()
        val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap<String, Merchant?>()
        val _collectionProducts: ArrayMap<String, ArrayList<Product>> =
            ArrayMap<String, ArrayList<Product>>()
        val _collectionRecommendationData: ArrayMap<String, RecommendationData?> =
            ArrayMap<String, RecommendationData?>()
        val _collectionPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> =
            ArrayMap<String, PostPurchaseProtectRecord?>()
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfId)
          // A list is created only for an id not yet seen, so a repeated id keeps the list it
          // already has.
          if (_collectionShipments.containsKey(_tmpKey)) {
            Unit
          } else {
            _collectionShipments.put(_tmpKey, ArrayList<Shipment>())
          }
          // The null value only reserves the key. The merchant read in the second pass is whatever
          // the fetch leaves under that key.
          _collectionMerchant.put(_cursor.getString(_cursorIndexOfMerchantId), null)
          val _tmpKey_1: String
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
          if (_collectionProducts.containsKey(_tmpKey_1)) {
            Unit
          } else {
            _collectionProducts.put(_tmpKey_1, ArrayList<Product>())
          }
          _collectionRecommendationData.put(_cursor.getString(_cursorIndexOfId), null)
          _collectionPostPurchaseProtectRecord.put(_cursor.getString(_cursorIndexOfId), null)
        }
        // Rewinding to before the first row lets the second loop start again at row one; without
        // it that loop would see no rows and the result would be empty.
        _cursor.moveToPosition(-1)
        // The relationship fetches run only after the first pass has gathered keys from every row,
        // so each relation gets one call for the whole result instead of one per row.
        this@OrderInfoQueryCallable.dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipments)
        this@OrderInfoQueryCallable.dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
        this@OrderInfoQueryCallable.dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
        this@OrderInfoQueryCallable.dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
        this@OrderInfoQueryCallable.dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecord)
        // The row count is only the initial capacity; the list grows by one OrderInfo per row in
        // the second pass.
        val _result: ArrayList<OrderInfo> = ArrayList<OrderInfo>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item_1: OrderInfo
          val _tmpOrder: Order
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpRouteOrderNumber: String?
          if (_cursor.isNull(_cursorIndexOfRouteOrderNumber)) {
            _tmpRouteOrderNumber = null
          } else {
            _tmpRouteOrderNumber = _cursor.getString(_cursorIndexOfRouteOrderNumber)
          }
          val _tmpOrderNumber: String?
          if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
            _tmpOrderNumber = null
          } else {
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber)
          }
          val _tmp: Long?
          if (_cursor.isNull(_cursorIndexOfOrderDate)) {
            _tmp = null
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfOrderDate)
          }
          // A NULL orderDate, or one the converter turns into null, fails the whole call rather
          // than skipping the row.
          val _tmpOrderDate: Date? = DateDatabaseConverter.toDate(_tmp)
          if (_tmpOrderDate == null) {
            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
          }
          val _tmpMerchantId: String?
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId)
          val _tmpIsRouteInsured: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfIsRouteInsured)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteInsured)
          }
          // A NULL column stays null, 0 becomes false and any other value becomes true, so a
          // stored 2 reads as true.
          _tmpIsRouteInsured = _tmp_1?.let { it != 0 }
          val _tmpEmailAccountId: String?
          if (_cursor.isNull(_cursorIndexOfEmailAccountId)) {
            _tmpEmailAccountId = null
          } else {
            _tmpEmailAccountId = _cursor.getString(_cursorIndexOfEmailAccountId)
          }
          val _tmpItems: List<Item>
          val _tmp_2: String?
          _tmp_2 = _cursor.getString(_cursorIndexOfItems)
          _tmpItems = DatabaseConverters.toItemList(_tmp_2)
          val _tmpShippingDetails: ShippingDetails
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfShippingDetails)
          _tmpShippingDetails = DatabaseConverters.toShippingDetails(_tmp_3)
          val _tmpIsShared: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfIsShared)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsShared)
          }
          _tmpIsShared = _tmp_4?.let { it != 0 }
          val _tmpSharedBy: SharedBy
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfSharedBy)
          _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
          val _tmpPermissions: List<OrderPermissions>
          val _tmp_6: String?
          _tmp_6 = _cursor.getString(_cursorIndexOfPermissions)
          val _tmpPermissions_1: List<OrderPermissions>? =
              DatabaseConverters.toOrderPermissions(_tmp_6)
          // A null permissions list from the converter aborts the call, like the non-null dates.
          if (_tmpPermissions_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
          } else {
            _tmpPermissions = _tmpPermissions_1
          }
          val _tmpSource: NetworkOrderSource?
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfSource)
          }
          // The enum conversion runs only on a non-null string. A NULL column gives a null source.
          _tmpSource = if (_tmp_7 == null) null else OrderDao_Impl.__NetworkOrderSource_stringToEnum(_tmp_7)
          val _tmpStatus: NetworkOrderStatus?
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfStatus)
          }
          _tmpStatus = if (_tmp_8 == null) null else OrderDao_Impl.__NetworkOrderStatus_stringToEnum(_tmp_8)
          val _tmpProjectType: String?
          if (_cursor.isNull(_cursorIndexOfProjectType)) {
            _tmpProjectType = null
          } else {
            _tmpProjectType = _cursor.getString(_cursorIndexOfProjectType)
          }
          val _tmpEligibleForAppProtect: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfEligibleForAppProtect)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfEligibleForAppProtect)
          }
          _tmpEligibleForAppProtect = _tmp_9?.let { it != 0 }
          val _tmpShowRecommendations: Boolean?
          val _tmp_10: Int?
          if (_cursor.isNull(_cursorIndexOfShowRecommendations)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfShowRecommendations)
          }
          _tmpShowRecommendations = _tmp_10?.let { it != 0 }
          val _tmp_11: String?
          if (_cursor.isNull(_cursorIndexOfClaims)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfClaims)
          }
          // A NULL claims column is passed to the converter as null rather than being skipped.
          val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_11)
          val _tmpIsMapOrder: Boolean
          val _tmp_12: Int
          // Unlike the nullable flags above, this one and the flags below are read without a NULL
          // check and always map to a plain Boolean.
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsMapOrder)
          _tmpIsMapOrder = _tmp_12 != 0
          val _tmpIsSnoozed: Boolean
          val _tmp_13: Int
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsSnoozed)
          _tmpIsSnoozed = _tmp_13 != 0
          val _tmpIsRated: Boolean
          val _tmp_14: Int
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsRated)
          _tmpIsRated = _tmp_14 != 0
          val _tmpLastPiercedAt: Date
          val _tmp_15: Long?
          if (_cursor.isNull(_cursorIndexOfLastPiercedAt)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfLastPiercedAt)
          }
          // lastPiercedAt is non-null in Order, so a NULL here fails the call the same way
          // orderDate does.
          val _tmpLastPiercedAt_1: Date? = DateDatabaseConverter.toDate(_tmp_15)
          if (_tmpLastPiercedAt_1 == null) {
            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLastPiercedAt = _tmpLastPiercedAt_1
          }
          val _tmpShowOnOrderHistory: Boolean
          val _tmp_16: Int
          _tmp_16 = _cursor.getInt(_cursorIndexOfShowOnOrderHistory)
          _tmpShowOnOrderHistory = _tmp_16 != 0
          val _tmpIsEngageCellOpen: Boolean
          val _tmp_17: Int
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsEngageCellOpen)
          _tmpIsEngageCellOpen = _tmp_17 != 0
          val _tmpHasSignedOutPiercer: Boolean
          val _tmp_18: Int
          _tmp_18 = _cursor.getInt(_cursorIndexOfHasSignedOutPiercer)
          _tmpHasSignedOutPiercer = _tmp_18 != 0
          val _tmpPiercedShippingDetails: ShippingDetails
          val _tmp_19: String?
          _tmp_19 = _cursor.getString(_cursorIndexOfPiercedShippingDetails)
          _tmpPiercedShippingDetails = DatabaseConverters.toShippingDetails(_tmp_19)
          val _tmpEligibleForCleanupToast: Boolean
          val _tmp_20: Int
          _tmp_20 = _cursor.getInt(_cursorIndexOfEligibleForCleanupToast)
          _tmpEligibleForCleanupToast = _tmp_20 != 0
          val _tmpNickname: String?
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname)
          }
          _tmpOrder =
              Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
          val _tmpShipments: ArrayList<Shipment>?
          val _tmpKey_2: String
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          // Every order id got a list in the first pass, so this lookup reads whatever the
          // shipment fetch left there, which may be empty.
          _tmpShipments = _collectionShipments.get(_tmpKey_2)
          val _tmpMerchant: Merchant?
          val _tmpKey_3: String
          _tmpKey_3 = _cursor.getString(_cursorIndexOfMerchantId)
          // Rows with the same merchantId receive the same entry from the map.
          _tmpMerchant = _collectionMerchant.get(_tmpKey_3)
          val _tmpProducts: ArrayList<Product>?
          val _tmpKey_4: String
          _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
          _tmpProducts = _collectionProducts.get(_tmpKey_4)
          val _tmpRecommendationData: RecommendationData?
          val _tmpKey_5: String
          _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
          _tmpRecommendationData = _collectionRecommendationData.get(_tmpKey_5)
          val _tmpPostPurchaseProtectRecord: PostPurchaseProtectRecord?
          val _tmpKey_6: String
          _tmpKey_6 = _cursor.getString(_cursorIndexOfId)
          _tmpPostPurchaseProtectRecord =
              _collectionPostPurchaseProtectRecord.get(_tmpKey_6)
          _item_1 =
              OrderInfo(_tmpOrder,_tmpShipments,_tmpMerchant,_tmpProducts,_tmpRecommendationData,_tmpPostPurchaseProtectRecord)
          _result.add(_item_1)
        }
        // Success is marked only after every row has mapped. Any exception thrown above, including
        // the non-null checks, ends the transaction without it.
        db.setTransactionSuccessful()
        return _result
      } finally {
        // This inner finally closes the cursor before the outer finally ends the transaction, on
        // both the return path and the exception path.
        _cursor.close()
      }
    } finally {
      db.internalEndTransaction()
    }
  }

  /**
   * The statement is released only when this callable is finalized, so call() may run several
   * times before then and reuses the same statement each time.
   */
  protected fun finalize() {
    statement.release()
  }
}
