package com.soltezo.app.database.db

import androidx.collection.ArrayMap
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
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable

/**
 * Loads orders together with their shipments, merchant, products, recommendation data and protect
 * record in one transaction. It uses two passes over a single cursor plus one bulk fetch per
 * relation.
 */
class OrderInfoQueryCallable(
    private val dao: OrderDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<OrderInfo>> {
    override fun call(): List<OrderInfo> {
        val database = dao.__db
        // The transaction keeps the order rows and the five relation lookups on one consistent
        // view of the database, so no relation is read after the rows it belongs to have changed.
        database.beginTransaction()
        try {
            val _cursorImpl = DBUtil.query(database, statement, true)
            try {
                // Each column lookup throws IllegalArgumentException if the query does not select
                // that name. The SQL must therefore return every column listed here, including the
                // snake_case ones.
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "id")
                val _cursorIndexOfRouteOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "routeOrderNumber")
                val _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "orderNumber")
                val _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "orderDate")
                val _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "merchantId")
                val _cursorIndexOfIsRouteInsured = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "isRouteInsured")
                val _cursorIndexOfEmailAccountId = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "emailAccountId")
                val _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "items")
                val _cursorIndexOfShippingDetails = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "shipping_details")
                val _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "isShared")
                val _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "sharedBy")
                val _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "permissions")
                val _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "source")
                val _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "status")
                val _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "projectType")
                val _cursorIndexOfEligibleForAppProtect = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "eligibleForAppProtect")
                val _cursorIndexOfShowRecommendations = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "show_recommendations")
                val _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "claims")
                val _cursorIndexOfIsMapOrder = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "is_map_order")
                val _cursorIndexOfIsSnoozed = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "is_snoozed")
                val _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "is_rated")
                val _cursorIndexOfLastPiercedAt = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "last_pierced_at")
                val _cursorIndexOfShowOnOrderHistory = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "show_on_order_history")
                val _cursorIndexOfIsEngageCellOpen = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "is_engage_cell_open")
                val _cursorIndexOfHasSignedOutPiercer = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "has_signed_out_piercer")
                val _cursorIndexOfPiercedShippingDetails = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "piercedShippingDetails")
                val _cursorIndexOfEligibleForCleanupToast = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "eligible_for_cleanup_toast")
                val _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursorImpl, "nickname")
                // Shipments, products, recommendation data and protect records are keyed by order
                // id, while merchants are keyed by merchantId.
                val _collectionShipments: ArrayMap<String, ArrayList<Shipment>> = ArrayMap()
                val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap()
                val _collectionProducts: ArrayMap<String, ArrayList<Product>> = ArrayMap()
                val _collectionRecommendationData: ArrayMap<String, RecommendationData?> = ArrayMap()
                val _collectionPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> = ArrayMap()
                // First pass collects the relation keys so the related rows can be fetched in bulk
                while (_cursorImpl.moveToNext()) {
                    val _tmpKey: String
                    // id and merchantId are read without an isNull check, so these columns must
                    // never hold NULL.
                    _tmpKey = _cursorImpl.getString(_cursorIndexOfId)
                    // The guard keeps one list per order id even when the same id appears on
                    // several rows. An order with no shipments still gets an empty list rather
                    // than null.
                    if (!_collectionShipments.containsKey(_tmpKey)) {
                        _collectionShipments.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1: String
                    _tmpKey_1 = _cursorImpl.getString(_cursorIndexOfMerchantId)
                    // Single relations start as null placeholders, and the fetch replaces those it
                    // finds. Rows that share a merchantId collapse to one key, so that merchant is
                    // fetched once.
                    _collectionMerchant.put(_tmpKey_1, null)
                    val _tmpKey_2: String
                    _tmpKey_2 = _cursorImpl.getString(_cursorIndexOfId)
                    if (!_collectionProducts.containsKey(_tmpKey_2)) {
                        _collectionProducts.put(_tmpKey_2, ArrayList())
                    }
                    val _tmpKey_3: String
                    _tmpKey_3 = _cursorImpl.getString(_cursorIndexOfId)
                    _collectionRecommendationData.put(_tmpKey_3, null)
                    val _tmpKey_4: String
                    _tmpKey_4 = _cursorImpl.getString(_cursorIndexOfId)
                    _collectionPostPurchaseProtectRecord.put(_tmpKey_4, null)
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row zero. The cursor is walked twice, once for keys and once for mapping.
                _cursorImpl.moveToPosition(-1)
                // The relation fetches fill the maps in place. They must run after the key pass
                // and before the mapping pass, or every lookup below finds only the placeholders.
                dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipments)
                dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
                dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
                dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
                dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecord)
                // The capacity equals the row count, so adding one OrderInfo per row never grows
                // the list.
                val _result: MutableList<OrderInfo> = ArrayList<OrderInfo>(_cursorImpl.getCount())
                while (_cursorImpl.moveToNext()) {
                    val _item: OrderInfo
                    val _tmpOrder: Order
                    val _tmpId: String
                    _tmpId = _cursorImpl.getString(_cursorIndexOfId)
                    val _tmpRouteOrderNumber: String?
                    if (_cursorImpl.isNull(_cursorIndexOfRouteOrderNumber)) {
                        _tmpRouteOrderNumber = null
                    } else {
                        _tmpRouteOrderNumber = _cursorImpl.getString(_cursorIndexOfRouteOrderNumber)
                    }
                    val _tmpOrderNumber: String?
                    if (_cursorImpl.isNull(_cursorIndexOfOrderNumber)) {
                        _tmpOrderNumber = null
                    } else {
                        _tmpOrderNumber = _cursorImpl.getString(_cursorIndexOfOrderNumber)
                    }
                    val _tmpOrderDate: Date
                    val _tmp: Long?
                    if (_cursorImpl.isNull(_cursorIndexOfOrderDate)) {
                        _tmp = null
                    } else {
                        _tmp = _cursorImpl.getLong(_cursorIndexOfOrderDate)
                    }
                    // A NULL orderDate, or a converter result of null, throws here. The whole call
                    // then fails, and the transaction ends without being marked successful.
                    _tmpOrderDate = DateDatabaseConverter.toDate(_tmp)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpMerchantId: String
                    _tmpMerchantId = _cursorImpl.getString(_cursorIndexOfMerchantId)
                    val _tmpIsRouteInsured: Boolean?
                    val _tmp_1: Int?
                    if (_cursorImpl.isNull(_cursorIndexOfIsRouteInsured)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursorImpl.getInt(_cursorIndexOfIsRouteInsured)
                    }
                    // Booleans are stored as integers, and any nonzero value counts as true, so 2
                    // gives true. NULL stays null, which gives three states: true, false and
                    // unknown.
                    _tmpIsRouteInsured = _tmp_1?.let { it != 0 }
                    val _tmpEmailAccountId: String?
                    if (_cursorImpl.isNull(_cursorIndexOfEmailAccountId)) {
                        _tmpEmailAccountId = null
                    } else {
                        _tmpEmailAccountId = _cursorImpl.getString(_cursorIndexOfEmailAccountId)
                    }
                    val _tmpItems: List<Item>
                    val _tmp_2: String
                    _tmp_2 = _cursorImpl.getString(_cursorIndexOfItems)
                    // items, shipping_details, sharedBy and permissions are read as non-null
                    // strings. Their converters receive the raw stored text.
                    _tmpItems = DatabaseConverters.toItemList(_tmp_2)
                    val _tmpShippingDetails: ShippingDetails
                    val _tmp_3: String
                    _tmp_3 = _cursorImpl.getString(_cursorIndexOfShippingDetails)
                    _tmpShippingDetails = DatabaseConverters.toShippingDetails(_tmp_3)
                    val _tmpIsShared: Boolean?
                    val _tmp_4: Int?
                    if (_cursorImpl.isNull(_cursorIndexOfIsShared)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursorImpl.getInt(_cursorIndexOfIsShared)
                    }
                    _tmpIsShared = _tmp_4?.let { it != 0 }
                    val _tmpSharedBy: SharedBy
                    val _tmp_5: String
                    _tmp_5 = _cursorImpl.getString(_cursorIndexOfSharedBy)
                    _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
                    val _tmpPermissions: List<OrderPermissions>
                    val _tmp_6: String
                    _tmp_6 = _cursorImpl.getString(_cursorIndexOfPermissions)
                    // The permissions converter may return null, and that is treated as corrupt
                    // data and raises an error instead of yielding an empty list.
                    _tmpPermissions = DatabaseConverters.toOrderPermissions(_tmp_6)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
                    val _tmpSource: NetworkOrderSource?
                    if (_cursorImpl.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null
                    } else {
                        // Stored strings become enum values through the DAO's helper. A NULL
                        // column skips the helper and yields null.
                        _tmpSource = OrderDao_Impl.__NetworkOrderSource_stringToEnum(_cursorImpl.getString(_cursorIndexOfSource))
                    }
                    val _tmpStatus: NetworkOrderStatus?
                    if (_cursorImpl.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = OrderDao_Impl.__NetworkOrderStatus_stringToEnum(_cursorImpl.getString(_cursorIndexOfStatus))
                    }
                    val _tmpProjectType: String?
                    if (_cursorImpl.isNull(_cursorIndexOfProjectType)) {
                        _tmpProjectType = null
                    } else {
                        _tmpProjectType = _cursorImpl.getString(_cursorIndexOfProjectType)
                    }
                    val _tmpEligibleForAppProtect: Boolean?
                    val _tmp_7: Int?
                    if (_cursorImpl.isNull(_cursorIndexOfEligibleForAppProtect)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursorImpl.getInt(_cursorIndexOfEligibleForAppProtect)
                    }
                    _tmpEligibleForAppProtect = _tmp_7?.let { it != 0 }
                    val _tmpShowRecommendations: Boolean?
                    val _tmp_8: Int?
                    if (_cursorImpl.isNull(_cursorIndexOfShowRecommendations)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _cursorImpl.getInt(_cursorIndexOfShowRecommendations)
                    }
                    _tmpShowRecommendations = _tmp_8?.let { it != 0 }
                    val _tmp_9: String?
                    if (_cursorImpl.isNull(_cursorIndexOfClaims)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursorImpl.getString(_cursorIndexOfClaims)
                    }
                    // claims may be null and is passed to the converter as is, so that converter
                    // has to accept null input.
                    val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_9)
                    val _tmpIsMapOrder: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _cursorImpl.getInt(_cursorIndexOfIsMapOrder)
                    // This flag column is non-nullable and has no NULL branch. As before, nonzero
                    // is true and 0 is false.
                    _tmpIsMapOrder = _tmp_10 != 0
                    val _tmpIsSnoozed: Boolean
                    val _tmp_11: Int
                    _tmp_11 = _cursorImpl.getInt(_cursorIndexOfIsSnoozed)
                    _tmpIsSnoozed = _tmp_11 != 0
                    val _tmpIsRated: Boolean
                    val _tmp_12: Int
                    _tmp_12 = _cursorImpl.getInt(_cursorIndexOfIsRated)
                    _tmpIsRated = _tmp_12 != 0
                    val _tmpLastPiercedAt: Date
                    val _tmp_13: Long?
                    if (_cursorImpl.isNull(_cursorIndexOfLastPiercedAt)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _cursorImpl.getLong(_cursorIndexOfLastPiercedAt)
                    }
                    // last_pierced_at follows the same rule as orderDate: a NULL value fails the
                    // whole query.
                    _tmpLastPiercedAt = DateDatabaseConverter.toDate(_tmp_13)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpShowOnOrderHistory: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _cursorImpl.getInt(_cursorIndexOfShowOnOrderHistory)
                    _tmpShowOnOrderHistory = _tmp_14 != 0
                    val _tmpIsEngageCellOpen: Boolean
                    val _tmp_15: Int
                    _tmp_15 = _cursorImpl.getInt(_cursorIndexOfIsEngageCellOpen)
                    _tmpIsEngageCellOpen = _tmp_15 != 0
                    val _tmpHasSignedOutPiercer: Boolean
                    val _tmp_16: Int
                    _tmp_16 = _cursorImpl.getInt(_cursorIndexOfHasSignedOutPiercer)
                    _tmpHasSignedOutPiercer = _tmp_16 != 0
                    val _tmpPiercedShippingDetails: ShippingDetails
                    val _tmp_17: String
                    _tmp_17 = _cursorImpl.getString(_cursorIndexOfPiercedShippingDetails)
                    // piercedShippingDetails uses the same converter as shipping_details, so both
                    // columns share one stored format.
                    _tmpPiercedShippingDetails = DatabaseConverters.toShippingDetails(_tmp_17)
                    val _tmpEligibleForCleanupToast: Boolean
                    val _tmp_18: Int
                    _tmp_18 = _cursorImpl.getInt(_cursorIndexOfEligibleForCleanupToast)
                    _tmpEligibleForCleanupToast = _tmp_18 != 0
                    val _tmpNickname: String?
                    if (_cursorImpl.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null
                    } else {
                        _tmpNickname = _cursorImpl.getString(_cursorIndexOfNickname)
                    }
                    _tmpOrder = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
                    val _tmpShipmentsCollection: ArrayList<Shipment>?
                    val _tmpKey_5: String
                    _tmpKey_5 = _cursorImpl.getString(_cursorIndexOfId)
                    // Shipments and products are never missing here, because the first pass put a
                    // list for every id. At worst the list is empty.
                    _tmpShipmentsCollection = _collectionShipments.get(_tmpKey_5)
                    val _tmpMerchantCollection: Merchant?
                    val _tmpKey_6: String
                    _tmpKey_6 = _cursorImpl.getString(_cursorIndexOfMerchantId)
                    // Orders with the same merchantId receive the same Merchant instance from the
                    // map. The value is null when no merchant row matched.
                    _tmpMerchantCollection = _collectionMerchant.get(_tmpKey_6)
                    val _tmpProductsCollection: ArrayList<Product>?
                    val _tmpKey_7: String
                    _tmpKey_7 = _cursorImpl.getString(_cursorIndexOfId)
                    _tmpProductsCollection = _collectionProducts.get(_tmpKey_7)
                    val _tmpRecommendationDataCollection: RecommendationData?
                    val _tmpKey_8: String
                    _tmpKey_8 = _cursorImpl.getString(_cursorIndexOfId)
                    // Recommendation data and the protect record stay null when no related row
                    // exists for this order id.
                    _tmpRecommendationDataCollection = _collectionRecommendationData.get(_tmpKey_8)
                    val _tmpPostPurchaseProtectRecordCollection: PostPurchaseProtectRecord?
                    val _tmpKey_9: String
                    _tmpKey_9 = _cursorImpl.getString(_cursorIndexOfId)
                    _tmpPostPurchaseProtectRecordCollection = _collectionPostPurchaseProtectRecord.get(_tmpKey_9)
                    _item = OrderInfo(_tmpOrder,_tmpShipmentsCollection,_tmpMerchantCollection,_tmpProductsCollection,_tmpRecommendationDataCollection,_tmpPostPurchaseProtectRecordCollection)
                    _result.add(_item)
                }
                // This point is reached only after every row has mapped without throwing. Any
                // earlier exception skips it, and endTransaction then ends the transaction without
                // success.
                database.setTransactionSuccessful()
                return _result
            } finally {
                // Closing the cursor and releasing the statement run even when mapping throws.
                // Once released, the statement is not used again, so each instance serves a single
                // call.
                _cursorImpl.close()
                statement.release()
            }
        } finally {
            // endTransaction sits in the outer finally so it still runs when the query itself
            // throws, before any cursor exists.
            database.endTransaction()
        }
    }
}
