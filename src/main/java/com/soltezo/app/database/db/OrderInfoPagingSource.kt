/*
 * Turns each page of a Room limit/offset paging query into a list of OrderInfo, where every entry
 * pairs an Order decoded from one row's columns with that order's shipments, merchant, products,
 * recommendation data and post-purchase protect record. Each of the four paging-source classes
 * follows the same sequence inside convertRows. It copies the page with rewindable, then scans the
 * copy once to seed five ArrayMaps with order-id or merchant-id keys. It passes each map to a
 * relation loader on OrderDao_Impl, rewinds to before the first row, and scans again to decode
 * columns and read the related values back out of the same maps. The maps live only for one
 * convertRows call, so nothing carries over from one page to the next. The classes differ mainly
 * in spelling: where the claims converter comes from, whether keys are guarded before a put, and
 * whether map lookups use getValue or get followed by !!.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import android.database.MatrixCursor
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
import java.util.ArrayList
import java.util.Date

/**
 * Its constructor arguments go straight to LimitOffsetPagingSource, which runs sourceQuery with a
 * limit and offset for each load and invalidates the source when any of the named tables changes.
 * Here orderDao is a public property. It supplies the five relation loaders and, unlike the other
 * classes, the claim converter instance.
 */
class OrderInfoPagingSource(
    val orderDao: OrderDao_Impl,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase, vararg tables: String
) : LimitOffsetPagingSource<OrderInfo>(sourceQuery, db, *tables) {
    /**
     * Works in two passes over one copied cursor because the related rows can only be loaded once
     * every key on the page is known. For a page of n rows the result holds exactly n entries in
     * cursor order, one per row, even when two rows carry the same id.
     */
    public override fun convertRows(source: Cursor): MutableList<OrderInfo> {
        // All reads below go through this copy rather than source, because the method later moves
        // back to position -1 and reads every row a second time.
        val cursor = rewindable(source)
        // Column positions are resolved by name once per page instead of once per row.
        // getColumnIndexOrThrow throws IllegalArgumentException when the query result lacks a
        // column, so renaming a column in the query or the entity fails every page until these
        // strings match again.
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
        // Shipments are keyed by order id and each key starts with an empty list, so an order with
        // no related shipment rows still ends up with a non-null, empty list in its OrderInfo.
        val _collectionShipments: ArrayMap<String, ArrayList<Shipment>> = ArrayMap()
        // This map alone is keyed by merchantId rather than order id. For example, rows with
        // merchantIds m1, m1 and m2 give a map of two keys, and both m1 orders later read the same
        // entry.
        val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap()
        val _collectionProducts: ArrayMap<String, ArrayList<Product>> = ArrayMap()
        // Recommendation and protect-record maps start every key at null. Any key still null after
        // the loaders run turns into a null field on the matching OrderInfo.
        val _collectionRecommendations: ArrayMap<String, RecommendationData?> = ArrayMap()
        val _collectionProtectRecords: ArrayMap<String, PostPurchaseProtectRecord?> = ArrayMap()
        // The key pass builds no objects and reads only the id and merchantId columns. It exists
        // so that each loader sees the whole page's keys at once.
        while (cursor.moveToNext()) {
            val _tmpKey: String
            _tmpKey = cursor.getString(_cursorIndexOfId)
            // The containsKey guard keeps the first list for a repeated id. Rows sharing an id
            // therefore later receive the same list object rather than separate ones.
            if (!_collectionShipments.containsKey(_tmpKey)) {
                _collectionShipments.put(_tmpKey, ArrayList())
            }
            val _tmpKey_1: String
            _tmpKey_1 = cursor.getString(_cursorIndexOfMerchantId)
            // For this map and the next two, the guard only avoids re-putting null over null.
            // Nothing has been loaded yet at this point, so the map ends the same with or without
            // it.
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
        // Moves back to before the first row so the build loop's first moveToNext lands on row 0.
        // Without this, the cursor would already be past the last row and the method would return
        // an empty list.
        cursor.moveToPosition(-1)
        // The five loader calls must come after the whole key pass and before the build pass. The
        // build pass reads values back from these same map instances, so whatever each call leaves
        // under a key is exactly what the matching OrderInfo receives.
        orderDao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipments)
        orderDao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
        orderDao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
        orderDao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendations)
        orderDao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionProtectRecords)
        // The capacity is the number of copied rows, since exactly one OrderInfo is added per row
        // and the list never has to grow.
        val _result: MutableList<OrderInfo> = ArrayList(cursor.count)
        // The build pass decodes each row into the 28 Order fields in constructor order, then
        // attaches the related values found under that row's keys.
        while (cursor.moveToNext()) {
            val _tmpOrder: Order
            val _tmpId: String
            // Declared as non-null String, so a NULL id would make Kotlin's platform-type check
            // throw NullPointerException. The same string is used as the map key further down.
            _tmpId = cursor.getString(_cursorIndexOfId)
            // Nullable text columns are checked with isNull first, so SQL NULL becomes Kotlin null
            // instead of being handed to getString.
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
            // The raw column arrives as Long? and goes to DateDatabaseConverter. Order takes a
            // non-null Date, so a null result aborts the entire page with IllegalStateException
            // rather than skipping just this row.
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
            // Nullable flags keep three states. NULL gives null, 0 gives false, and any other
            // integer gives true, so stored values 1 and 2 both decode to true.
            _tmpIsRouteInsured = _tmp_1?.let { it != 0 }
            val _tmpEmailAccountId: String?
            if (cursor.isNull(_cursorIndexOfEmailAccountId)) {
                _tmpEmailAccountId = null
            } else {
                _tmpEmailAccountId = cursor.getString(_cursorIndexOfEmailAccountId)
            }
            val _tmpItems: List<Item>
            // items, shipping_details and sharedBy are read without an isNull check. On the copied
            // cursor a NULL column comes back from getString as null, so each converter receives
            // null and decides the result itself.
            _tmpItems = DatabaseConverters.toItemList(cursor.getString(_cursorIndexOfItems))
            val _tmpShippingDetails: ShippingDetails?
            _tmpShippingDetails = DatabaseConverters.toShippingDetails(cursor.getString(_cursorIndexOfShippingDetails))
            val _tmpIsShared: Boolean?
            val _tmp_2: Int?
            if (cursor.isNull(_cursorIndexOfIsShared)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfIsShared)
            }
            _tmpIsShared = _tmp_2?.let { it != 0 }
            val _tmpSharedBy: SharedBy?
            _tmpSharedBy = DatabaseConverters.toSharedBy(cursor.getString(_cursorIndexOfSharedBy))
            val _tmpPermissions: List<OrderPermissions>
            // permissions also goes straight to its converter. A null list from it throws
            // IllegalStateException, because Order requires a non-null list.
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
                // The source and status strings go through OrderDao_Impl's enum converters only
                // when the column holds a value. A NULL column leaves the field null without
                // calling the converter.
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
            // In this class claims decode through the DAO instance's __claimInfoConverter, whereas
            // the other three classes call ClaimInfoConverter directly. A NULL claims column
            // passes null into the converter.
            val _tmpClaims = orderDao.__claimInfoConverter.fromJsonToClaim(_tmp_7)
            val _tmpIsMapOrder: Boolean
            val _tmp_8: Int
            // Non-null flags use getInt without an isNull check. On the MatrixCursor copy a NULL
            // value reads as 0 and so decodes to false.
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
            // last_pierced_at follows the same rule as orderDate: a null from the converter throws
            // and fails the page.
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
            val _tmpPiercedShippingDetails: ShippingDetails?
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
            // The 28 arguments are positional and must follow the order of Order's constructor.
            // Several neighbours share a type, such as isMapOrder, isSnoozed and isRated, which
            // are all Boolean, so a swap would still compile.
            _tmpOrder = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
            val _tmpShipmentsCollection: ArrayList<Shipment>
            val _tmpKey_5: String
            _tmpKey_5 = cursor.getString(_cursorIndexOfId)
            // Kotlin's getValue throws NoSuchElementException only when the key is absent. The key
            // pass added every row's id and merchantId, so each lookup here finds whatever the map
            // holds after the loaders ran.
            _tmpShipmentsCollection = _collectionShipments.getValue(_tmpKey_5)
            val _tmpMerchantCollection: Merchant?
            val _tmpKey_6: String
            _tmpKey_6 = cursor.getString(_cursorIndexOfMerchantId)
            // For the merchant, recommendation and protect-record maps, getValue returns a stored
            // null without throwing because the key is present. Rows with the same merchantId read
            // the same entry.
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
            // Combines the Order and the five related values in the order OrderInfo's constructor
            // takes them. Shipments and products are always lists; merchant, recommendation data
            // and protect record may be null.
            _item = OrderInfo(_tmpOrder,_tmpShipmentsCollection!!,_tmpMerchantCollection,_tmpProductsCollection!!,_tmpRecommendationDataCollection,_tmpProtectRecordCollection)
            _result.add(_item)
        }
        return _result
    }
}

