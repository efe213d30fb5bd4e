package com.soltezo.app.database.db

import android.database.Cursor

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow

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
 * Pages OrderInfo rows through Room's LIMIT/OFFSET paging. The tables passed in are observed, and
 * a change to any of them invalidates this source, so relation tables must be listed too for their
 * changes to show.
 */
class OrderInfoPagingSource(
    private val orderDao: OrderDao_Impl,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<OrderInfo>(sourceQuery, db, *tables) {

    /**
     * Works in two passes over the same cursor. The first pass collects relation keys, and the
     * second builds one OrderInfo per row from the column values and the prefetched relations.
     */
    override fun convertRows(cursor: Cursor): List<OrderInfo> {
        // Column indices are resolved once by name rather than per row. A query missing any of
        // these columns throws here before any row is read.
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
        val _cursorIndexOfIsAppEligible = getColumnIndexOrThrow(cursor, "eligibleForAppProtect")
        val _cursorIndexOfShowRecommendations = getColumnIndexOrThrow(cursor, "show_recommendations")
        val _cursorIndexOfClaims = getColumnIndexOrThrow(cursor, "claims")
        val _cursorIndexOfIsMapOrder = getColumnIndexOrThrow(cursor, "is_map_order")
        val _cursorIndexOfIsSnoozed = getColumnIndexOrThrow(cursor, "is_snoozed")
        val _cursorIndexOfIsRated = getColumnIndexOrThrow(cursor, "is_rated")
        val _cursorIndexOfLastPiercedAt = getColumnIndexOrThrow(cursor, "last_pierced_at")
        val _cursorIndexOfShowOnOrderHistory = getColumnIndexOrThrow(cursor, "show_on_order_history")
        val _cursorIndexOfIsEngageCellOpen = getColumnIndexOrThrow(cursor, "is_engage_cell_open")
        val _cursorIndexOfHasSignedPiercerBeforeTest = getColumnIndexOrThrow(cursor, "has_signed_out_piercer")
        val _cursorIndexOfPiercedShippingDetails = getColumnIndexOrThrow(cursor, "piercedShippingDetails")
        val _cursorIndexOfIsEligibleForCleanupToast = getColumnIndexOrThrow(cursor, "eligible_for_cleanup_toast")
        val _cursorIndexOfNickname = getColumnIndexOrThrow(cursor, "nickname")
        // Shipments, products, recommendation data and post-purchase records are keyed by order
        // id. Merchants are keyed by merchantId, so orders sharing a merchant share one entry.
        val _collectionShipment = ArrayMap<String, ArrayList<Shipment>>()
        val _collectionMerchant = ArrayMap<String, Merchant?>()
        val _collectionProducts = ArrayMap<String, ArrayList<Product>>()
        val _collectionRecommendationData = ArrayMap<String, RecommendationData?>()
        val _collectionPostPurchaseProtectRecord = ArrayMap<String, PostPurchaseProtectRecord?>()
        // Collect the relation keys of all rows so related entities can be loaded in bulk
        while (cursor.moveToNext()) {
            val _tmpKey: String
            _tmpKey = cursor.getString(_cursorIndexOfId)
            // The guard keeps one list per order id even if the same id appears on several rows of
            // the page.
            if (!_collectionShipment.containsKey(_tmpKey)) {
                _collectionShipment.put(_tmpKey, ArrayList())
            }
            val _tmpKey_1: String
            _tmpKey_1 = cursor.getString(_cursorIndexOfMerchantId)
            // Null is only a placeholder marking the key to fetch. It stays null if the fetch
            // stores no merchant for this id.
            _collectionMerchant.put(_tmpKey_1, null)
            val _tmpKey_2: String
            _tmpKey_2 = cursor.getString(_cursorIndexOfId)
            if (!_collectionProducts.containsKey(_tmpKey_2)) {
                _collectionProducts.put(_tmpKey_2, ArrayList())
            }
            val _tmpKey_3: String
            _tmpKey_3 = cursor.getString(_cursorIndexOfId)
            _collectionRecommendationData.put(_tmpKey_3, null)
            val _tmpKey_4: String
            _tmpKey_4 = cursor.getString(_cursorIndexOfId)
            _collectionPostPurchaseProtectRecord.put(_tmpKey_4, null)
        }
        // Rewinds to before the first row so the second pass starts at row 0. Without it the
        // cursor is left past the last row, the loop below never runs, and the page comes back
        // empty.
        cursor.moveToPosition(-1)
        // Each fetch fills its map in place with one query for all keys on this page, instead of
        // one query per row. The maps must be complete before the second pass reads them.
        orderDao.`__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment`(_collectionShipment)
        orderDao.`__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant`(_collectionMerchant)
        orderDao.`__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct`(_collectionProducts)
        orderDao.`__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData`(_collectionRecommendationData)
        orderDao.`__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord`(_collectionPostPurchaseProtectRecord)

        // Sized to the number of rows in this page, since exactly one OrderInfo is added per row.
        val _result = ArrayList<OrderInfo>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: OrderInfo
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
            val _tmpOrderDate: Date?
            _tmpOrderDate = DateDatabaseConverter.toDate(_tmp)
            // A NULL orderDate, or one the converter turns into null, throws here. That fails the
            // whole page, not just this row.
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
            // Nullable flags keep three states: NULL stays null, 0 is false, and any other value
            // is true (2 gives true).
            _tmpIsRouteInsured = _tmp_1?.let { it != 0 }
            val _tmpEmailAccountId: String?
            if (cursor.isNull(_cursorIndexOfEmailAccountId)) {
                _tmpEmailAccountId = null
            } else {
                _tmpEmailAccountId = cursor.getString(_cursorIndexOfEmailAccountId)
            }
            val _tmpItems: List<Item>
            val _tmp_2: String
            // items, shipping_details, sharedBy, permissions and piercedShippingDetails are read
            // with getString and no null check. The converters therefore receive whatever the
            // column holds.
            _tmp_2 = cursor.getString(_cursorIndexOfItems)
            _tmpItems = DatabaseConverters.toItemList(_tmp_2)
            val _tmpShippingDetails: ShippingDetails
            val _tmp_3: String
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
            val _tmp_5: String
            _tmp_5 = cursor.getString(_cursorIndexOfSharedBy)
            _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
            val _tmpPermissions: List<OrderPermissions>?
            val _tmp_6: String
            _tmp_6 = cursor.getString(_cursorIndexOfPermissions)
            _tmpPermissions = DatabaseConverters.toOrderPermissions(_tmp_6)
            // Permissions must convert to a non-null list. Otherwise the page load fails with
            // IllegalStateException.
            if (_tmpPermissions == null) {
                throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
            }
            val _tmpSource: NetworkOrderSource?
            if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null
            } else {
                _tmpSource = OrderDao_Impl.__NetworkOrderSource_stringToEnum(cursor.getString(_cursorIndexOfSource))
            }
            val _tmpStatus: NetworkOrderStatus?
            if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
            } else {
                _tmpStatus = OrderDao_Impl.__NetworkOrderStatus_stringToEnum(cursor.getString(_cursorIndexOfStatus))
            }
            val _tmpProjectType: String?
            if (cursor.isNull(_cursorIndexOfProjectType)) {
                _tmpProjectType = null
            } else {
                _tmpProjectType = cursor.getString(_cursorIndexOfProjectType)
            }
            val _tmpIsAppEligibleForPurchaseProtect: Boolean?
            val _tmp_9: Int?
            if (cursor.isNull(_cursorIndexOfIsAppEligible)) {
                _tmp_9 = null
            } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfIsAppEligible)
            }
            val _tmp_10: Boolean?
            _tmp_10 = if (_tmp_9 == null) {
                null
            } else {
                _tmp_9 != 0
            }
            _tmpIsAppEligibleForPurchaseProtect = _tmp_10
            val _tmpShowRecommendations: Boolean?
            val _tmp_11: Int?
            if (cursor.isNull(_cursorIndexOfShowRecommendations)) {
                _tmp_11 = null
            } else {
                _tmp_11 = cursor.getInt(_cursorIndexOfShowRecommendations)
            }
            val _tmp_12: Boolean?
            _tmp_12 = if (_tmp_11 == null) {
                null
            } else {
                _tmp_11 != 0
            }
            _tmpShowRecommendations = _tmp_12
            val _tmp_13: String?
            if (cursor.isNull(_cursorIndexOfClaims)) {
                _tmp_13 = null
            } else {
                _tmp_13 = cursor.getString(_cursorIndexOfClaims)
            }
            // The claims value may be null here and is passed to the converter as is.
            val _tmpClaim = ClaimInfoConverter.fromJsonToClaim(_tmp_13)
            val _tmpIsMapOrder: Boolean
            val _tmp_14: Int
            // Non-nullable flags are read without an isNull check, so these columns are expected
            // never to hold NULL.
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
            _tmpLastPiercedAt = DateDatabaseConverter.toDate(_tmp_17)
            // last_pierced_at is treated as required, the same way as orderDate. A NULL here also
            // fails the whole page.
            if (_tmpLastPiercedAt == null) {
                throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpShowOnOrderHistory: Boolean
            val _tmp_18: Int
            _tmp_18 = cursor.getInt(_cursorIndexOfShowOnOrderHistory)
            _tmpShowOnOrderHistory = _tmp_18 != 0
            val _tmpIsEngageCellOpen: Boolean
            val _tmp_19: Int
            _tmp_19 = cursor.getInt(_cursorIndexOfIsEngageCellOpen)
            _tmpIsEngageCellOpen = _tmp_19 != 0
            val _tmpHasSignedPiercerBeforeTest: Boolean
            val _tmp_20: Int
            _tmp_20 = cursor.getInt(_cursorIndexOfHasSignedPiercerBeforeTest)
            _tmpHasSignedPiercerBeforeTest = _tmp_20 != 0
            val _tmpPiercedShippingDetails: ShippingDetails
            val _tmp_21: String
            _tmp_21 = cursor.getString(_cursorIndexOfPiercedShippingDetails)
            _tmpPiercedShippingDetails = DatabaseConverters.toShippingDetails(_tmp_21)
            val _tmpIsEligibleForCleanupToast: Boolean
            val _tmp_22: Int
            _tmp_22 = cursor.getInt(_cursorIndexOfIsEligibleForCleanupToast)
            _tmpIsEligibleForCleanupToast = _tmp_22 != 0
            val _tmpNickname: String?
            if (cursor.isNull(_cursorIndexOfNickname)) {
                _tmpNickname = null
            } else {
                _tmpNickname = cursor.getString(_cursorIndexOfNickname)
            }
            _tmpOrder = Order(_tmpId,
                    _tmpRouteOrderNumber,
                    _tmpOrderNumber,
                    _tmpOrderDate,
                    _tmpMerchantId,
                    _tmpIsRouteInsured,
                    _tmpEmailAccountId,
                    _tmpItems,
                    _tmpShippingDetails,
                    _tmpIsShared,
                    _tmpSharedBy,
                    _tmpPermissions,
                    _tmpSource,
                    _tmpStatus,
                    _tmpProjectType,
                    _tmpIsAppEligibleForPurchaseProtect,
                    _tmpShowRecommendations,
                    _tmpClaim,
                    _tmpIsMapOrder,
                    _tmpIsSnoozed,
                    _tmpIsRated,
                    _tmpLastPiercedAt,
                    _tmpShowOnOrderHistory,
                    _tmpIsEngageCellOpen,
                    _tmpHasSignedPiercerBeforeTest,
                    _tmpPiercedShippingDetails,
                    _tmpIsEligibleForCleanupToast,
                    _tmpNickname)
            val _tmpShipmentCollection_1: ArrayList<Shipment>?
            val _tmpKey_5: String
            _tmpKey_5 = cursor.getString(_cursorIndexOfId)
            // Every order id was put in the map during the first pass, so the lookup finds its
            // entry. The list holds whatever the shipment fetch added, possibly none.
            _tmpShipmentCollection_1 = _collectionShipment[_tmpKey_5]
            val _tmpMerchantCollection_1: Merchant?
            val _tmpKey_6: String
            _tmpKey_6 = cursor.getString(_cursorIndexOfMerchantId)
            // The lookup uses merchantId to match how the map was keyed in the first pass. Using
            // the order id here would never match.
            _tmpMerchantCollection_1 = _collectionMerchant[_tmpKey_6]
            val _tmpProductsCollection_1: ArrayList<Product>?
            val _tmpKey_7: String
            _tmpKey_7 = cursor.getString(_cursorIndexOfId)
            _tmpProductsCollection_1 = _collectionProducts[_tmpKey_7]
            val _tmpRecommendationDataCollection_1: RecommendationData?
            val _tmpKey_8: String
            _tmpKey_8 = cursor.getString(_cursorIndexOfId)
            _tmpRecommendationDataCollection_1 = _collectionRecommendationData[_tmpKey_8]
            val _tmpPostPurchaseProtectRecordCollection_1: PostPurchaseProtectRecord?
            val _tmpKey_9: String
            _tmpKey_9 = cursor.getString(_cursorIndexOfId)
            _tmpPostPurchaseProtectRecordCollection_1 = _collectionPostPurchaseProtectRecord[_tmpKey_9]
            // Relation values come from the shared maps. Rows with the same key receive the same
            // list or object instance.
            _item = OrderInfo(_tmpOrder,
                    _tmpShipmentCollection_1,
                    _tmpMerchantCollection_1,
                    _tmpProductsCollection_1,
                    _tmpRecommendationDataCollection_1,
                    _tmpPostPurchaseProtectRecordCollection_1)
            _result.add(_item)
        }
        return _result
    }
}
