package com.soltezo.app.database.db

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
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

/**
 * Pages orders and attaches each order's shipments, merchant, products, recommendation data and
 * post-purchase protect record. Related rows are loaded in one batch per page rather than one
 * query per order.
 */
class OrderInfoPagingSource(
    private val _dao: OrderDao_Impl,
    _sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<OrderInfo>(_sourceQuery, db, *tables) {
  /**
   * Reads the page cursor twice. The first pass gathers the keys of related rows, and the second
   * builds each OrderInfo. Every column listed below must be in the query, or
   * getColumnIndexOrThrow fails before any row is read.
   */
  protected override fun convertRows(cursor: Cursor): MutableList<OrderInfo> {
    val _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfRouteOrderNumber = getColumnIndexOrThrow(cursor, "routeOrderNumber")
    val _cursorIndexOfOrderNumber = getColumnIndexOrThrow(cursor, "orderNumber")
    val _cursorIndexOfOrderDate = getColumnIndexOrThrow(cursor, "orderDate")
    val _cursorIndexOfMerchantId = getColumnIndexOrThrow(cursor, "merchantId")
    val _cursorIndexOfIsRouteInsured = getColumnIndexOrThrow(cursor, "isRouteInsured")
    val _cursorIndexOfEmailAccountId = getColumnIndexOrThrow(cursor, "emailAccountId")
    val _cursorIndexOfItems = getColumnIndexOrThrow(cursor, "items")
    val _cursorIndexOfShippingDetails = getColumnIndexOrThrow(cursor, "shipping_details")
    val _cursorIndexOfIsShared = getColumnIndexOrThrow(cursor, "isShared")
    val _cursorIndexOfSharedBy = getColumnIndexOrThrow(cursor, "sharedBy")
    val _cursorIndexOfPermissions = getColumnIndexOrThrow(cursor, "permissions")
    val _cursorIndexOfSource = getColumnIndexOrThrow(cursor, "source")
    val _cursorIndexOfStatus = getColumnIndexOrThrow(cursor, "status")
    val _cursorIndexOfProjectType = getColumnIndexOrThrow(cursor, "projectType")
    val _cursorIndexOfEligibleForAppProtect = getColumnIndexOrThrow(cursor, "eligibleForAppProtect")
    val _cursorIndexOfShowRecommendations = getColumnIndexOrThrow(cursor, "show_recommendations")
    val _cursorIndexOfClaims = getColumnIndexOrThrow(cursor, "claims")
    val _cursorIndexOfIsMapOrder = getColumnIndexOrThrow(cursor, "is_map_order")
    val _cursorIndexOfIsSnoozed = getColumnIndexOrThrow(cursor, "is_snoozed")
    val _cursorIndexOfIsRated = getColumnIndexOrThrow(cursor, "is_rated")
    val _cursorIndexOfLastPiercedAt = getColumnIndexOrThrow(cursor, "last_pierced_at")
    val _cursorIndexOfShowOnOrderHistory = getColumnIndexOrThrow(cursor, "show_on_order_history")
    val _cursorIndexOfIsEngageCellOpen = getColumnIndexOrThrow(cursor, "is_engage_cell_open")
    val _cursorIndexOfHasSignedOutPiercer = getColumnIndexOrThrow(cursor, "has_signed_out_piercer")
    val _cursorIndexOfPiercedShippingDetails = getColumnIndexOrThrow(cursor, "piercedShippingDetails")
    val _cursorIndexOfEligibleForCleanupToast = getColumnIndexOrThrow(cursor, "eligible_for_cleanup_toast")
    val _cursorIndexOfNickname = getColumnIndexOrThrow(cursor, "nickname")
    // Shipments, products, recommendation data and protect records are keyed by order id, while
    // merchants are keyed by merchantId. Several orders from one merchant therefore share a single
    // merchant entry.
    val _collectionShipment: ArrayMap<String, ArrayList<Shipment>> = ArrayMap()
    val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap()
    val _collectionProducts: ArrayMap<String, ArrayList<Product>> = ArrayMap()
    val _collectionRecommendationData: ArrayMap<String, RecommendationData?> = ArrayMap()
    val _collectionPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> = ArrayMap()
    while (cursor.moveToNext()) {
      val _key: String
      _key = cursor.getString(_cursorIndexOfId)
      // The list is seeded only once per id, so rows that repeat an id share one list. An order
      // with no shipments still maps to an empty list, not to null.
      if (!_collectionShipment.containsKey(_key)) {
        _collectionShipment.put(_key, ArrayList<Shipment>())
      }
      val _key_1: String
      _key_1 = cursor.getString(_cursorIndexOfMerchantId)
      // The null placeholder only registers the key for the fetch. If the fetch finds no merchant,
      // the key still maps to null.
      _collectionMerchant.put(_key_1, null)
      val _key_2: String
      _key_2 = cursor.getString(_cursorIndexOfId)
      if (!_collectionProducts.containsKey(_key_2)) {
        _collectionProducts.put(_key_2, ArrayList<Product>())
      }
      val _key_3: String
      _key_3 = cursor.getString(_cursorIndexOfId)
      _collectionRecommendationData.put(_key_3, null)
      val _key_4: String
      _key_4 = cursor.getString(_cursorIndexOfId)
      _collectionPostPurchaseProtectRecord.put(_key_4, null)
    }
    // Rewinds to before the first row so that moveToNext in the second pass starts at row 0.
    // Without this the second loop would see no rows and the page would come back empty.
    cursor.moveToPosition(-1)
    // These fetches fill the maps in place, so they must run before the second pass reads from
    // them.
    _dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipment)
    _dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
    _dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
    _dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
    _dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecord)
    val _result: MutableList<OrderInfo> = ArrayList<OrderInfo>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _tmpOrder: Order
      val _tmpId: String
      _tmpId = cursor.getString(_cursorIndexOfId)
      val _tmpRouteOrderNumber: String?
      if (cursor.isNull(_cursorIndexOfRouteOrderNumber)) {
        _tmpRouteOrderNumber = null
      } else {
        _tmpRouteOrderNumber = cursor.getString(_cursorIndexOfRouteOrderNumber)
      }
      val _tmpOrderNumber: String?
      if (cursor.isNull(_cursorIndexOfOrderNumber)) {
        _tmpOrderNumber = null
      } else {
        _tmpOrderNumber = cursor.getString(_cursorIndexOfOrderNumber)
      }
      val _tmp: Long?
      if (cursor.isNull(_cursorIndexOfOrderDate)) {
        _tmp = null
      } else {
        _tmp = cursor.getLong(_cursorIndexOfOrderDate)
      }
      // A null orderDate, or a converter that returns null, throws here. This fails the whole
      // page, not just the one row.
      val _tmpOrderDate: Date? = DateDatabaseConverter.toDate(_tmp)
      if (_tmpOrderDate == null) {
        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
      }
      val _tmpMerchantId: String
      _tmpMerchantId = cursor.getString(_cursorIndexOfMerchantId)
      val _tmpIsRouteInsured: Boolean?
      val _tmp_1: Int?
      if (cursor.isNull(_cursorIndexOfIsRouteInsured)) {
        _tmp_1 = null
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfIsRouteInsured)
      }
      // Keeps SQL NULL as null. Any nonzero integer counts as true, so 2 maps to true and 0 maps
      // to false.
      _tmpIsRouteInsured = _tmp_1?.let { it != 0 }
      val _tmpEmailAccountId: String?
      if (cursor.isNull(_cursorIndexOfEmailAccountId)) {
        _tmpEmailAccountId = null
      } else {
        _tmpEmailAccountId = cursor.getString(_cursorIndexOfEmailAccountId)
      }
      val _tmpItems: List<Item>
      val _tmp_2: String?
      _tmp_2 = cursor.getString(_cursorIndexOfItems)
      _tmpItems = DatabaseConverters.toItemList(_tmp_2)
      val _tmpShippingDetails: ShippingDetails
      val _tmp_3: String?
      _tmp_3 = cursor.getString(_cursorIndexOfShippingDetails)
      _tmpShippingDetails = DatabaseConverters.toShippingDetails(_tmp_3)
      val _tmpIsShared: Boolean?
      val _tmp_4: Int?
      if (cursor.isNull(_cursorIndexOfIsShared)) {
        _tmp_4 = null
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfIsShared)
      }
      _tmpIsShared = _tmp_4?.let { it != 0 }
      val _tmpSharedBy: SharedBy
      val _tmp_5: String?
      _tmp_5 = cursor.getString(_cursorIndexOfSharedBy)
      _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
      val _tmpPermissions: List<OrderPermissions>
      val _tmp_6: String?
      _tmp_6 = cursor.getString(_cursorIndexOfPermissions)
      // A null result from the permissions converter aborts the page with the exception below.
      val _tmp_7: List<OrderPermissions>? = DatabaseConverters.toOrderPermissions(_tmp_6)
      if (_tmp_7 == null) {
        throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
      } else {
        _tmpPermissions = _tmp_7
      }
      // The enum is looked up only when the column holds a value. A NULL column gives a null
      // source without calling the lookup.
      val _tmpSource: NetworkOrderSource?
      if (cursor.isNull(_cursorIndexOfSource)) {
        _tmpSource = null
      } else {
        val _tmp_8: String
        _tmp_8 = cursor.getString(_cursorIndexOfSource)
        _tmpSource = OrderDao_Impl.__NetworkOrderSource_stringToEnum(_tmp_8)
      }
      val _tmpStatus: NetworkOrderStatus?
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null
      } else {
        val _tmp_9: String
        _tmp_9 = cursor.getString(_cursorIndexOfStatus)
        _tmpStatus = OrderDao_Impl.__NetworkOrderStatus_stringToEnum(_tmp_9)
      }
      val _tmpProjectType: String?
      if (cursor.isNull(_cursorIndexOfProjectType)) {
        _tmpProjectType = null
      } else {
        _tmpProjectType = cursor.getString(_cursorIndexOfProjectType)
      }
      val _tmpEligibleForAppProtect: Boolean?
      val _tmp_10: Int?
      if (cursor.isNull(_cursorIndexOfEligibleForAppProtect)) {
        _tmp_10 = null
      } else {
        _tmp_10 = cursor.getInt(_cursorIndexOfEligibleForAppProtect)
      }
      _tmpEligibleForAppProtect = _tmp_10?.let { it != 0 }
      val _tmpShowRecommendations: Boolean?
      val _tmp_11: Int?
      if (cursor.isNull(_cursorIndexOfShowRecommendations)) {
        _tmp_11 = null
      } else {
        _tmp_11 = cursor.getInt(_cursorIndexOfShowRecommendations)
      }
      _tmpShowRecommendations = _tmp_11?.let { it != 0 }
      val _tmp_12: String?
      if (cursor.isNull(_cursorIndexOfClaims)) {
        _tmp_12 = null
      } else {
        _tmp_12 = cursor.getString(_cursorIndexOfClaims)
      }
      val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_12)
      // Unlike the nullable flags above, these columns are read without an isNull check and become
      // plain Booleans, with nonzero meaning true.
      val _tmpIsMapOrder: Boolean
      val _tmp_13: Int
      _tmp_13 = cursor.getInt(_cursorIndexOfIsMapOrder)
      _tmpIsMapOrder = _tmp_13 != 0
      val _tmpIsSnoozed: Boolean
      val _tmp_14: Int
      _tmp_14 = cursor.getInt(_cursorIndexOfIsSnoozed)
      _tmpIsSnoozed = _tmp_14 != 0
      val _tmpIsRated: Boolean
      val _tmp_15: Int
      _tmp_15 = cursor.getInt(_cursorIndexOfIsRated)
      _tmpIsRated = _tmp_15 != 0
      val _tmpLastPiercedAt: Date
      val _tmp_16: Long?
      if (cursor.isNull(_cursorIndexOfLastPiercedAt)) {
        _tmp_16 = null
      } else {
        _tmp_16 = cursor.getLong(_cursorIndexOfLastPiercedAt)
      }
      // last_pierced_at gets the same non-null rule as orderDate: a null date throws and the page
      // is not loaded.
      val _tmp_17: Date? = DateDatabaseConverter.toDate(_tmp_16)
      if (_tmp_17 == null) {
        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
      } else {
        _tmpLastPiercedAt = _tmp_17
      }
      val _tmpShowOnOrderHistory: Boolean
      val _tmp_18: Int
      _tmp_18 = cursor.getInt(_cursorIndexOfShowOnOrderHistory)
      _tmpShowOnOrderHistory = _tmp_18 != 0
      val _tmpIsEngageCellOpen: Boolean
      val _tmp_19: Int
      _tmp_19 = cursor.getInt(_cursorIndexOfIsEngageCellOpen)
      _tmpIsEngageCellOpen = _tmp_19 != 0
      val _tmpHasSignedOutPiercer: Boolean
      val _tmp_20: Int
      _tmp_20 = cursor.getInt(_cursorIndexOfHasSignedOutPiercer)
      _tmpHasSignedOutPiercer = _tmp_20 != 0
      val _tmpPiercedShippingDetails: ShippingDetails
      val _tmp_21: String?
      _tmp_21 = cursor.getString(_cursorIndexOfPiercedShippingDetails)
      _tmpPiercedShippingDetails = DatabaseConverters.toShippingDetails(_tmp_21)
      val _tmpEligibleForCleanupToast: Boolean
      val _tmp_22: Int
      _tmp_22 = cursor.getInt(_cursorIndexOfEligibleForCleanupToast)
      _tmpEligibleForCleanupToast = _tmp_22 != 0
      val _tmpNickname: String?
      if (cursor.isNull(_cursorIndexOfNickname)) {
        _tmpNickname = null
      } else {
        _tmpNickname = cursor.getString(_cursorIndexOfNickname)
      }
      // The arguments are positional, so their order must match the parameter order of Order's
      // constructor.
      _tmpOrder = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
      val _tmpShipmentCollection: ArrayList<Shipment>?
      val _tmp_23: String
      _tmp_23 = cursor.getString(_cursorIndexOfId)
      // Looks up with the same id key that the first pass used. That key is always present, so
      // this gets the seeded list even when the fetch added nothing.
      _tmpShipmentCollection = _collectionShipment.get(_tmp_23)
      val _tmpMerchantCollection: Merchant?
      val _tmp_24: String
      _tmp_24 = cursor.getString(_cursorIndexOfMerchantId)
      // Merchant is looked up by merchantId, not by order id, which matches how its map was
      // filled.
      _tmpMerchantCollection = _collectionMerchant.get(_tmp_24)
      val _tmpProductsCollection: ArrayList<Product>?
      val _tmp_25: String
      _tmp_25 = cursor.getString(_cursorIndexOfId)
      _tmpProductsCollection = _collectionProducts.get(_tmp_25)
      val _tmpRecommendationDataCollection: RecommendationData?
      val _tmp_26: String
      _tmp_26 = cursor.getString(_cursorIndexOfId)
      _tmpRecommendationDataCollection = _collectionRecommendationData.get(_tmp_26)
      val _tmpPostPurchaseProtectRecordCollection: PostPurchaseProtectRecord?
      val _tmp_27: String
      _tmp_27 = cursor.getString(_cursorIndexOfId)
      _tmpPostPurchaseProtectRecordCollection = _collectionPostPurchaseProtectRecord.get(_tmp_27)
      _result.add(OrderInfo(_tmpOrder,_tmpShipmentCollection,_tmpMerchantCollection,_tmpProductsCollection,_tmpRecommendationDataCollection,_tmpPostPurchaseProtectRecordCollection))
    }
    return _result
  }
}