/**
 * Follows the same paging contract as OrderInfoPagingSource but keeps orderDao private. It seeds
 * the nullable maps without containsKey guards, reads them back with the [] operator, and converts
 * claims through ClaimInfoConverter.
 */
class OrderInfoPagingSource2(
    private val orderDao: OrderDao_Impl,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<OrderInfo>(sourceQuery, db, *tables) {

    /**
     * Returns a read-only List built in two passes over the copied cursor. An empty page runs
     * neither loop body, still calls all five loaders with empty maps, and returns an empty list.
     */
    override fun convertRows(source: Cursor): List<OrderInfo> {
        // Both loops below depend on this copy being repositionable. The original source is read
        // through to its end while it is copied.
        val cursor = rewindable(source)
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
        // The variable names here differ from the other classes: the eligibleForAppProtect column
        // is stored under _cursorIndexOfIsAppEligible, and has_signed_out_piercer under
        // _cursorIndexOfHasSignedPiercerBeforeTest. Match columns by the quoted string, not by the
        // variable name.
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
        // Five maps collect one page's keys: four are keyed by order id and the merchant map by
        // merchantId. They hold either empty lists or null until the loaders run.
        val _collectionShipment = ArrayMap<String, ArrayList<Shipment>>()
        val _collectionMerchant = ArrayMap<String, Merchant?>()
        val _collectionProducts = ArrayMap<String, ArrayList<Product>>()
        val _collectionRecommendationData = ArrayMap<String, RecommendationData?>()
        val _collectionPostPurchaseProtectRecord = ArrayMap<String, PostPurchaseProtectRecord?>()
        // Collect the relation keys of all rows so related entities can be loaded in bulk
        while (cursor.moveToNext()) {
            val _tmpKey: String
            _tmpKey = cursor.getString(_cursorIndexOfId)
            // A new list is created only for an unseen id, so a repeated id keeps its first list
            // and both rows later share it.
            if (!_collectionShipment.containsKey(_tmpKey)) {
                _collectionShipment.put(_tmpKey, ArrayList())
            }
            val _tmpKey_1: String
            _tmpKey_1 = cursor.getString(_cursorIndexOfMerchantId)
            // This put has no containsKey guard. For a repeated merchantId it writes null over
            // null before any loader has run, so the map still ends with one key per distinct
            // merchant.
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
        // If the cursor is not reset here, the second loop finds it already past its last row and
        // the page comes back empty.
        cursor.moveToPosition(-1)
        // These calls are ordered relative to the two passes: all of them run after every key is
        // known and before any row is built. The build pass reads the values these maps hold
        // afterwards.
        orderDao.`__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment`(_collectionShipment)
        orderDao.`__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant`(_collectionMerchant)
        orderDao.`__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct`(_collectionProducts)
        orderDao.`__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData`(_collectionRecommendationData)
        orderDao.`__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord`(_collectionPostPurchaseProtectRecord)

        // cursor.count is the number of rows copied into the MatrixCursor, which is also the
        // number of OrderInfo entries added below.
        val _result = ArrayList<OrderInfo>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: OrderInfo
            val _tmpOrder: Order
            val _tmpId: String
            // The id is read once here for Order and again for each map lookup. Every read returns
            // the same string for the current row.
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
            // The throw lets Kotlin smart-cast the nullable _tmpOrderDate to Date when it is
            // passed to Order. A null from the converter fails the page with
            // IllegalStateException.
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
            // isRouteInsured keeps three states: NULL stays null, 0 becomes false, and any other
            // integer, such as 1, becomes true.
            _tmpIsRouteInsured = _tmp_1?.let { it != 0 }
            val _tmpEmailAccountId: String?
            if (cursor.isNull(_cursorIndexOfEmailAccountId)) {
                _tmpEmailAccountId = null
            } else {
                _tmpEmailAccountId = cursor.getString(_cursorIndexOfEmailAccountId)
            }
            val _tmpItems: List<Item>
            val _tmp_2: String
            // items is read without an isNull check, and its converter result is typed as a
            // non-null List<Item> that goes into Order unchanged.
            _tmp_2 = cursor.getString(_cursorIndexOfItems)
            _tmpItems = DatabaseConverters.toItemList(_tmp_2)
            val _tmpShippingDetails: ShippingDetails?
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
            val _tmpSharedBy: SharedBy?
            val _tmp_5: String?
            _tmp_5 = cursor.getString(_cursorIndexOfSharedBy)
            _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
            val _tmpPermissions: List<OrderPermissions>?
            val _tmp_6: String
            _tmp_6 = cursor.getString(_cursorIndexOfPermissions)
            _tmpPermissions = DatabaseConverters.toOrderPermissions(_tmp_6)
            // As with the dates, the throw both rejects a null permissions list and lets the
            // nullable local reach Order as non-null.
            if (_tmpPermissions == null) {
                throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
            }
            val _tmpSource: NetworkOrderSource?
            if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null
            } else {
                // The enum converters are reached only for non-NULL source and status columns. A
                // NULL column leaves the field null.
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
            // This if/else gives the same three-way result as the ?.let form used elsewhere: NULL
            // gives null, 0 gives false, and any other value gives true.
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
            // Claims decode through ClaimInfoConverter directly. A NULL claims column is passed in
            // as null rather than skipped.
            val _tmpClaim = ClaimInfoConverter.fromJsonToClaim(_tmp_13)
            val _tmpIsMapOrder: Boolean
            val _tmp_14: Int
            // These non-null flags have no isNull check. On the copied cursor a NULL reads as 0,
            // which decodes to false.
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
            // lastPiercedAt is typed Date? only until the check below, whose throw lets it reach
            // Order as a non-null Date.
            _tmpLastPiercedAt = DateDatabaseConverter.toDate(_tmp_17)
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
            val _tmpPiercedShippingDetails: ShippingDetails?
            val _tmp_21: String?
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
            // Positional arguments must follow Order's constructor exactly. Here the
            // eligibleForAppProtect value travels as _tmpIsAppEligibleForPurchaseProtect and the
            // has_signed_out_piercer value as _tmpHasSignedPiercerBeforeTest.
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
            // The [] operator returns null for an absent key instead of throwing. Because the key
            // pass added every id, this finds the list held for this order.
            _tmpShipmentCollection_1 = _collectionShipment[_tmpKey_5]
            val _tmpMerchantCollection_1: Merchant?
            val _tmpKey_6: String
            _tmpKey_6 = cursor.getString(_cursorIndexOfMerchantId)
            // Orders that share a merchantId read the same entry here, so they get the same
            // Merchant value or both get null.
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
            // The !! turns a missing shipment or product list into NullPointerException, which
            // fails the page instead of building an OrderInfo without those lists.
            _item = OrderInfo(_tmpOrder,
                    _tmpShipmentCollection_1!!,
                    _tmpMerchantCollection_1,
                    _tmpProductsCollection_1!!,
                    _tmpRecommendationDataCollection_1,
                    _tmpPostPurchaseProtectRecordCollection_1)
            _result.add(_item)
        }
        return _result
    }
}

/**
 * The same two-pass conversion, returning a concrete ArrayList. Null checks are raised through
 * Kotlin's error(), which throws IllegalStateException just as the explicit throws do in the other
 * classes.
 */
class OrderInfoPagingSource3(
        private val orderDao: OrderDao_Impl,
        sourceQuery: RoomSQLiteQuery,
        db: RoomDatabase,
        vararg tables: String
    ) : LimitOffsetPagingSource<OrderInfo>(sourceQuery,db,*tables) {
      /**
       * Returns an ArrayList with one OrderInfo per copied row, in row order. Its public modifier
       * keeps it callable from outside the paging source.
       */
      public override fun convertRows(source: Cursor): ArrayList<OrderInfo> {
        val cursor = rewindable(source)
        // Each lookup fails fast with IllegalArgumentException if the paging query does not
        // project that column. Only the index is kept, so the column order in the query does not
        // matter.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfRouteOrderNumber: Int = getColumnIndexOrThrow(cursor,
            "routeOrderNumber")
        val _cursorIndexOfOrderNumber: Int = getColumnIndexOrThrow(cursor,
            "orderNumber")
        val _cursorIndexOfOrderDate: Int = getColumnIndexOrThrow(cursor, "orderDate")
        val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(cursor, "merchantId")
        val _cursorIndexOfIsRouteInsured: Int = getColumnIndexOrThrow(cursor,
            "isRouteInsured")
        val _cursorIndexOfEmailAccountId: Int = getColumnIndexOrThrow(cursor,
            "emailAccountId")
        val _cursorIndexOfItems: Int = getColumnIndexOrThrow(cursor, "items")
        val _cursorIndexOfShippingDetails: Int = getColumnIndexOrThrow(cursor,
            "shipping_details")
        val _cursorIndexOfIsShared: Int = getColumnIndexOrThrow(cursor, "isShared")
        val _cursorIndexOfSharedBy: Int = getColumnIndexOrThrow(cursor, "sharedBy")
        val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(cursor,
            "permissions")
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(cursor, "source")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfProjectType: Int = getColumnIndexOrThrow(cursor,
            "projectType")
        val _cursorIndexOfEligibleForAppProtect: Int = getColumnIndexOrThrow(cursor,
            "eligibleForAppProtect")
        val _cursorIndexOfShowRecommendations: Int = getColumnIndexOrThrow(cursor,
            "show_recommendations")
        val _cursorIndexOfClaims: Int = getColumnIndexOrThrow(cursor, "claims")
        val _cursorIndexOfIsMapOrder: Int = getColumnIndexOrThrow(cursor,
            "is_map_order")
        val _cursorIndexOfIsSnoozed: Int = getColumnIndexOrThrow(cursor,
            "is_snoozed")
        val _cursorIndexOfIsRated: Int = getColumnIndexOrThrow(cursor, "is_rated")
        val _cursorIndexOfLastPiercedAt: Int = getColumnIndexOrThrow(cursor,
            "last_pierced_at")
        val _cursorIndexOfShowOnOrderHistory: Int = getColumnIndexOrThrow(cursor,
            "show_on_order_history")
        val _cursorIndexOfIsEngageCellOpen: Int = getColumnIndexOrThrow(cursor,
            "is_engage_cell_open")
        val _cursorIndexOfHasSignedOutPiercer: Int = getColumnIndexOrThrow(cursor,
            "has_signed_out_piercer")
        val _cursorIndexOfPiercedShippingDetails: Int = getColumnIndexOrThrow(cursor,
            "piercedShippingDetails")
        val _cursorIndexOfEligibleForCleanupToast: Int = getColumnIndexOrThrow(cursor,
            "eligible_for_cleanup_toast")
        val _cursorIndexOfNickname: Int = getColumnIndexOrThrow(cursor, "nickname")
        // The shipment and product maps carry empty lists from the start, so an order with no
        // related rows still gets a non-null list.
        val _collectionShipmentTable: ArrayMap<String, ArrayList<Shipment>> =
            ArrayMap<String, ArrayList<Shipment>>()
        val _collectionMerchantTable: ArrayMap<String, Merchant?> =
            ArrayMap<String, Merchant?>()
        val _collectionProducts: ArrayMap<String, ArrayList<Product>> =
            ArrayMap<String, ArrayList<Product>>()
        val _collectionRecommendationData: ArrayMap<String, RecommendationData?> =
            ArrayMap<String, RecommendationData?>()
        // Keyed by order id like the shipment map, and passed to the post-purchase protect record
        // loader after the key pass.
        val _collectionPiercerPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> =
            ArrayMap<String, PostPurchaseProtectRecord?>()
        // First pass collects relation keys so related rows can be fetched in bulk
        while (cursor.moveToNext()) {
          // Each map re-reads the id column, which returns the same string for the row, so the
          // four order-id maps end with identical key sets.
          val _tmpKey: String = cursor.getString(_cursorIndexOfId)
          if (!_collectionShipmentTable.containsKey(_tmpKey)) {
            _collectionShipmentTable.put(_tmpKey, ArrayList<Shipment>())
          }
          val _tmpKey_1: String = cursor.getString(_cursorIndexOfMerchantId)
          // The unconditional put has no effect on the final map, since every value is still null
          // here. A repeated merchantId leaves a single null entry.
          _collectionMerchantTable.put(_tmpKey_1, null)
          val _tmpKey_2: String = cursor.getString(_cursorIndexOfId)
          if (!_collectionProducts.containsKey(_tmpKey_2)) {
            _collectionProducts.put(_tmpKey_2, ArrayList<Product>())
          }
          val _tmpKey_3: String = cursor.getString(_cursorIndexOfId)
          _collectionRecommendationData.put(_tmpKey_3, null)
          val _tmpKey_4: String = cursor.getString(_cursorIndexOfId)
          _collectionPiercerPostPurchaseProtectRecord.put(_tmpKey_4, null)
        }
        // Resets to before row 0 so the build loop covers every row again. Without it the result
        // would be empty.
        cursor.moveToPosition(-1)
        // The loaders run after the whole page has been scanned, so each is called once per page
        // with every key rather than once per row.
        orderDao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipmentTable)
        orderDao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchantTable)
        orderDao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
        orderDao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
        orderDao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPiercerPostPurchaseProtectRecord)
        // getCount is the copied row count, matching the number of items the loop will add.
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
          val _tmp_1: Date? = DateDatabaseConverter.toDate(_tmp)
          if (_tmp_1 == null) {
            // error() throws IllegalStateException with this message, so a null converted date
            // stops the whole page.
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
          // The lambda compares the captured _tmp_2 rather than it. Inside let both are the same
          // non-null value, so NULL gives null, 0 gives false and 5 gives true.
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
          // items is passed to its converter even when NULL, since getString on the copy returns
          // null for a NULL value.
          _tmpItems = DatabaseConverters.toItemList(_tmp_3)
          val _tmpShipping_details: ShippingDetails?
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
          val _tmp_8: List<OrderPermissions>? = DatabaseConverters.toOrderPermissions(_tmp_7)
          if (_tmp_8 == null) {
            // A null permissions list stops the page, because Order needs a non-null list here.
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
          // The string is read first, and the enum converter is applied only when it is non-null.
          // A NULL source gives a null field without calling the converter.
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
          // Claims decode through ClaimInfoConverter directly, with null passed for a NULL column.
          val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_13)
          val _tmpIsMapOrder: Boolean
          val _tmp_14: Int
          // No isNull check for these non-null flags. A NULL on the copied cursor reads as 0 and
          // therefore as false.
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
          val _tmp_18: Date? = DateDatabaseConverter.toDate(_tmp_17)
          if (_tmp_18 == null) {
            // As with orderDate, a null converted last_pierced_at throws IllegalStateException
            // through error().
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
          val _tmpPiercedShippingDetails: ShippingDetails?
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
          // The 28 positional arguments must keep Order's constructor order. Adjacent Boolean and
          // ShippingDetails? values would compile even if swapped.
          val _tmpOrder: Order = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShipping_details,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
          val _tmpShipmentTable: ArrayList<Shipment>?
          val _tmpKey_5: String
          _tmpKey_5 = cursor.getString(_cursorIndexOfId)
          // get returns null only for an absent key. The key pass added every id, so this returns
          // the list held for this order.
          _tmpShipmentTable = _collectionShipmentTable.get(_tmpKey_5)
          val _tmpMerchantTable: Merchant?
          val _tmpKey_6: String
          _tmpKey_6 = cursor.getString(_cursorIndexOfMerchantId)
          // Rows sharing a merchantId read the same entry, so they get one shared Merchant value
          // or null.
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
          // The !! on the two lists fails the page with NullPointerException if either lookup
          // returned null. The three other values may legitimately be null.
          _item = OrderInfo(_tmpOrder,_tmpShipmentTable!!,_tmpMerchantTable,_tmpProducts!!,_tmpRecommendationData,_tmpPiercerPostPurchaseProtectRecord)
          _result.add(_item)
        }
        return _result
      }
    }

