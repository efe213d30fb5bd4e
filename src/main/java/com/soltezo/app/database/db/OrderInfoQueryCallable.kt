/*
 * Runs a Room query whose rows are orders and turns each row into an OrderInfo that bundles the
 * Order with its shipments, merchant, products, recommendation data and post-purchase protect
 * record. Each of the three Callable classes does this inside one database transaction. It
 * resolves the column indexes, then walks the cursor once to collect order ids and merchant ids
 * into ArrayMaps and passes those maps to the dao's relationship fetch methods. It then rewinds
 * the cursor and walks it again to build the results, so the order is keys, fetch, rewind, map.
 * The classes differ mainly in when the RoomSQLiteQuery is released: OrderInfoQueryCallable
 * releases it at the end of each call, and the other two release it in finalize.
 */
package com.soltezo.app.database.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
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
 * Holds one query and the dao that supplies both the database (__db) and the five relationship
 * fetch methods. statement is executed exactly as passed in, and this class releases it at the end
 * of call.
 */
class OrderInfoQueryCallable(
    private val dao: OrderDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<OrderInfo>> {
    /**
     * Returns one OrderInfo per cursor row, in cursor order. When the query yields no rows, both
     * loops do nothing, the fetch methods receive empty maps and an empty list comes back. An
     * exception from a column lookup, a converter or a null check propagates out after the cursor
     * is closed, the statement released and the transaction ended without being marked successful.
     */
    override fun call(): List<OrderInfo> {
        val database = dao.__db
        // The main query and all five relation fetches run inside this one transaction, so related
        // rows are read from the same database state as the order rows. The endTransaction in the
        // outer finally pairs with this begin on every path.
        database.beginTransaction()
        try {
            // The third argument is Room's maybeCopy flag; whatever cursor comes back is closed in
            // the inner finally, whether the loops finish or throw.
            val _cursorImpl = query(database, statement, true)
            try {
                // Column positions are looked up by name once, before any row is read, so both
                // loops use plain int indexes. A column missing from the result makes
                // getColumnIndexOrThrow throw before any OrderInfo is built.
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursorImpl, "id")
                val _cursorIndexOfRouteOrderNumber = getColumnIndexOrThrow(_cursorImpl, "routeOrderNumber")
                val _cursorIndexOfOrderNumber = getColumnIndexOrThrow(_cursorImpl, "orderNumber")
                val _cursorIndexOfOrderDate = getColumnIndexOrThrow(_cursorImpl, "orderDate")
                val _cursorIndexOfMerchantId = getColumnIndexOrThrow(_cursorImpl, "merchantId")
                val _cursorIndexOfIsRouteInsured = getColumnIndexOrThrow(_cursorImpl, "isRouteInsured")
                val _cursorIndexOfEmailAccountId = getColumnIndexOrThrow(_cursorImpl, "emailAccountId")
                val _cursorIndexOfItems = getColumnIndexOrThrow(_cursorImpl, "items")
                val _cursorIndexOfShippingDetails = getColumnIndexOrThrow(_cursorImpl, "shipping_details")
                val _cursorIndexOfIsShared = getColumnIndexOrThrow(_cursorImpl, "isShared")
                val _cursorIndexOfSharedBy = getColumnIndexOrThrow(_cursorImpl, "sharedBy")
                val _cursorIndexOfPermissions = getColumnIndexOrThrow(_cursorImpl, "permissions")
                val _cursorIndexOfSource = getColumnIndexOrThrow(_cursorImpl, "source")
                val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursorImpl, "status")
                val _cursorIndexOfProjectType = getColumnIndexOrThrow(_cursorImpl, "projectType")
                val _cursorIndexOfEligibleForAppProtect = getColumnIndexOrThrow(_cursorImpl, "eligibleForAppProtect")
                val _cursorIndexOfShowRecommendations = getColumnIndexOrThrow(_cursorImpl, "show_recommendations")
                val _cursorIndexOfClaims = getColumnIndexOrThrow(_cursorImpl, "claims")
                val _cursorIndexOfIsMapOrder = getColumnIndexOrThrow(_cursorImpl, "is_map_order")
                val _cursorIndexOfIsSnoozed = getColumnIndexOrThrow(_cursorImpl, "is_snoozed")
                val _cursorIndexOfIsRated = getColumnIndexOrThrow(_cursorImpl, "is_rated")
                val _cursorIndexOfLastPiercedAt = getColumnIndexOrThrow(_cursorImpl, "last_pierced_at")
                val _cursorIndexOfShowOnOrderHistory = getColumnIndexOrThrow(_cursorImpl, "show_on_order_history")
                val _cursorIndexOfIsEngageCellOpen = getColumnIndexOrThrow(_cursorImpl, "is_engage_cell_open")
                val _cursorIndexOfHasSignedOutPiercer = getColumnIndexOrThrow(_cursorImpl, "has_signed_out_piercer")
                val _cursorIndexOfPiercedShippingDetails = getColumnIndexOrThrow(_cursorImpl, "piercedShippingDetails")
                val _cursorIndexOfEligibleForCleanupToast = getColumnIndexOrThrow(_cursorImpl, "eligible_for_cleanup_toast")
                val _cursorIndexOfNickname = getColumnIndexOrThrow(_cursorImpl, "nickname")
                // Each map is keyed by the value its relation joins on. Shipments, products,
                // recommendation data and the protect record use the order id; the merchant uses
                // merchantId. The list-valued maps start with an empty list per key and the
                // single-valued maps with null. After the fetch calls below, the second pass reads
                // whatever each map then holds.
                val _collectionShipments: ArrayMap<String, ArrayList<Shipment>> = ArrayMap()
                val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap()
                val _collectionProducts: ArrayMap<String, ArrayList<Product>> = ArrayMap()
                val _collectionRecommendationData: ArrayMap<String, RecommendationData?> = ArrayMap()
                val _collectionPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> = ArrayMap()
                // First pass collects the relation keys so the related rows can be fetched in bulk
                while (_cursorImpl.moveToNext()) {
                    val _tmpKey: String
                    _tmpKey = _cursorImpl.getString(_cursorIndexOfId)
                    // The containsKey check keeps the first list stored for an id, so when the
                    // cursor repeats an order id the rows share one ArrayList instead of each
                    // getting a fresh one. Example: ids o1, o2, o1 give two keys, and both o1 rows
                    // later receive the same list object.
                    if (!_collectionShipments.containsKey(_tmpKey)) {
                        _collectionShipments.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1: String
                    _tmpKey_1 = _cursorImpl.getString(_cursorIndexOfMerchantId)
                    // Merchants are keyed by merchantId, not by order id. A repeated merchantId
                    // just puts null over null, so two orders from merchant m1 produce one key and
                    // later read the same Merchant value.
                    _collectionMerchant.put(_tmpKey_1, null)
                    val _tmpKey_2: String
                    _tmpKey_2 = _cursorImpl.getString(_cursorIndexOfId)
                    if (!_collectionProducts.containsKey(_tmpKey_2)) {
                        _collectionProducts.put(_tmpKey_2, ArrayList())
                    }
                    val _tmpKey_3: String
                    _tmpKey_3 = _cursorImpl.getString(_cursorIndexOfId)
                    // The single-valued relations need no containsKey check, because putting null
                    // again for a repeated id leaves the map as it was.
                    _collectionRecommendationData.put(_tmpKey_3, null)
                    val _tmpKey_4: String
                    _tmpKey_4 = _cursorImpl.getString(_cursorIndexOfId)
                    _collectionPostPurchaseProtectRecord.put(_tmpKey_4, null)
                }
                // Rewinds to before the first row. Without this, the building loop's first
                // moveToNext would find the cursor already past the end, and the method would
                // return an empty list even though keys were collected.
                _cursorImpl.moveToPosition(-1)
                // By now every key is known, so each relation is fetched once for the whole result
                // rather than once per row. Each call is given its own map.
                dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipments)
                dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
                dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
                dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
                dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecord)
                // getCount only sets the initial capacity; the list still grows by one add per row
                // in the loop below.
                val _result: MutableList<OrderInfo> = ArrayList<OrderInfo>(_cursorImpl.getCount())
                while (_cursorImpl.moveToNext()) {
                    val _item: OrderInfo
                    val _tmpOrder: Order
                    val _tmpId: String
                    // id is read with getString and no isNull check, as are merchantId, items,
                    // permissions and the raw strings handed to converters. The nullable columns
                    // test isNull first and keep null instead of calling the getter.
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
                    // orderDate is stored as a Long and converted through DateDatabaseConverter.
                    // If the column is NULL or the converter returns null, the
                    // IllegalStateException aborts the whole call, so one bad row discards every
                    // row already read and the transaction is not marked successful.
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
                    // Nullable flags keep SQL NULL as null and compare any other integer with 0.
                    // For example, 0 gives false and 1 or 2 give true.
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
                    // items goes to the converter as the raw column string with no isNull check;
                    // what an empty or malformed value yields is decided by
                    // DatabaseConverters.toItemList.
                    _tmpItems = DatabaseConverters.toItemList(_tmp_2)
                    val _tmpShippingDetails: ShippingDetails?
                    val _tmp_3: String?
                    _tmp_3 = _cursorImpl.getString(_cursorIndexOfShippingDetails)
                    // shipping_details, sharedBy and piercedShippingDetails reach their converters
                    // as raw strings, and each converter's result, null included, is stored as the
                    // nullable field.
                    _tmpShippingDetails = DatabaseConverters.toShippingDetails(_tmp_3)
                    val _tmpIsShared: Boolean?
                    val _tmp_4: Int?
                    if (_cursorImpl.isNull(_cursorIndexOfIsShared)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursorImpl.getInt(_cursorIndexOfIsShared)
                    }
                    _tmpIsShared = _tmp_4?.let { it != 0 }
                    val _tmpSharedBy: SharedBy?
                    val _tmp_5: String?
                    _tmp_5 = _cursorImpl.getString(_cursorIndexOfSharedBy)
                    _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
                    val _tmpPermissions: List<OrderPermissions>
                    val _tmp_6: String
                    _tmp_6 = _cursorImpl.getString(_cursorIndexOfPermissions)
                    // Permissions must convert to a non-null list; a null result throws
                    // IllegalStateException and ends the call the same way the date checks do.
                    _tmpPermissions = DatabaseConverters.toOrderPermissions(_tmp_6)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
                    val _tmpSource: NetworkOrderSource?
                    if (_cursorImpl.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null
                    } else {
                        // Source and status are stored as text and turned into enums by the static
                        // helpers on OrderDao_Impl. The isNull check keeps NULL columns from
                        // reaching those helpers and leaves the field null.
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
                    // claims is passed to ClaimInfoConverter as null when the column is NULL, so
                    // the converter decides what a missing claims value becomes.
                    val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_9)
                    val _tmpIsMapOrder: Boolean
                    val _tmp_10: Int
                    _tmp_10 = _cursorImpl.getInt(_cursorIndexOfIsMapOrder)
                    // The flags from here on are non-null Booleans. The column is read with getInt
                    // and no isNull test, and any non-zero value becomes true.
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
                    // last_pierced_at follows the same rule as orderDate: a null Date from the
                    // converter throws and ends the call.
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
                    val _tmpPiercedShippingDetails: ShippingDetails?
                    val _tmp_17: String?
                    _tmp_17 = _cursorImpl.getString(_cursorIndexOfPiercedShippingDetails)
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
                    // The Order arguments are positional, so their order must match the Order
                    // constructor exactly. Adding or moving a column means changing the index
                    // lookups, the read block and this argument list together.
                    _tmpOrder = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
                    val _tmpShipmentsCollection: ArrayList<Shipment>?
                    val _tmpKey_5: String
                    _tmpKey_5 = _cursorImpl.getString(_cursorIndexOfId)
                    // The relation lookups re-read id and merchantId from the current row and use
                    // them as keys into the maps filled during the first pass and the fetch step.
                    _tmpShipmentsCollection = _collectionShipments.get(_tmpKey_5)
                    val _tmpMerchantCollection: Merchant?
                    val _tmpKey_6: String
                    _tmpKey_6 = _cursorImpl.getString(_cursorIndexOfMerchantId)
                    _tmpMerchantCollection = _collectionMerchant.get(_tmpKey_6)
                    val _tmpProductsCollection: ArrayList<Product>?
                    val _tmpKey_7: String
                    _tmpKey_7 = _cursorImpl.getString(_cursorIndexOfId)
                    _tmpProductsCollection = _collectionProducts.get(_tmpKey_7)
                    val _tmpRecommendationDataCollection: RecommendationData?
                    val _tmpKey_8: String
                    _tmpKey_8 = _cursorImpl.getString(_cursorIndexOfId)
                    _tmpRecommendationDataCollection = _collectionRecommendationData.get(_tmpKey_8)
                    val _tmpPostPurchaseProtectRecordCollection: PostPurchaseProtectRecord?
                    val _tmpKey_9: String
                    _tmpKey_9 = _cursorImpl.getString(_cursorIndexOfId)
                    _tmpPostPurchaseProtectRecordCollection = _collectionPostPurchaseProtectRecord.get(_tmpKey_9)
                    // The !! on shipments and products depends on the first pass having put a list
                    // under every id on the cursor. Merchant, recommendation data and protect
                    // record stay nullable, so a key still holding null gives an OrderInfo with
                    // that relation absent.
                    _item = OrderInfo(_tmpOrder,_tmpShipmentsCollection!!,_tmpMerchantCollection,_tmpProductsCollection!!,_tmpRecommendationDataCollection,_tmpPostPurchaseProtectRecordCollection)
                    _result.add(_item)
                }
                // Reached only after every row converted. On an exception this line is skipped,
                // and endTransaction then ends the transaction without success.
                database.setTransactionSuccessful()
                return _result
            } finally {
                // The cursor is closed on every path, including when a converter or null check
                // threw part way through the rows.
                _cursorImpl.close()
                // release hands the RoomSQLiteQuery back to Room, so this instance must not use
                // statement again after call returns or throws.
                statement.release()
            }
        } finally {
            // Runs on every path after the inner finally has closed the cursor, so this method
            // never leaves the transaction open.
            database.endTransaction()
        }
    }
}

