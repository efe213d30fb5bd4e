package com.soltezo.app.database.db

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.RecommendationData
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.tracker.model.order.OrderPermissions
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.tracker.model.order.ShippingDetails
import java.util.ArrayList
import java.util.Date

/**
 * Paging source that turns each page of order rows into OrderInfo values, loading shipments,
 * merchant, products, recommendation data and protect record for all rows of the page at once
 * through orderDao.
 */
class OrderInfoPagingSource(
    val orderDao: OrderDao_Impl,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase, vararg tables: String
) : LimitOffsetPagingSource<OrderInfo>(sourceQuery, db, *tables) {
    /**
     * Reads the cursor twice. The first pass collects relation keys, then the relations are
     * fetched, then the second pass builds one OrderInfo per row. Returns an empty list when the
     * cursor has no rows.
     */
    public override fun convertRows(cursor: Cursor): MutableList<OrderInfo> {
        // Each lookup throws if the query does not project the named column, so the page query
        // must select every column listed here.
        val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfRouteOrderNumber: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "routeOrderNumber")
        val _cursorIndexOfOrderNumber: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "orderNumber")
        val _cursorIndexOfOrderDate: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "orderDate")
        val _cursorIndexOfMerchantId: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "merchantId")
        val _cursorIndexOfIsRouteInsured: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "isRouteInsured")
        val _cursorIndexOfEmailAccountId: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "emailAccountId")
        val _cursorIndexOfItems: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "items")
        val _cursorIndexOfShippingDetails: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "shipping_details")
        val _cursorIndexOfIsShared: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "isShared")
        val _cursorIndexOfSharedBy: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "sharedBy")
        val _cursorIndexOfPermissions: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "permissions")
        val _cursorIndexOfSource: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "source")
        val _cursorIndexOfStatus: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfProjectType: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "projectType")
        val _cursorIndexOfEligibleForAppProtect: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "eligibleForAppProtect")
        val _cursorIndexOfShowRecommendations: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "show_recommendations")
        val _cursorIndexOfClaims: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "claims")
        val _cursorIndexOfIsMapOrder: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "is_map_order")
        val _cursorIndexOfIsSnoozed: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "is_snoozed")
        val _cursorIndexOfIsRated: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "is_rated")
        val _cursorIndexOfLastPiercedAt: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "last_pierced_at")
        val _cursorIndexOfShowOnOrderHistory: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "show_on_order_history")
        val _cursorIndexOfIsEngageCellOpen: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "is_engage_cell_open")
        val _cursorIndexOfHasSignedOutPiercer: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "has_signed_out_piercer")
        val _cursorIndexOfPiercedShippingDetails: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "piercedShippingDetails")
        val _cursorIndexOfEligibleForCleanupToast: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "eligible_for_cleanup_toast")
        val _cursorIndexOfNickname: Int = androidx.room.util.getColumnIndexOrThrow(cursor, "nickname")
        // Shipments, products, recommendations and protect records are keyed by order id. Merchant
        // is keyed by merchantId, so orders sharing a merchant share one entry.
        val _collectionShipments: ArrayMap<String, ArrayList<Shipment>> = ArrayMap()
        val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap()
        val _collectionProducts: ArrayMap<String, ArrayList<Product>> = ArrayMap()
        val _collectionRecommendations: ArrayMap<String, RecommendationData?> = ArrayMap()
        val _collectionProtectRecords: ArrayMap<String, PostPurchaseProtectRecord?> = ArrayMap()
        // First pass only gathers keys; no Order is built here.
        while (cursor.moveToNext()) {
            val _tmpKey: String
            _tmpKey = cursor.getString(_cursorIndexOfId)
            // The containsKey check keeps a single entry per key, so duplicate ids across rows
            // collapse into one lookup.
            if (!_collectionShipments.containsKey(_tmpKey)) {
                _collectionShipments.put(_tmpKey, ArrayList())
            }
            val _tmpKey_1: String
            _tmpKey_1 = cursor.getString(_cursorIndexOfMerchantId)
            // Starts as null; the second pass reads whatever value this key holds after the
            // merchant fetch.
            if (!_collectionMerchant.containsKey(_tmpKey_1)) {
                _collectionMerchant.put(_tmpKey_1, null)
            }
            val _tmpKey_2: String
            _tmpKey_2 = cursor.getString(_cursorIndexOfId)
            if (!_collectionProducts.containsKey(_tmpKey_2)) {
                _collectionProducts.put(_tmpKey_2, ArrayList())
            }
            val _tmpKey_3: String
            _tmpKey_3 = cursor.getString(_cursorIndexOfId)
            if (!_collectionRecommendations.containsKey(_tmpKey_3)) {
                _collectionRecommendations.put(_tmpKey_3, null)
            }
            val _tmpKey_4: String
            _tmpKey_4 = cursor.getString(_cursorIndexOfId)
            if (!_collectionProtectRecords.containsKey(_tmpKey_4)) {
                _collectionProtectRecords.put(_tmpKey_4, null)
            }
        }
        // Rewinds to before the first row; without it the second loop would start at the end and
        // return an empty list.
        cursor.moveToPosition(-1)
        // These calls receive the key maps, and the second pass reads relation values only from
        // these maps, so they must run before it.
        orderDao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipments)
        orderDao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
        orderDao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
        orderDao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendations)
        orderDao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionProtectRecords)
        // Presized to the row count, since exactly one OrderInfo is added per row.
        val _result: MutableList<OrderInfo> = ArrayList(cursor.count)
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
            val _tmpOrderDate: Date
            val _tmp: Long?
            if (cursor.isNull(_cursorIndexOfOrderDate)) {
                _tmp = null
            } else {
                _tmp = cursor.getLong(_cursorIndexOfOrderDate)
            }
            // A NULL orderDate, or one the converter maps to null, aborts the whole page with
            // IllegalStateException.
            val _tmpConvertedOrderDate: Date? = DateDatabaseConverter.toDate(_tmp)
            if (_tmpConvertedOrderDate == null) {
                throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
                _tmpOrderDate = _tmpConvertedOrderDate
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
            // NULL stays null; any nonzero value is true, so 2 becomes true and 0 becomes false.
            _tmpIsRouteInsured = _tmp_1?.let { it != 0 }
            val _tmpEmailAccountId: String?
            if (cursor.isNull(_cursorIndexOfEmailAccountId)) {
                _tmpEmailAccountId = null
            } else {
                _tmpEmailAccountId = cursor.getString(_cursorIndexOfEmailAccountId)
            }
            val _tmpItems: List<Item>
            // Stored as text and decoded by DatabaseConverters; the column is read with no NULL
            // check.
            _tmpItems = DatabaseConverters.toItemList(cursor.getString(_cursorIndexOfItems))
            val _tmpShippingDetails: ShippingDetails
            _tmpShippingDetails = DatabaseConverters.toShippingDetails(cursor.getString(_cursorIndexOfShippingDetails))
            val _tmpIsShared: Boolean?
            val _tmp_2: Int?
            if (cursor.isNull(_cursorIndexOfIsShared)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsShared)
            }
            _tmpIsShared = _tmp_2?.let { it != 0 }
            val _tmpSharedBy: SharedBy
            _tmpSharedBy = DatabaseConverters.toSharedBy(cursor.getString(_cursorIndexOfSharedBy))
            val _tmpPermissions: List<OrderPermissions>
            // The page fails if the permissions text converts to null.
            val _tmpConvertedPermissions: List<OrderPermissions>? = DatabaseConverters.toOrderPermissions(cursor.getString(_cursorIndexOfPermissions))
            if (_tmpConvertedPermissions == null) {
                throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
            } else {
                _tmpPermissions = _tmpConvertedPermissions
            }
            val _tmpSource: NetworkOrderSource?
            if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null
            } else {
                val _tmp_3: String
                _tmp_3 = cursor.getString(_cursorIndexOfSource)
                // A non-NULL source string is mapped to the enum through OrderDao_Impl; only a SQL
                // NULL yields a null source.
                _tmpSource = OrderDao_Impl.__NetworkOrderSource_stringToEnum(_tmp_3)
            }
            val _tmpStatus: NetworkOrderStatus?
            if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
            } else {
                val _tmp_4: String
                _tmp_4 = cursor.getString(_cursorIndexOfStatus)
                _tmpStatus = OrderDao_Impl.__NetworkOrderStatus_stringToEnum(_tmp_4)
            }
            val _tmpProjectType: String?
            if (cursor.isNull(_cursorIndexOfProjectType)) {
                _tmpProjectType = null
            } else {
                _tmpProjectType = cursor.getString(_cursorIndexOfProjectType)
            }
            val _tmpEligibleForAppProtect: Boolean?
            val _tmp_5: Int?
            if (cursor.isNull(_cursorIndexOfEligibleForAppProtect)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getInt(_cursorIndexOfEligibleForAppProtect)
            }
            _tmpEligibleForAppProtect = _tmp_5?.let { it != 0 }
            val _tmpShowRecommendations: Boolean?
            val _tmp_6: Int?
            if (cursor.isNull(_cursorIndexOfShowRecommendations)) {
                _tmp_6 = null
            } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfShowRecommendations)
            }
            _tmpShowRecommendations = _tmp_6?.let { it != 0 }
            val _tmp_7: String?
            if (cursor.isNull(_cursorIndexOfClaims)) {
                _tmp_7 = null
            } else {
                _tmp_7 = cursor.getString(_cursorIndexOfClaims)
            }
            // Claims text, possibly null, is decoded by the DAO's claim converter.
            val _tmpClaims = orderDao.__claimInfoConverter.fromJsonToClaim(_tmp_7)
            val _tmpIsMapOrder: Boolean
            val _tmp_8: Int
            // This flag and the ones after it are non-nullable Booleans and are read with no NULL
            // check; only a value of 0 gives false.
            _tmp_8 = cursor.getInt(_cursorIndexOfIsMapOrder)
            _tmpIsMapOrder = _tmp_8 != 0
            val _tmpIsSnoozed: Boolean
            val _tmp_9: Int
            _tmp_9 = cursor.getInt(_cursorIndexOfIsSnoozed)
            _tmpIsSnoozed = _tmp_9 != 0
            val _tmpIsRated: Boolean
            val _tmp_10: Int
            _tmp_10 = cursor.getInt(_cursorIndexOfIsRated)
            _tmpIsRated = _tmp_10 != 0
            val _tmpLastPiercedAt: Date
            val _tmp_11: Long?
            if (cursor.isNull(_cursorIndexOfLastPiercedAt)) {
                _tmp_11 = null
            } else {
                _tmp_11 = cursor.getLong(_cursorIndexOfLastPiercedAt)
            }
            // last_pierced_at follows the same rule as orderDate: a null result throws
            // IllegalStateException and the page fails.
            val _tmpConvertedLastPiercedAt: Date? = DateDatabaseConverter.toDate(_tmp_11)
            if (_tmpConvertedLastPiercedAt == null) {
                throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
                _tmpLastPiercedAt = _tmpConvertedLastPiercedAt
            }
            val _tmpShowOnOrderHistory: Boolean
            val _tmp_12: Int
            _tmp_12 = cursor.getInt(_cursorIndexOfShowOnOrderHistory)
            _tmpShowOnOrderHistory = _tmp_12 != 0
            val _tmpIsEngageCellOpen: Boolean
            val _tmp_13: Int
            _tmp_13 = cursor.getInt(_cursorIndexOfIsEngageCellOpen)
            _tmpIsEngageCellOpen = _tmp_13 != 0
            val _tmpHasSignedOutPiercer: Boolean
            val _tmp_14: Int
            _tmp_14 = cursor.getInt(_cursorIndexOfHasSignedOutPiercer)
            _tmpHasSignedOutPiercer = _tmp_14 != 0
            val _tmpPiercedShippingDetails: ShippingDetails
            _tmpPiercedShippingDetails = DatabaseConverters.toShippingDetails(cursor.getString(_cursorIndexOfPiercedShippingDetails))
            val _tmpEligibleForCleanupToast: Boolean
            val _tmp_15: Int
            _tmp_15 = cursor.getInt(_cursorIndexOfEligibleForCleanupToast)
            _tmpEligibleForCleanupToast = _tmp_15 != 0
            val _tmpNickname: String?
            if (cursor.isNull(_cursorIndexOfNickname)) {
                _tmpNickname = null
            } else {
                _tmpNickname = cursor.getString(_cursorIndexOfNickname)
            }
            _tmpOrder = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
            val _tmpShipmentsCollection: ArrayList<Shipment>
            val _tmpKey_5: String
            _tmpKey_5 = cursor.getString(_cursorIndexOfId)
            // getValue throws if the key is absent. Every id read here was inserted in the first
            // pass over the same cursor, so the lookup finds it.
            _tmpShipmentsCollection = _collectionShipments.getValue(_tmpKey_5)
            val _tmpMerchantCollection: Merchant?
            val _tmpKey_6: String
            _tmpKey_6 = cursor.getString(_cursorIndexOfMerchantId)
            // The key exists even when no merchant was filled in, so getValue returns null rather
            // than throwing.
            _tmpMerchantCollection = _collectionMerchant.getValue(_tmpKey_6)
            val _tmpProductsCollection: ArrayList<Product>
            val _tmpKey_7: String
            _tmpKey_7 = cursor.getString(_cursorIndexOfId)
            _tmpProductsCollection = _collectionProducts.getValue(_tmpKey_7)
            val _tmpRecommendationDataCollection: RecommendationData?
            val _tmpKey_8: String
            _tmpKey_8 = cursor.getString(_cursorIndexOfId)
            _tmpRecommendationDataCollection = _collectionRecommendations.getValue(_tmpKey_8)
            val _tmpProtectRecordCollection: PostPurchaseProtectRecord?
            val _tmpKey_9: String
            _tmpKey_9 = cursor.getString(_cursorIndexOfId)
            _tmpProtectRecordCollection = _collectionProtectRecords.getValue(_tmpKey_9)
            val _item: OrderInfo
            // Order fields plus the five relation values make up one OrderInfo. Rows with the same
            // order id receive the same shipment and product list instances.
            _item = OrderInfo(_tmpOrder,_tmpShipmentsCollection,_tmpMerchantCollection,_tmpProductsCollection,_tmpRecommendationDataCollection,_tmpProtectRecordCollection)
            _result.add(_item)
        }
        return _result
    }
}