/**
 * The same conversion, with the DAO held as _dao and convertRows left protected, so code outside
 * the class and its subclasses cannot call it directly.
 */
class OrderInfoPagingSource4(
    private val _dao: OrderDao_Impl,
    _sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<OrderInfo>(_sourceQuery, db, *tables) {
  /**
   * Returns a MutableList with one OrderInfo per row of the page, built in two passes that share
   * the five maps.
   */
  protected override fun convertRows(source: Cursor): MutableList<OrderInfo> {
        // The copy is what lets the later moveToPosition(-1) work. Every read in this method uses
        // it rather than source.
        val cursor = rewindable(source)
    // Indices are resolved once per page. A missing column throws IllegalArgumentException before
    // any row is read.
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
    // Four maps are keyed by order id and one by merchantId. Lists start empty and the
    // single-object maps start at null until the loaders run.
    val _collectionShipment: ArrayMap<String, ArrayList<Shipment>> = ArrayMap()
    val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap()
    val _collectionProducts: ArrayMap<String, ArrayList<Product>> = ArrayMap()
    val _collectionRecommendationData: ArrayMap<String, RecommendationData?> = ArrayMap()
    val _collectionPostPurchaseProtectRecord: ArrayMap<String, PostPurchaseProtectRecord?> = ArrayMap()
    // The key pass reads only id and merchantId for each row and fills the five maps with
    // placeholders for the loaders.
    while (cursor.moveToNext()) {
      val _key: String
      _key = cursor.getString(_cursorIndexOfId)
      // A list is created only for an unseen id, so rows with a repeated id end up sharing one
      // list.
      if (!_collectionShipment.containsKey(_key)) {
        _collectionShipment.put(_key, ArrayList<Shipment>())
      }
      val _key_1: String
      _key_1 = cursor.getString(_cursorIndexOfMerchantId)
      // Writing null for a merchantId already present changes nothing, because no loader has run
      // yet.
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
    // Without resetting to -1, the build loop below would start past the last row and add nothing.
    cursor.moveToPosition(-1)
    // All five loaders run between the two passes and receive the same map instances that the
    // build pass reads afterwards.
    _dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipment)
    _dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
    _dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
    _dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
    _dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecord)
    // Sized to the copied row count, since each row adds exactly one OrderInfo.
    val _result: MutableList<OrderInfo> = ArrayList<OrderInfo>(cursor.getCount())
    // The build pass decodes each row into an Order, then attaches the related values found under
    // its id and merchantId.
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
      val _tmpOrderDate: Date? = DateDatabaseConverter.toDate(_tmp)
      // The throw lets the nullable _tmpOrderDate be passed to Order as Date. A null from the
      // converter fails the page.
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
      // NULL gives null, 0 gives false, and any other integer gives true.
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
      // A NULL items column reaches the converter as null, because getString on the copied cursor
      // returns null for it.
      _tmpItems = DatabaseConverters.toItemList(_tmp_2)
      val _tmpShippingDetails: ShippingDetails?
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
      val _tmpSharedBy: SharedBy?
      val _tmp_5: String?
      _tmp_5 = cursor.getString(_cursorIndexOfSharedBy)
      _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
      val _tmpPermissions: List<OrderPermissions>
      val _tmp_6: String?
      _tmp_6 = cursor.getString(_cursorIndexOfPermissions)
      val _tmp_7: List<OrderPermissions>? = DatabaseConverters.toOrderPermissions(_tmp_6)
      // A null permissions list throws, because Order requires a non-null list.
      if (_tmp_7 == null) {
        throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
      } else {
        _tmpPermissions = _tmp_7
      }
      val _tmpSource: NetworkOrderSource?
      if (cursor.isNull(_cursorIndexOfSource)) {
        _tmpSource = null
      } else {
        val _tmp_8: String
        _tmp_8 = cursor.getString(_cursorIndexOfSource)
        // The source and status converters run only for non-NULL columns; NULL leaves the field
        // null.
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
      // Claims decode through ClaimInfoConverter directly, with null passed for a NULL column.
      val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_12)
      val _tmpIsMapOrder: Boolean
      val _tmp_13: Int
      // These non-null flags have no isNull check. A NULL on the copied cursor reads as 0, which
      // decodes to false.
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
      val _tmp_17: Date? = DateDatabaseConverter.toDate(_tmp_16)
      // A null converted last_pierced_at throws IllegalStateException and stops the page.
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
      val _tmpPiercedShippingDetails: ShippingDetails?
      val _tmp_21: String?
      _tmp_21 = cursor.getString(_cursorIndexOfPiercedShippingDetails)
      // Like shipping_details, piercedShippingDetails is read without isNull, so a NULL column is
      // passed to the converter as null.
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
      // The 28 arguments are positional and must stay in the order of Order's constructor.
      _tmpOrder = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
      val _tmpShipmentCollection: ArrayList<Shipment>?
      val _tmp_23: String
      _tmp_23 = cursor.getString(_cursorIndexOfId)
      // In this class the temporaries _tmp_23 through _tmp_27 hold map keys, not column values.
      // get returns null only for a key the key pass never added.
      _tmpShipmentCollection = _collectionShipment.get(_tmp_23)
      val _tmpMerchantCollection: Merchant?
      val _tmp_24: String
      _tmp_24 = cursor.getString(_cursorIndexOfMerchantId)
      // Orders with the same merchantId read one shared entry, so they get the same Merchant value
      // or null.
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
      // The OrderInfo is built and added in one step. The !! fails the page with
      // NullPointerException if either list lookup returned null.
      _result.add(OrderInfo(_tmpOrder,_tmpShipmentCollection!!,_tmpMerchantCollection,_tmpProductsCollection!!,_tmpRecommendationDataCollection,_tmpPostPurchaseProtectRecordCollection))
    }
    return _result
  }
}

/** Room's paging cursor reads forward only; the two passes of convertRows need a copy that rewinds. */
internal fun rewindable(source: Cursor): Cursor = MatrixCursor(source.columnNames).apply {
    // Copies every row remaining in source, keeping SQL NULL as null and storing every other value
    // as its getString text. Later getInt and getLong calls on the MatrixCursor parse that text,
    // so a stored 1 reads back as 1, and a NULL read through getInt gives 0. The copy starts
    // before its first row, which is where the key loop expects it.
    while (source.moveToNext()) addRow(Array(source.columnCount) { if (source.isNull(it)) null else source.getString(it) })
}