/**
 * Performs the same two-pass mapping as OrderInfoQueryCallable but keeps statement for the life of
 * the object, releasing it from finalize rather than after each call. call can therefore be run
 * again on one instance. Both constructor parameters are public vals.
 */
class OrderInfoQueryCallable2(val daoImpl:OrderDao_Impl,val statement:RoomSQLiteQuery) : Callable<List<OrderInfo>> {
    override fun call() : List<OrderInfo> {
        // daoImpl.__db is read again at each use instead of being held in a local. This begin
        // pairs with the endTransaction in the outer finally.
        daoImpl.__db.beginTransaction()

        try {
            // Same maybeCopy call as in OrderInfoQueryCallable; the cursor is closed in the inner
            // finally.
            val _cursor = query(daoImpl.__db,statement, true);
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfRouteOrderNumber = getColumnIndexOrThrow(_cursor, "routeOrderNumber")
                val _cursorIndexOfOrderNumber = getColumnIndexOrThrow(_cursor, "orderNumber")
                val _cursorIndexOfOrderDate = getColumnIndexOrThrow(_cursor, "orderDate")
                val _cursorIndexOfMerchantid = getColumnIndexOrThrow(_cursor, "merchantId")
                val _cursorIndexOfIsRouteInsured = getColumnIndexOrThrow(_cursor, "isRouteInsured")
                val _cursorIndexOfEmailAccountId = getColumnIndexOrThrow(_cursor, "emailAccountId")
                val _cursorIndexOfItems = getColumnIndexOrThrow(_cursor, "items")
                val _cursorIndexOfShippingDetails = getColumnIndexOrThrow(_cursor, "shipping_details")
                val _cursorIndexOfIsShared = getColumnIndexOrThrow(_cursor, "isShared")
                val _cursorIndexOfSharedBy = getColumnIndexOrThrow(_cursor, "sharedBy")
                val _cursorIndexOfPermissions = getColumnIndexOrThrow(_cursor, "permissions")
                val _cursorIndexOfSource = getColumnIndexOrThrow(_cursor, "source")
                val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
                val _cursorIndexOfProjectType = getColumnIndexOrThrow(_cursor, "projectType")
                val _cursorIndexOfEligibleForAppProtect = getColumnIndexOrThrow(_cursor, "eligibleForAppProtect")
                val _cursorIndexOfShowRecommendations = getColumnIndexOrThrow(_cursor, "show_recommendations")
                val _cursorIndexOfClaims = getColumnIndexOrThrow(_cursor, "claims")
                val _cursorIndexOfIsMapOrder = getColumnIndexOrThrow(_cursor, "is_map_order")
                val _cursorIndexOfIsSnoozed = getColumnIndexOrThrow(_cursor, "is_snoozed")
                val _cursorIndexOfIsRated = getColumnIndexOrThrow(_cursor, "is_rated")
                val _cursorIndexOfLastPiercedAt = getColumnIndexOrThrow(_cursor, "last_pierced_at")
                val _cursorIndexOfShowOnOrderHistory = getColumnIndexOrThrow(_cursor, "show_on_order_history")
                val _cursorIndexOfIsEngageCellOpen = getColumnIndexOrThrow(_cursor, "is_engage_cell_open")
                val _cursorIndexOfHasSignedOutPiercer = getColumnIndexOrThrow(_cursor, "has_signed_out_piercer")
                val _cursorIndexOfPiercedShippingDetails = getColumnIndexOrThrow(_cursor, "piercedShippingDetails")
                val _cursorIndexOfEligibleForCleanupToast = getColumnIndexOrThrow(_cursor, "eligible_for_cleanup_toast")
                val _cursorIndexOfNickname = getColumnIndexOrThrow(_cursor, "nickname")
                // These maps mirror those in OrderInfoQueryCallable. The shipment and
                // protect-record maps are named after tables but are keyed by order id like the
                // others, and only the merchant map uses merchantId.
                val _collectionShipmentTable = ArrayMap<String,java.util.ArrayList<com.soltezo.app.database.model.Shipment>>()
                val _collectionMerchant = ArrayMap<String,com.soltezo.app.database.model.Merchant?>()
                val _collectionProducts = ArrayMap<String,java.util.ArrayList<com.soltezo.app.database.model.Product>>()
                val _collectionRecommendationData = ArrayMap<String,com.soltezo.app.database.model.RecommendationData?>()
                val _collectionPostPurchaseProtectRecordTable = ArrayMap<String,com.soltezo.app.database.model.PostPurchaseProtectRecord?>()
                // First pass: one key per distinct order id and per distinct merchantId, with
                // empty lists for the to-many relations and null placeholders for the to-one
                // relations.
                while (_cursor.moveToNext()) {
                    val _key = _cursor.getString(_cursorIndexOfId)
                    // Only a new id gets a fresh list, so repeated order ids on the cursor share
                    // the same list object.
                    if (!_collectionShipmentTable.containsKey(_key)) {
                        _collectionShipmentTable.put(_key, ArrayList<com.soltezo.app.database.model.Shipment>())
                    }
                    val _key_1 = _cursor.getString(_cursorIndexOfMerchantid)
                    _collectionMerchant.put(_key_1, null)
                    val _key_2 = _cursor.getString(_cursorIndexOfId)
                    if (!_collectionProducts.containsKey(_key_2)) {
                        _collectionProducts.put(_key_2, ArrayList<com.soltezo.app.database.model.Product>())
                    }
                    val _key_3 = _cursor.getString(_cursorIndexOfId)
                    _collectionRecommendationData.put(_key_3, null)
                    val _key_4 = _cursor.getString(_cursorIndexOfId)
                    _collectionPostPurchaseProtectRecordTable.put(_key_4, null)
                }
                // Rewinds so the building loop starts again at the first row; without it the
                // result would be empty.
                _cursor.moveToPosition(-1)
                // The five fetches run once each over the collected keys, inside the same
                // transaction as the main query.
                daoImpl.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipmentTable);
                daoImpl.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant);
                daoImpl.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts);
                daoImpl.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData);
                daoImpl.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecordTable);
                // The count only sizes the list's initial capacity.
                val _result = ArrayList<OrderInfo>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    var _tmpRetailer:Order
                    val _tmpId:String
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                    val _tmpRouteOrderNumber:String?
                    if (_cursor.isNull(_cursorIndexOfRouteOrderNumber)) {
                        _tmpRouteOrderNumber = null
                    } else {
                        _tmpRouteOrderNumber = _cursor.getString(_cursorIndexOfRouteOrderNumber)
                    }
                    val _tmpOrderNumber:String?
                    if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                        _tmpOrderNumber = null
                    } else {
                        _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber)
                    }
                    val _tmpOrderDate:java.util.Date
                    val _tmp:Long?
                    if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfOrderDate)
                    }
                    // The date is converted into a nullable local and checked with an explicit if.
                    // The effect is the same as the elvis throw in OrderInfoQueryCallable: a null
                    // date aborts the whole call.
                    val _tmpOrderDateOrNull:java.util.Date? = DateDatabaseConverter.toDate(_tmp)
                    if (_tmpOrderDateOrNull == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpOrderDate = _tmpOrderDateOrNull
                    }
                    val _tmpMerchantid:String
                    _tmpMerchantid = _cursor.getString(_cursorIndexOfMerchantid)
                    val _tmpIsRouteInsured:Boolean?
                    val _tmp_1:Int?
                    if (_cursor.isNull(_cursorIndexOfIsRouteInsured)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteInsured)
                    }
                    // The two-step conversion keeps NULL as null and turns 0 into false and any
                    // other integer into true, the same result as ?.let { it != 0 } in the other
                    // classes.
                    val _tmp_2:Boolean?
                    if (_tmp_1 == null) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _tmp_1 != 0
                    }
                    _tmpIsRouteInsured = _tmp_2
                    val _tmpEmailAccountId:String?
                    if (_cursor.isNull(_cursorIndexOfEmailAccountId)) {
                        _tmpEmailAccountId = null
                    } else {
                        _tmpEmailAccountId = _cursor.getString(_cursorIndexOfEmailAccountId)
                    }
                    val _tmpItems:List<com.soltezo.app.tracker.model.order.Item>
                    val _tmp_3:String
                    _tmp_3 = _cursor.getString(_cursorIndexOfItems)
                    _tmpItems = DatabaseConverters.toItemList(_tmp_3)
                    val _tmpShippingDetails:com.soltezo.app.tracker.model.order.ShippingDetails?
                    val _tmp_4:String?
                    _tmp_4 = _cursor.getString(_cursorIndexOfShippingDetails)
                    _tmpShippingDetails = DatabaseConverters.toShippingDetails(_tmp_4)
                    val _tmpIsShared:Boolean?
                    val _tmp_5:Int?
                    if (_cursor.isNull(_cursorIndexOfIsShared)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsShared)
                    }
                    val _tmp_6:Boolean?
                    if (_tmp_5 == null) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _tmp_5 != 0
                    }
                    _tmpIsShared = _tmp_6
                    val _tmpSharedBy:com.soltezo.app.tracker.model.order.SharedBy?
                    val _tmp_7:String?
                    _tmp_7 = _cursor.getString(_cursorIndexOfSharedBy)
                    _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_7)
                    val _tmpPermissions:List<com.soltezo.app.tracker.model.order.OrderPermissions>
                    val _tmp_8:String
                    _tmp_8 = _cursor.getString(_cursorIndexOfPermissions)
                    // A null permission list throws IllegalStateException, which ends the call and
                    // leaves the transaction unmarked.
                    val _tmpPermissionsOrNull:List<com.soltezo.app.tracker.model.order.OrderPermissions>? = DatabaseConverters.toOrderPermissions(_tmp_8)
                    if (_tmpPermissionsOrNull == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
                    } else {
                        _tmpPermissions = _tmpPermissionsOrNull
                    }
                    val _tmpSource:com.soltezo.app.tracker.model.order.NetworkOrderSource?
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null
                    } else {
                        // The isNull test keeps a NULL source from reaching the enum helper, which
                        // is called only with a string read from the row.
                        _tmpSource = OrderDao_Impl.__NetworkOrderSource_stringToEnum(_cursor.getString(_cursorIndexOfSource))
                    }
                    val _tmpStatus:com.soltezo.app.tracker.model.order.NetworkOrderStatus?
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = OrderDao_Impl.__NetworkOrderStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                    }
                    val _tmpProjectType:String?
                    if (_cursor.isNull(_cursorIndexOfProjectType)) {
                        _tmpProjectType = null
                    } else {
                        _tmpProjectType = _cursor.getString(_cursorIndexOfProjectType)
                    }
                    val _tmpEligibleForAppProtect:Boolean?
                    val _tmp_9:Int?
                    if (_cursor.isNull(_cursorIndexOfEligibleForAppProtect)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getInt(_cursorIndexOfEligibleForAppProtect)
                    }
                    val _tmp_10:Boolean?
                    if (_tmp_9 == null) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _tmp_9 != 0
                    }
                    _tmpEligibleForAppProtect = _tmp_10
                    val _tmpShowRecommendations:Boolean?
                    val _tmp_11:Int?
                    if (_cursor.isNull(_cursorIndexOfShowRecommendations)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getInt(_cursorIndexOfShowRecommendations)
                    }
                    val _tmp_12:Boolean?
                    if (_tmp_11 == null) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _tmp_11 != 0
                    }
                    _tmpShowRecommendations = _tmp_12
                    // _tmpClaims is typed as a nullable list of OrderClaimInfo. The converter
                    // receives null when the column is NULL and decides what that becomes.
                    val _tmpClaims:List<com.soltezo.app.tracker.model.order.OrderClaimInfo>?
                    val _tmp_13:String?
                    if (_cursor.isNull(_cursorIndexOfClaims)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _cursor.getString(_cursorIndexOfClaims)
                    }
                    _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_13)
                    val _tmpIsMapOrder:Boolean
                    val _tmp_14:Int
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsMapOrder)
                    // Non-null flags are read with getInt and no isNull test; any non-zero value
                    // becomes true.
                    _tmpIsMapOrder = _tmp_14 != 0
                    val _tmpIsSnoozed:Boolean
                    val _tmp_15:Int
                    _tmp_15 = _cursor.getInt(_cursorIndexOfIsSnoozed)
                    _tmpIsSnoozed = _tmp_15 != 0
                    val _tmpIsRated:Boolean
                    val _tmp_16:Int
                    _tmp_16 = _cursor.getInt(_cursorIndexOfIsRated)
                    _tmpIsRated = _tmp_16 != 0
                    val _tmpLastPiercedAt:java.util.Date
                    val _tmp_17:Long?
                    if (_cursor.isNull(_cursorIndexOfLastPiercedAt)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getLong(_cursorIndexOfLastPiercedAt)
                    }
                    // last_pierced_at must convert to a non-null Date, exactly like orderDate.
                    val _tmpLastPiercedAtOrNull:java.util.Date? = DateDatabaseConverter.toDate(_tmp_17)
                    if (_tmpLastPiercedAtOrNull == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpLastPiercedAt = _tmpLastPiercedAtOrNull
                    }
                    val _tmpShowOnOrderHistory:Boolean
                    val _tmp_18:Int
                    _tmp_18 = _cursor.getInt(_cursorIndexOfShowOnOrderHistory)
                    _tmpShowOnOrderHistory = _tmp_18 != 0
                    val _tmpIsEngageCellOpen:Boolean
                    val _tmp_19:Int
                    _tmp_19 = _cursor.getInt(_cursorIndexOfIsEngageCellOpen)
                    _tmpIsEngageCellOpen = _tmp_19 != 0
                    val _tmpHasSignedOutPiercer:Boolean
                    val _tmp_20:Int
                    _tmp_20 = _cursor.getInt(_cursorIndexOfHasSignedOutPiercer)
                    _tmpHasSignedOutPiercer = _tmp_20 != 0
                    val _tmpPiercedShippingDetails:com.soltezo.app.tracker.model.order.ShippingDetails?
                    val _tmp_21:String?
                    _tmp_21 = _cursor.getString(_cursorIndexOfPiercedShippingDetails)
                    _tmpPiercedShippingDetails = DatabaseConverters.toShippingDetails(_tmp_21)
                    val _tmpEligibleForCleanupToast:Boolean
                    val _tmp_22:Int
                    _tmp_22 = _cursor.getInt(_cursorIndexOfEligibleForCleanupToast)
                    _tmpEligibleForCleanupToast = _tmp_22 != 0
                    val _tmpNickname:String?
                    if (_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname)
                    }
                    // _tmpRetailer is declared var but assigned once and holds the Order built
                    // from this row. The argument order must match the Order constructor, so any
                    // column change touches the lookups, the reads and this list together.
                    _tmpRetailer = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantid,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
                    val _tmpShipments:ArrayList<com.soltezo.app.database.model.Shipment>?
                    val _tmpKey_5:String
                    _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
                    // Keys are re-read from the current row to find the relations gathered for
                    // this order and its merchant.
                    _tmpShipments = _collectionShipmentTable.get(_tmpKey_5)
                    val _tmpMerchant:com.soltezo.app.database.model.Merchant?
                    val _tmpKey_6:String
                    _tmpKey_6 = _cursor.getString(_cursorIndexOfMerchantid)
                    _tmpMerchant = _collectionMerchant.get(_tmpKey_6)
                    val _tmpProducts:ArrayList<com.soltezo.app.database.model.Product>?
                    val _tmpKey_7:String
                    _tmpKey_7 = _cursor.getString(_cursorIndexOfId)
                    _tmpProducts = _collectionProducts.get(_tmpKey_7)
                    val _tmpRecommendationData:com.soltezo.app.database.model.RecommendationData?
                    val _tmpKey_8:String
                    _tmpKey_8 = _cursor.getString(_cursorIndexOfId)
                    _tmpRecommendationData = _collectionRecommendationData.get(_tmpKey_8)
                    val _tmpPostPurchaseProtectRecordTable:com.soltezo.app.database.model.PostPurchaseProtectRecord?
                    val _tmpKey_9:String
                    _tmpKey_9 = _cursor.getString(_cursorIndexOfId)
                    _tmpPostPurchaseProtectRecordTable = _collectionPostPurchaseProtectRecordTable.get(_tmpKey_9)
                    // The !! assertions rely on every id still having a list after the fetch step,
                    // which the first pass sets up. The to-one relations may be null.
                    val _item = OrderInfo(_tmpRetailer,_tmpShipments!!,_tmpMerchant,_tmpProducts!!,_tmpRecommendationData,_tmpPostPurchaseProtectRecordTable)
                    _result.add(_item)
                }
                // Marked successful only after every row converted, just before returning.
                daoImpl.__db.setTransactionSuccessful();
                return _result
            } finally {
                // Only the cursor is closed here. statement stays unreleased so a later call on
                // this instance can run it again.
                _cursor.close()
            }
        } finally {
            // Ends the transaction on every path; without the success mark it is not committed.
            daoImpl.__db.endTransaction()
        }
    }

    /**
     * Releases the statement when the JVM finalizes this object, which happens at an unspecified
     * time after the last reference is dropped. Until then the statement is kept by this instance
     * rather than returned to Room.
     */
    fun finalize() {
        statement.release()
    }
}

