package com.soltezo.app.database.db

import android.database.Cursor

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil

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

import java.util.ArrayList
import java.util.Date

/**
 * Page source for OrderInfo. LimitOffsetPagingSource runs the query one page at a time, and this
 * class turns each page's rows into OrderInfo objects with their related rows attached.
 */
class OrderInfoPagingSource(
        private val orderDao: OrderDao_Impl,
        sourceQuery: RoomSQLiteQuery,
        db: RoomDatabase,
        vararg tables: String
    ) : LimitOffsetPagingSource<OrderInfo>(sourceQuery,db,*tables) {
      /**
       * Reads the page in two passes. The first pass gathers relation keys, the related rows are
       * fetched in bulk, and the second pass builds one OrderInfo per row.
       */
      public override fun convertRows(cursor: Cursor): ArrayList<OrderInfo> {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfRouteOrderNumber: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "routeOrderNumber")
        val _cursorIndexOfOrderNumber: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "orderNumber")
        val _cursorIndexOfOrderDate: Int = CursorUtil.getColumnIndexOrThrow(cursor, "orderDate")
        val _cursorIndexOfMerchantId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "merchantId")
        val _cursorIndexOfIsRouteInsured: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "isRouteInsured")
        val _cursorIndexOfEmailAccountId: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "emailAccountId")
        val _cursorIndexOfItems: Int = CursorUtil.getColumnIndexOrThrow(cursor, "items")
        val _cursorIndexOfShippingDetails: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "shipping_details")
        val _cursorIndexOfIsShared: Int = CursorUtil.getColumnIndexOrThrow(cursor, "isShared")
        val _cursorIndexOfSharedBy: Int = CursorUtil.getColumnIndexOrThrow(cursor, "sharedBy")
        val _cursorIndexOfPermissions: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "permissions")
        val _cursorIndexOfSource: Int = CursorUtil.getColumnIndexOrThrow(cursor, "source")
        val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfProjectType: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "projectType")
        val _cursorIndexOfEligibleForAppProtect: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "eligibleForAppProtect")
        val _cursorIndexOfShowRecommendations: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "show_recommendations")
        val _cursorIndexOfClaims: Int = CursorUtil.getColumnIndexOrThrow(cursor, "claims")
        val _cursorIndexOfIsMapOrder: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "is_map_order")
        val _cursorIndexOfIsSnoozed: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "is_snoozed")
        val _cursorIndexOfIsRated: Int = CursorUtil.getColumnIndexOrThrow(cursor, "is_rated")
        val _cursorIndexOfLastPiercedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "last_pierced_at")
        val _cursorIndexOfShowOnOrderHistory: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "show_on_order_history")
        val _cursorIndexOfIsEngageCellOpen: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "is_engage_cell_open")
        val _cursorIndexOfHasSignedOutPiercer: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "has_signed_out_piercer")
        val _cursorIndexOfPiercedShippingDetails: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "piercedShippingDetails")
        val _cursorIndexOfEligibleForCleanupToast: Int = CursorUtil.getColumnIndexOrThrow(cursor,
            "eligible_for_cleanup_toast")
        val _cursorIndexOfNickname: Int = CursorUtil.getColumnIndexOrThrow(cursor, "nickname")
        val _collectionShipmentTable: ArrayMap<String, ArrayList<Shipment>> =
            ArrayMap<String, ArrayList<Shipment>>()
        val _collectionMerchantTable: ArrayMap<String, Merchant?> =
            ArrayMap<String, Merchant?>()
        val _collectionProducts: ArrayMap<String, ArrayList<Product>> =
            ArrayMap<String, ArrayList<Product>>()
        val _collectionRecommendationData: ArrayMap<String, RecommendationData?> =
            ArrayMap<String, RecommendationData?>()
        val _collectionPiercerPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> =
            ArrayMap<String, PostPurchaseProtectRecord?>()
        // First pass collects relation keys so related rows can be fetched in bulk
        while (cursor.moveToNext()) {
          val _tmpKey: String = cursor.getString(_cursorIndexOfId)
          // A repeated order id in the page adds no second list, so both rows point at the same
          // shipment list.
          if (!_collectionShipmentTable.containsKey(_tmpKey)) {
            _collectionShipmentTable.put(_tmpKey, ArrayList<Shipment>())
          }
          val _tmpKey_1: String = cursor.getString(_cursorIndexOfMerchantId)
          // This map is keyed by merchantId, not by order id, so orders from the same merchant
          // share one entry. The null is only a placeholder, and it stays null if the fetch finds
          // no merchant for that key.
          _collectionMerchantTable.put(_tmpKey_1, null)
          val _tmpKey_2: String = cursor.getString(_cursorIndexOfId)
          if (!_collectionProducts.containsKey(_tmpKey_2)) {
            _collectionProducts.put(_tmpKey_2, ArrayList<Product>())
          }
          // Recommendation data and the protect record are single values keyed by order id. A
          // repeated id only writes the same null placeholder again.
          val _tmpKey_3: String = cursor.getString(_cursorIndexOfId)
          _collectionRecommendationData.put(_tmpKey_3, null)
          val _tmpKey_4: String = cursor.getString(_cursorIndexOfId)
          _collectionPiercerPostPurchaseProtectRecord.put(_tmpKey_4, null)
        }
        // Moves the cursor back to before the first row so the second loop reads the page again.
        // Without this, the first loop leaves the cursor past the end, and the page comes back
        // empty.
        cursor.moveToPosition(-1)
        // The relation fetches run once per page, between the two passes. Each one fills in a map
        // that the first pass seeded, so reading the maps before these calls would give only empty
        // lists and null placeholders.
        orderDao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipmentTable)
        orderDao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchantTable)
        orderDao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
        orderDao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
        orderDao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPiercerPostPurchaseProtectRecord)
        // The list is sized to the page's row count because exactly one OrderInfo is added per
        // row.
        val _result: ArrayList<OrderInfo> = ArrayList<OrderInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: OrderInfo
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
          val _tmpOrderDate: Date?
          val _tmp: Long?
          if (cursor.isNull(_cursorIndexOfOrderDate)) {
            _tmp = null
          } else {
            _tmp = cursor.getLong(_cursorIndexOfOrderDate)
          }
          // A NULL orderDate, or one the converter turns into null, throws IllegalStateException.
          // That fails the whole page, not just this row.
          val _tmp_1: Date? = DateDatabaseConverter.toDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpOrderDate = _tmp_1
          }
          val _tmpMerchantId: String
          _tmpMerchantId = cursor.getString(_cursorIndexOfMerchantId)
          val _tmpIsRouteInsured: Boolean?
          val _tmp_2: Int?
          if (cursor.isNull(_cursorIndexOfIsRouteInsured)) {
            _tmp_2 = null
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfIsRouteInsured)
          }
          // The flag is stored as an integer and any nonzero value counts as true, so 1 or 2 give
          // true and 0 gives false. A NULL column stays null rather than becoming false.
          _tmpIsRouteInsured = _tmp_2?.let { _tmp_2 != 0 }
          val _tmpEmailAccountId: String?
          if (cursor.isNull(_cursorIndexOfEmailAccountId)) {
            _tmpEmailAccountId = null
          } else {
            _tmpEmailAccountId = cursor.getString(_cursorIndexOfEmailAccountId)
          }
          val _tmpItems: List<Item>
          val _tmp_3: String?
          _tmp_3 = cursor.getString(_cursorIndexOfItems)
          // The items column is handed to the converter with no isNull check, so the converter
          // gets null when the column is NULL. The same holds for shipping_details, sharedBy and
          // piercedShippingDetails.
          _tmpItems = DatabaseConverters.toItemList(_tmp_3)
          val _tmpShipping_details: ShippingDetails
          val _tmp_4: String?
          _tmp_4 = cursor.getString(_cursorIndexOfShippingDetails)
          _tmpShipping_details = DatabaseConverters.toShippingDetails(_tmp_4)
          val _tmpIsShared: Boolean?
          val _tmp_5: Int?
          if (cursor.isNull(_cursorIndexOfIsShared)) {
            _tmp_5 = null
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfIsShared)
          }
          _tmpIsShared = _tmp_5?.let { _tmp_5 != 0 }
          val _tmpSharedBy: SharedBy?
          val _tmp_6: String?
          _tmp_6 = cursor.getString(_cursorIndexOfSharedBy)
          _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_6)
          val _tmpPermissions: List<OrderPermissions>
          val _tmp_7: String?
          _tmp_7 = cursor.getString(_cursorIndexOfPermissions)
          // If the converter returns null for permissions, this also throws and fails the page.
          val _tmp_8: List<OrderPermissions>? = DatabaseConverters.toOrderPermissions(_tmp_7)
          if (_tmp_8 == null) {
            error("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
          } else {
            _tmpPermissions = _tmp_8
          }
          val _tmpSource: NetworkOrderSource?
          val _tmp_9: String?
          if (cursor.isNull(_cursorIndexOfSource)) {
            _tmp_9 = null
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfSource)
          }
          // A NULL column gives a null source. Otherwise, the OrderDao_Impl helper maps the string
          // to the enum value.
          _tmpSource = if (_tmp_9 == null) null else OrderDao_Impl.__NetworkOrderSource_stringToEnum(_tmp_9)
          val _tmpStatus: NetworkOrderStatus?
          val _tmp_10: String?
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_10 = null
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfStatus)
          }
          _tmpStatus = if (_tmp_10 == null) null else OrderDao_Impl.__NetworkOrderStatus_stringToEnum(_tmp_10)
          val _tmpProjectType: String?
          if (cursor.isNull(_cursorIndexOfProjectType)) {
            _tmpProjectType = null
          } else {
            _tmpProjectType = cursor.getString(_cursorIndexOfProjectType)
          }
          val _tmpEligibleForAppProtect: Boolean?
          val _tmp_11: Int?
          if (cursor.isNull(_cursorIndexOfEligibleForAppProtect)) {
            _tmp_11 = null
          } else {
            _tmp_11 = cursor.getInt(_cursorIndexOfEligibleForAppProtect)
          }
          _tmpEligibleForAppProtect = _tmp_11?.let { _tmp_11 != 0 }
          val _tmpShowRecommendations: Boolean?
          val _tmp_12: Int?
          if (cursor.isNull(_cursorIndexOfShowRecommendations)) {
            _tmp_12 = null
          } else {
            _tmp_12 = cursor.getInt(_cursorIndexOfShowRecommendations)
          }
          _tmpShowRecommendations = _tmp_12?.let { _tmp_12 != 0 }
          val _tmp_13: String?
          if (cursor.isNull(_cursorIndexOfClaims)) {
            _tmp_13 = null
          } else {
            _tmp_13 = cursor.getString(_cursorIndexOfClaims)
          }
          // The claims JSON may be null here, and the converter decides what a null value
          // produces.
          val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_13)
          val _tmpIsMapOrder: Boolean
          val _tmp_14: Int
          // Unlike the nullable flags above, this flag and the other non-null flags below are read
          // with no isNull check.
          _tmp_14 = cursor.getInt(_cursorIndexOfIsMapOrder)
          _tmpIsMapOrder = _tmp_14 != 0
          val _tmpIsSnoozed: Boolean
          val _tmp_15: Int
          _tmp_15 = cursor.getInt(_cursorIndexOfIsSnoozed)
          _tmpIsSnoozed = _tmp_15 != 0
          val _tmpIsRated: Boolean
          val _tmp_16: Int
          _tmp_16 = cursor.getInt(_cursorIndexOfIsRated)
          _tmpIsRated = _tmp_16 != 0
          val _tmpLastPiercedAt: Date?
          val _tmp_17: Long?
          if (cursor.isNull(_cursorIndexOfLastPiercedAt)) {
            _tmp_17 = null
          } else {
            _tmp_17 = cursor.getLong(_cursorIndexOfLastPiercedAt)
          }
          // The same rule applies to last_pierced_at. Although the field type allows null, a null
          // value here throws and the page fails to load.
          val _tmp_18: Date? = DateDatabaseConverter.toDate(_tmp_17)
          if (_tmp_18 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLastPiercedAt = _tmp_18
          }
          val _tmpShowOnOrderHistory: Boolean
          val _tmp_19: Int
          _tmp_19 = cursor.getInt(_cursorIndexOfShowOnOrderHistory)
          _tmpShowOnOrderHistory = _tmp_19 != 0
          val _tmpIsEngageCellOpen: Boolean
          val _tmp_20: Int
          _tmp_20 = cursor.getInt(_cursorIndexOfIsEngageCellOpen)
          _tmpIsEngageCellOpen = _tmp_20 != 0
          val _tmpHasSignedOutPiercer: Boolean
          val _tmp_21: Int
          _tmp_21 = cursor.getInt(_cursorIndexOfHasSignedOutPiercer)
          _tmpHasSignedOutPiercer = _tmp_21 != 0
          val _tmpPiercedShippingDetails: ShippingDetails
          val _tmp_22: String?
          _tmp_22 = cursor.getString(_cursorIndexOfPiercedShippingDetails)
          _tmpPiercedShippingDetails = DatabaseConverters.toShippingDetails(_tmp_22)
          val _tmpEligibleForCleanupToast: Boolean
          val _tmp_23: Int
          _tmp_23 = cursor.getInt(_cursorIndexOfEligibleForCleanupToast)
          _tmpEligibleForCleanupToast = _tmp_23 != 0
          val _tmpNickname: String?
          if (cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = cursor.getString(_cursorIndexOfNickname)
          }
          // The arguments are positional, so their order must follow the Order constructor
          // exactly. Adding or moving a column means updating both the index lookups above and
          // this call.
          val _tmpOrder: Order = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShipping_details,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
          val _tmpShipmentTable: ArrayList<Shipment>?
          val _tmpKey_5: String
          _tmpKey_5 = cursor.getString(_cursorIndexOfId)
          // Shipments and products come back as the list seeded in the first pass, so an order
          // with no related rows gets an empty list, not null.
          _tmpShipmentTable = _collectionShipmentTable.get(_tmpKey_5)
          val _tmpMerchantTable: Merchant?
          val _tmpKey_6: String
          _tmpKey_6 = cursor.getString(_cursorIndexOfMerchantId)
          // The merchant is looked up by the row's merchantId, while every other relation is
          // looked up by the order id.
          _tmpMerchantTable = _collectionMerchantTable.get(_tmpKey_6)
          val _tmpProducts: ArrayList<Product>?
          val _tmpKey_7: String
          _tmpKey_7 = cursor.getString(_cursorIndexOfId)
          _tmpProducts = _collectionProducts.get(_tmpKey_7)
          val _tmpRecommendationData: RecommendationData?
          val _tmpKey_8: String
          _tmpKey_8 = cursor.getString(_cursorIndexOfId)
          _tmpRecommendationData = _collectionRecommendationData.get(_tmpKey_8)
          val _tmpPiercerPostPurchaseProtectRecord: PostPurchaseProtectRecord?
          val _tmpKey_9: String
          _tmpKey_9 = cursor.getString(_cursorIndexOfId)
          _tmpPiercerPostPurchaseProtectRecord = _collectionPiercerPostPurchaseProtectRecord.get(_tmpKey_9)
          // Relations are attached from the shared maps, so OrderInfo objects for rows with the
          // same key hold the same list or object.
          _item = OrderInfo(_tmpOrder,_tmpShipmentTable,_tmpMerchantTable,_tmpProducts,_tmpRecommendationData,_tmpPiercerPostPurchaseProtectRecord)
          _result.add(_item)
        }
        return _result
      }
    }