/**
 * Same two-pass mapping and the same finalize-based release as OrderInfoQueryCallable2, written
 * with explicit types and a qualified this for every dao access.
 */
public class OrderInfoQueryCallable3(
  public val dao: OrderDao_Impl,
  public val statement: RoomSQLiteQuery,
) : Callable<List<OrderInfo>> {
  public override fun call(): List<OrderInfo> {
    // The database is held in a local so that beginTransaction, setTransactionSuccessful and
    // endTransaction all act on the same RoomDatabase instance.
    val db: RoomDatabase = this@OrderInfoQueryCallable3.dao.__db
    db.beginTransaction()
    try {
      // The cursor is closed in the inner finally; statement is not released here.
      val _cursor: Cursor = query(db, statement, true)
      try {
        // Column indexes are resolved once by name and throw if a column is missing, before any
        // row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfRouteOrderNumber: Int = getColumnIndexOrThrow(_cursor,
            "routeOrderNumber")
        val _cursorIndexOfOrderNumber: Int = getColumnIndexOrThrow(_cursor, "orderNumber")
        val _cursorIndexOfOrderDate: Int = getColumnIndexOrThrow(_cursor, "orderDate")
        val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(_cursor, "merchantId")
        val _cursorIndexOfIsRouteInsured: Int = getColumnIndexOrThrow(_cursor,
            "isRouteInsured")
        val _cursorIndexOfEmailAccountId: Int = getColumnIndexOrThrow(_cursor,
            "emailAccountId")
        val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
        val _cursorIndexOfShippingDetails: Int = getColumnIndexOrThrow(_cursor,
            "shipping_details")
        val _cursorIndexOfIsShared: Int = getColumnIndexOrThrow(_cursor, "isShared")
        val _cursorIndexOfSharedBy: Int = getColumnIndexOrThrow(_cursor, "sharedBy")
        val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor, "permissions")
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
        val _cursorIndexOfProjectType: Int = getColumnIndexOrThrow(_cursor, "projectType")
        val _cursorIndexOfEligibleForAppProtect: Int = getColumnIndexOrThrow(_cursor,
            "eligibleForAppProtect")
        val _cursorIndexOfShowRecommendations: Int = getColumnIndexOrThrow(_cursor,
            "show_recommendations")
        val _cursorIndexOfClaims: Int = getColumnIndexOrThrow(_cursor, "claims")
        val _cursorIndexOfIsMapOrder: Int = getColumnIndexOrThrow(_cursor, "is_map_order")
        val _cursorIndexOfIsSnoozed: Int = getColumnIndexOrThrow(_cursor, "is_snoozed")
        val _cursorIndexOfIsRated: Int = getColumnIndexOrThrow(_cursor, "is_rated")
        val _cursorIndexOfLastPiercedAt: Int = getColumnIndexOrThrow(_cursor,
            "last_pierced_at")
        val _cursorIndexOfShowOnOrderHistory: Int = getColumnIndexOrThrow(_cursor,
            "show_on_order_history")
        val _cursorIndexOfIsEngageCellOpen: Int = getColumnIndexOrThrow(_cursor,
            "is_engage_cell_open")
        val _cursorIndexOfHasSignedOutPiercer: Int = getColumnIndexOrThrow(_cursor,
            "has_signed_out_piercer")
        val _cursorIndexOfPiercedShippingDetails: Int = getColumnIndexOrThrow(_cursor,
            "piercedShippingDetails")
        val _cursorIndexOfEligibleForCleanupToast: Int = getColumnIndexOrThrow(_cursor,
            "eligible_for_cleanup_toast")
        val _cursorIndexOfNickname: Int = getColumnIndexOrThrow(_cursor, "nickname")
        val _collectionShipments: ArrayMap<String, ArrayList<Shipment>> =
            ArrayMap<String, ArrayList<Shipment>>()
        val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap<String, Merchant?>()
        val _collectionProducts: ArrayMap<String, ArrayList<Product>> =
            ArrayMap<String, ArrayList<Product>>()
        val _collectionRecommendationData: ArrayMap<String, RecommendationData?> =
            ArrayMap<String, RecommendationData?>()
        val _collectionPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> =
            ArrayMap<String, PostPurchaseProtectRecord?>()
        // First pass: gathers one key per distinct order id and merchantId for the bulk relation
        // fetches below.
        while (_cursor.moveToNext()) {
          val _tmpKey: String
          _tmpKey = _cursor.getString(_cursorIndexOfId)
          // The Unit branch is a no-op; only an id not yet in the map gets a new empty list, so
          // repeated ids share one list.
          if (_collectionShipments.containsKey(_tmpKey)) {
            Unit
          } else {
            _collectionShipments.put(_tmpKey, ArrayList<Shipment>())
          }
          // Keys for the to-one maps are read inline and put with null values; a repeated key
          // leaves a single entry.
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
        // Rewinds so the building loop below starts at the first row again.
        _cursor.moveToPosition(-1)
        // All relations are fetched here, once each for the whole result, inside the open
        // transaction.
        this@OrderInfoQueryCallable3.dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipments)
        this@OrderInfoQueryCallable3.dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
        this@OrderInfoQueryCallable3.dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
        this@OrderInfoQueryCallable3.dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
        this@OrderInfoQueryCallable3.dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecord)
        // getCount sets only the initial capacity of the result list.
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
          // After the throw, the compiler smart-casts _tmpOrderDate to a non-null Date, which is
          // how it is passed to Order below.
          val _tmpOrderDate: Date? = DateDatabaseConverter.toDate(_tmp)
          if (_tmpOrderDate == null) {
            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
          }
          // _tmpMerchantId is declared String? here and passed to Order as is. It still comes from
          // getString with no isNull check, and the same column supplies the merchant map key.
          val _tmpMerchantId: String?
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId)
          val _tmpIsRouteInsured: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfIsRouteInsured)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteInsured)
          }
          // NULL stays null; otherwise 0 gives false and any other integer gives true.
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
          // items is passed to toItemList as a String?, read with no isNull test.
          _tmpItems = DatabaseConverters.toItemList(_tmp_2)
          val _tmpShippingDetails: ShippingDetails?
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
          val _tmpSharedBy: SharedBy?
          val _tmp_5: String?
          _tmp_5 = _cursor.getString(_cursorIndexOfSharedBy)
          _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
          val _tmpPermissions: List<OrderPermissions>
          val _tmp_6: String?
          _tmp_6 = _cursor.getString(_cursorIndexOfPermissions)
          // The permissions converter result goes into a nullable local so the null case can throw
          // before _tmpPermissions is assigned.
          val _tmpPermissions_1: List<OrderPermissions>? =
              DatabaseConverters.toOrderPermissions(_tmp_6)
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
          // The enum helper runs only when a string was read. A NULL source column becomes null
          // through _tmp_7 without calling the helper; status below works the same way.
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
          // claims reaches ClaimInfoConverter as null when the column is NULL.
          val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_11)
          val _tmpIsMapOrder: Boolean
          val _tmp_12: Int
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsMapOrder)
          // Non-null flags: getInt with no isNull test, and any non-zero value becomes true.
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
          // A null last-pierced date throws and aborts the call, as the order date check does.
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
          val _tmpPiercedShippingDetails: ShippingDetails?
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
          // Positional arguments must follow the Order constructor's parameter order exactly.
          _tmpOrder =
              Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
          val _tmpShipments: ArrayList<Shipment>?
          val _tmpKey_2: String
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
          // Relation values are looked up by keys re-read from the current row.
          _tmpShipments = _collectionShipments.get(_tmpKey_2)
          val _tmpMerchant: Merchant?
          val _tmpKey_3: String
          _tmpKey_3 = _cursor.getString(_cursorIndexOfMerchantId)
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
          // The !! on shipments and products relies on the first pass having put a list under
          // every id; the three to-one relations may be null.
          _item_1 =
              OrderInfo(_tmpOrder,_tmpShipments!!,_tmpMerchant,_tmpProducts!!,_tmpRecommendationData,_tmpPostPurchaseProtectRecord)
          _result.add(_item_1)
        }
        // Reached only when every row converted; an exception skips it and the transaction ends
        // uncommitted.
        db.setTransactionSuccessful()
        return _result
      } finally {
        // Only the cursor is closed; the statement stays with this instance for later calls.
        _cursor.close()
      }
    } finally {
      // Runs on every path, so the transaction begun above is always ended.
      db.endTransaction()
    }
  }

  /**
   * Declared protected with no override keyword, which is the Kotlin form the JVM calls as
   * Object.finalize. The statement is released here and not in call, so repeated calls reuse it.
   */
  protected fun finalize() {
    statement.release()
  }
}
