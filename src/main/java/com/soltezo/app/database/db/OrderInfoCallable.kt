/*
 * Turns the order rows returned by a Room query into OrderInfo objects, each bundling an Order
 * with its shipments, merchant, products, recommendation data and post-purchase protection record.
 * OrderInfoCallable maps only the first row into one nullable OrderInfo, while
 * OrderInfoListCallable maps every row into a list. Both run inside a database transaction and
 * walk the cursor twice. The first pass gathers relation keys into ArrayMaps, and the dao's
 * relationship-fetch methods then fill those maps. The second pass builds each Order column by
 * column and attaches the related objects, looked up by order id or merchant id. The dao supplies
 * the RoomDatabase and the enum helpers, and the caller supplies the query statement.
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

/** Loads a single order together with its related shipments, merchant, products, recommendations and protection record. */
class OrderInfoCallable(
    private val dao: OrderDao_Impl,
    private val statement: RoomSQLiteQuery
) : Callable<OrderInfo?> {
    /**
     * Returns null when the query yields no rows. Any exception from the query, a converter or a
     * relation fetch propagates to the caller only after the cursor is closed and the transaction
     * is ended without being marked successful.
     */
    @Throws(Exception::class)
    public override fun call(): OrderInfo? {
        val __db: RoomDatabase = dao.__db
        // The transaction opens before the query so that the main rows and the five relation
        // fetches below are all read inside one transaction. endTransaction in the outer finally
        // closes it on every path, including when an exception is thrown.
        __db.beginTransaction()
        return try {
            // The cursor is traversed twice, once to collect keys and once to map the first row,
            // so this method needs a cursor that can be repositioned after being read to the end.
            val _cursor: Cursor = query(__db, this.statement, true)
            try {
                // Every column index is resolved by name once, before any row is read. A column
                // missing from the result makes getColumnIndexOrThrow throw, so the query must
                // select all of these columns, because each one feeds the Order constructor below.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfRouteOrderNumber: Int =
                    getColumnIndexOrThrow(_cursor, "routeOrderNumber")
                val _cursorIndexOfOrderNumber: Int =
                    getColumnIndexOrThrow(_cursor, "orderNumber")
                val _cursorIndexOfOrderDate: Int =
                    getColumnIndexOrThrow(_cursor, "orderDate")
                val _cursorIndexOfMerchantId: Int =
                    getColumnIndexOrThrow(_cursor, "merchantId")
                val _cursorIndexOfIsRouteInsured: Int =
                    getColumnIndexOrThrow(_cursor, "isRouteInsured")
                val _cursorIndexOfEmailAccountId: Int =
                    getColumnIndexOrThrow(_cursor, "emailAccountId")
                val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
                val _cursorIndexOfShippingDetails: Int =
                    getColumnIndexOrThrow(_cursor, "shipping_details")
                val _cursorIndexOfIsShared: Int =
                    getColumnIndexOrThrow(_cursor, "isShared")
                val _cursorIndexOfSharedBy: Int =
                    getColumnIndexOrThrow(_cursor, "sharedBy")
                val _cursorIndexOfPermissions: Int =
                    getColumnIndexOrThrow(_cursor, "permissions")
                val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                val _cursorIndexOfProjectType: Int =
                    getColumnIndexOrThrow(_cursor, "projectType")
                val _cursorIndexOfEligibleForAppProtect: Int =
                    getColumnIndexOrThrow(_cursor, "eligibleForAppProtect")
                val _cursorIndexOfShowRecommendations: Int =
                    getColumnIndexOrThrow(_cursor, "show_recommendations")
                val _cursorIndexOfClaims: Int = getColumnIndexOrThrow(_cursor, "claims")
                val _cursorIndexOfIsMapOrder: Int =
                    getColumnIndexOrThrow(_cursor, "is_map_order")
                val _cursorIndexOfIsSnoozed: Int =
                    getColumnIndexOrThrow(_cursor, "is_snoozed")
                val _cursorIndexOfIsRated: Int =
                    getColumnIndexOrThrow(_cursor, "is_rated")
                val _cursorIndexOfLastPiercedAt: Int =
                    getColumnIndexOrThrow(_cursor, "last_pierced_at")
                val _cursorIndexOfShowOnOrderHistory: Int =
                    getColumnIndexOrThrow(_cursor, "show_on_order_history")
                val _cursorIndexOfIsEngageCellOpen: Int =
                    getColumnIndexOrThrow(_cursor, "is_engage_cell_open")
                val _cursorIndexOfHasSignedOutPiercer: Int =
                    getColumnIndexOrThrow(_cursor, "has_signed_out_piercer")
                val _cursorIndexOfPiercedShippingDetails: Int =
                    getColumnIndexOrThrow(_cursor, "piercedShippingDetails")
                val _cursorIndexOfEligibleForCleanupToast: Int =
                    getColumnIndexOrThrow(_cursor, "eligible_for_cleanup_toast")
                val _cursorIndexOfNickname: Int =
                    getColumnIndexOrThrow(_cursor, "nickname")
                // Each map is keyed by the value its relation joins on. Shipments, products,
                // recommendations and the protection record use the order id, and the merchant
                // uses merchantId. List relations start with an empty list and single relations
                // with null, so an order with no related rows ends up with an empty list or null
                // rather than a missing entry.
                val _collectionShipment: ArrayMap<String, ArrayList<Shipment>> =
                    ArrayMap<String, ArrayList<Shipment>>()
                val _collectionMerchant: ArrayMap<String, Merchant?> = ArrayMap<String, Merchant?>()
                val _collectionProducts: ArrayMap<String, ArrayList<Product>> =
                    ArrayMap<String, ArrayList<Product>>()
                val _collectionRecommendations: ArrayMap<String, RecommendationData?> =
                    ArrayMap<String, RecommendationData?>()
                val _collectionPostPurchase:
                        ArrayMap<String, PostPurchaseProtectRecord?> = ArrayMap<String, PostPurchaseProtectRecord?>()
                // Example: rows with ids A, B, A and merchant ids M1, M2, M1 leave the order-id
                // maps with keys A and B and the merchant map with keys M1 and M2. The containsKey
                // check keeps an existing list from being replaced, and put(key, null) on a
                // repeated key only rewrites null.
                while (_cursor.moveToNext()) {
                    // id is typed as a non-null String, so a NULL id fails at this assignment
                    // before any relation is fetched.
                    val _tmpKey: String = _cursor.getString(_cursorIndexOfId)
                    if (!_collectionShipment.containsKey(_tmpKey)) {
                        _collectionShipment.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1: String = _cursor.getString(_cursorIndexOfMerchantId)
                    _collectionMerchant.put(_tmpKey_1, null)
                    val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
                    if (!_collectionProducts.containsKey(_tmpKey_2)) {
                        _collectionProducts.put(_tmpKey_2, ArrayList())
                    }
                    val tmpKey: String = _cursor.getString(_cursorIndexOfId)
                    _collectionRecommendations.put(tmpKey, null)
                    val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
                    _collectionPostPurchase.put(_tmpKey_3, null)
                }
                // Rewinds to before the first row once all keys are collected. moveToFirst below
                // also repositions the cursor on its own.
                _cursor.moveToPosition(-1)
                
                // The maps are handed to the dao and read back afterwards, so these calls are
                // expected to fill them in place. They must run after the key pass and before any
                // lookup below. Each call receives a different map.
                dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipment)
                dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant)
                dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
                dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendations)
                dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchase)
                val _result: OrderInfo?
                if (_cursor.moveToFirst()) {
                    val _tmpId: String
                    // id and merchantId are read without an isNull check and declared as non-null
                    // String, unlike the nullable text columns that follow.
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
                    val _tmpOrderDate: Date
                    // orderDate is read as a nullable Long and converted by DateDatabaseConverter.
                    // A null result from the converter rejects the row with IllegalStateException,
                    // because Order takes a non-null Date.
                    val _tmp: Long?
                    if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfOrderDate)
                    }
                    val _tmpOrderDate_1: Date? = DateDatabaseConverter.toDate(_tmp)
                    if (_tmpOrderDate_1 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpOrderDate = _tmpOrderDate_1
                    }
                    val _tmpMerchantId: String
                    _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId)
                    // Nullable integer flags become three-state Booleans: NULL stays null, 0
                    // becomes false, and any other value, such as 1 or 5, becomes true.
                    val _tmpIsRouteInsured: Boolean?
                    val _tmp_1: Int?
                    if (_cursor.isNull(_cursorIndexOfIsRouteInsured)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteInsured)
                    }
                    if (_tmp_1 == null) {
                        _tmpIsRouteInsured = null
                    } else {
                        _tmpIsRouteInsured = (_tmp_1 != 0)
                    }
                    val _tmpEmailAccountId: String?
                    if (_cursor.isNull(_cursorIndexOfEmailAccountId)) {
                        _tmpEmailAccountId = null
                    } else {
                        _tmpEmailAccountId = _cursor.getString(_cursorIndexOfEmailAccountId)
                    }
                    // items, shipping_details, sharedBy and piercedShippingDetails are read
                    // without an isNull check and passed straight to DatabaseConverters. How a
                    // null string is treated is left to each converter.
                    val _tmp_2: String?
                    _tmp_2 = _cursor.getString(_cursorIndexOfItems)
                    val _tmpItems = DatabaseConverters.toItemList(_tmp_2)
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
                    if (_tmp_4 == null) {
                        _tmpIsShared = null
                    } else {
                        _tmpIsShared = (_tmp_4 != 0)
                    }
                    val _tmpSharedBy: SharedBy?
                    val _tmp_5: String?
                    _tmp_5 = _cursor.getString(_cursorIndexOfSharedBy)
                    _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
                    // permissions must convert to a non-null list. A null result from
                    // toOrderPermissions throws IllegalStateException and aborts the whole call,
                    // which also leaves the transaction unmarked.
                    val _tmpPermissions: List<OrderPermissions>
                    val _tmp_6: String?
                    _tmp_6 = _cursor.getString(_cursorIndexOfPermissions)
                    val _tmpPermissions_1: List<OrderPermissions>? = DatabaseConverters.toOrderPermissions(_tmp_6)
                    if (_tmpPermissions_1 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
                    } else {
                        _tmpPermissions = _tmpPermissions_1
                    }
                    // source and status are stored as text and turned into enums by the dao's
                    // stringToEnum helpers. A NULL column yields null without calling the helper.
                    val _tmpSource: NetworkOrderSource?
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null
                    } else {
                        val _tmp_7: String?
                        _tmp_7 = _cursor.getString(_cursorIndexOfSource)
                        _tmpSource = OrderDao_Impl.__NetworkOrderSource_stringToEnum(_tmp_7)
                    }
                    val _tmpStatus: NetworkOrderStatus?
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        val _tmp_8: String?
                        _tmp_8 = _cursor.getString(_cursorIndexOfStatus)
                        _tmpStatus = OrderDao_Impl.__NetworkOrderStatus_stringToEnum(_tmp_8)
                    }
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
                    if (_tmp_9 == null) {
                        _tmpEligibleForAppProtect = null
                    } else {
                        _tmpEligibleForAppProtect = (_tmp_9 != 0)
                    }
                    val _tmpShowRecommendations: Boolean?
                    val _tmp_10: Int?
                    if (_cursor.isNull(_cursorIndexOfShowRecommendations)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _cursor.getInt(_cursorIndexOfShowRecommendations)
                    }
                    if (_tmp_10 == null) {
                        _tmpShowRecommendations = null
                    } else {
                        _tmpShowRecommendations = (_tmp_10 != 0)
                    }
                    // claims goes to ClaimInfoConverter as a nullable string, and it is null when
                    // the column is NULL.
                    val _tmp_11: String?
                    if (_cursor.isNull(_cursorIndexOfClaims)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getString(_cursorIndexOfClaims)
                    }
                    val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_11)
                    // These flags are non-null Booleans read with getInt and no isNull check. Any
                    // nonzero stored value counts as true, for example 3 becomes true and 0
                    // becomes false.
                    val _tmpIsMapOrder: Boolean
                    val _tmp_12: Int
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
                    // last_pierced_at follows the same rule as orderDate: a null converter result
                    // throws, so every row needs a value the converter turns into a Date.
                    val _tmp_15: Long?
                    if (_cursor.isNull(_cursorIndexOfLastPiercedAt)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _cursor.getLong(_cursorIndexOfLastPiercedAt)
                    }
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
                    // Arguments are positional and must follow Order's constructor order exactly.
                    // Swapping adjacent Booleans such as isSnoozed and isRated would still compile
                    // and silently mix up the flags.
                    val _tmpOrder: Order = Order(
                        _tmpId,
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
                        _tmpEligibleForAppProtect,
                        _tmpShowRecommendations,
                        _tmpClaims,
                        _tmpIsMapOrder,
                        _tmpIsSnoozed,
                        _tmpIsRated,
                        _tmpLastPiercedAt,
                        _tmpShowOnOrderHistory,
                        _tmpIsEngageCellOpen,
                        _tmpHasSignedOutPiercer,
                        _tmpPiercedShippingDetails,
                        _tmpEligibleForCleanupToast,
                        _tmpNickname
                    )
                    val _tmpShipmentsCollection: ArrayList<Shipment>
                    // Related values are looked up with the same keys used in the key pass. The !!
                    // relies on that pass having put a list under every order id, so a row seen
                    // there always finds its shipment and product lists.
                    val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
                    _tmpShipmentsCollection = (_collectionShipment.get(_tmpKey_4))!!
                    val _tmpMerchantCollection: Merchant?
                    val _tmpKey_5: String = _cursor.getString(_cursorIndexOfMerchantId)
                    // The merchant, recommendation data and protection record stay null when the
                    // fetch step found no matching row for the key.
                    _tmpMerchantCollection = _collectionMerchant.get(_tmpKey_5)
                    val _tmpProductsCollection: ArrayList<Product>
                    val _tmpKey_6: String = _cursor.getString(_cursorIndexOfId)
                    _tmpProductsCollection = (_collectionProducts.get(_tmpKey_6))!!
                    val _tmpRecommendationsCollection: RecommendationData?
                    val _tmpKey_7: String = _cursor.getString(_cursorIndexOfId)
                    _tmpRecommendationsCollection = _collectionRecommendations.get(_tmpKey_7)
                    val _tmpPostPurchaseCollection: PostPurchaseProtectRecord?
                    val _tmpKey_8: String = _cursor.getString(_cursorIndexOfId)
                    _tmpPostPurchaseCollection = _collectionPostPurchase.get(_tmpKey_8)
                    _result = OrderInfo(
                        _tmpOrder,
                        _tmpShipmentsCollection!!,
                        _tmpMerchantCollection,
                        _tmpProductsCollection!!,
                        _tmpRecommendationsCollection,
                        _tmpPostPurchaseCollection
                    )
                } else {
                    _result = null
                }
                // Reached only after mapping finishes without an exception. Marking success here,
                // inside both try blocks, is what lets endTransaction complete normally instead of
                // rolling back.
                __db.setTransactionSuccessful()
                _result
            } finally {
                // The inner finally runs first, so the cursor is always closed before the
                // transaction ends.
                _cursor.close()
            }
        } finally {
            // When setTransactionSuccessful was not reached, endTransaction rolls the transaction
            // back. Because this work only reads, that means nothing is committed.
            __db.endTransaction()
        }
    }

    /**
     * The statement is released when the garbage collector finalizes this object, not at the end
     * of call(). So one instance can run call() more than once with the same statement, and when
     * the release happens is left to the JVM.
     */
    fun finalize() {
        this.statement.release()
    }
}

/**
 * Maps every row of the query into an OrderInfo list, returned from call() as ArrayList<OrderInfo>
 * typed as Any. Unlike OrderInfoCallable, it releases the statement in its own finally block, so
 * each instance serves a single call().
 */
class OrderInfoListCallable(private val dao: OrderDao_Impl, private val statement: RoomSQLiteQuery) : Callable<Any> {

	/**
	 * Returns an empty list when the query has no rows. Exceptions from the query, converters or
	 * relation fetches propagate after the cursor is closed, the statement is released and the
	 * transaction is ended unmarked.
	 */
	override fun call(): Any {
		val __db: RoomDatabase = dao.__db
		// Opening the transaction before the query keeps the main rows and the relation fetches
		// inside one transaction. The outer finally ends it on every path.
		__db.beginTransaction()
		try {
			val _cursor = query(__db, statement, true)
			try {
				// Indexes are resolved by name once. getColumnIndexOrThrow throws if the query
				// leaves out any of these columns.
				val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
				val _cursorIndexOfRouteOrderNumber = getColumnIndexOrThrow(_cursor, "routeOrderNumber")
				val _cursorIndexOfOrderNumber = getColumnIndexOrThrow(_cursor, "orderNumber")
				val _cursorIndexOfOrderDate = getColumnIndexOrThrow(_cursor, "orderDate")
				val _cursorIndexOfMerchantId = getColumnIndexOrThrow(_cursor, "merchantId")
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
				// Keys follow the single-order callable: the order id for shipments, products,
				// recommendation data and the protection record, and merchantId for the merchant.
				// List relations start empty and single relations start null.
				val _collectionShipmentTable = ArrayMap<String, ArrayList<Shipment>>()
				val _collectionMerchantTable = ArrayMap<String, Merchant?>()
				val _collectionProducts = ArrayMap<String, ArrayList<Product>>()
				val _collectionRecommendationData = ArrayMap<String, RecommendationData?>()
				val _collectionPostPurchaseProtectRecordTable = ArrayMap<String, PostPurchaseProtectRecord?>()
				// First pass collects the relation keys so the related rows can be fetched in bulk.
				while (_cursor.moveToNext()) {
					val _tmpKey = _cursor.getString(_cursorIndexOfId)
					// containsKey stops a repeated id from replacing its list. For example, ids A,
					// B, A produce two keys, and both A rows later receive the very same shipment
					// and product list objects.
					if (!_collectionShipmentTable.containsKey(_tmpKey)) {
						_collectionShipmentTable.put(_tmpKey, ArrayList())
					}
					val _tmpKey_1 = _cursor.getString(_cursorIndexOfMerchantId)
					_collectionMerchantTable.put(_tmpKey_1, null)
					val _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
					if (!_collectionProducts.containsKey(_tmpKey_2)) {
						_collectionProducts.put(_tmpKey_2, ArrayList())
					}
					val _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
					_collectionRecommendationData.put(_tmpKey_3, null)
					val _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
					_collectionPostPurchaseProtectRecordTable.put(_tmpKey_4, null)
				}
				// The mapping loop below uses moveToNext, so without this rewind it would start
				// after the last row and find nothing.
				_cursor.moveToPosition(-1)
				// The dao fills these maps in place, and the mapping loop reads them back. These
				// calls must stay between the key pass and the mapping loop.
				dao.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipmentTable)
				dao.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchantTable)
				dao.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts)
				dao.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData)
				dao.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecordTable)
				// Capacity is the cursor's row count because each row, including a repeated id,
				// adds exactly one OrderInfo.
				val _result = ArrayList<OrderInfo>(_cursor.count)
				while (_cursor.moveToNext()) {
					val _tmpOrder: Order
					val _tmpId: String
					// id is declared non-null, so a NULL id fails here, as it would already have
					// failed in the key pass.
					_tmpId = _cursor.getString(_cursorIndexOfId)
					val _tmpRouteOrderNumber: String?
					_tmpRouteOrderNumber = if (_cursor.isNull(_cursorIndexOfRouteOrderNumber)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfRouteOrderNumber)
					}
					val _tmpOrderNumber: String?
					_tmpOrderNumber = if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfOrderNumber)
					}
					val _tmp: Long?
					_tmp = if (_cursor.isNull(_cursorIndexOfOrderDate)) {
						null
					} else {
						_cursor.getLong(_cursorIndexOfOrderDate)
					}
					val _tmpOrderDate: Date
					// A null result from the date converter throws, because Order requires a Date.
					// That aborts the whole list, not just this row.
					_tmpOrderDate = DateDatabaseConverter.toDate(_tmp)
						?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
					val _tmpMerchantId: String
					_tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId)
					val _tmpIsRouteInsured: Boolean?
					val _tmp_1: Int?
					_tmp_1 = if (_cursor.isNull(_cursorIndexOfIsRouteInsured)) {
						null
					} else {
						_cursor.getInt(_cursorIndexOfIsRouteInsured)
					}
					// ?.let keeps NULL as null and otherwise maps 0 to false and any nonzero value
					// to true, so 2 gives true.
					_tmpIsRouteInsured = _tmp_1?.let { it != 0 }
					val _tmpEmailAccountId: String?
					_tmpEmailAccountId = if (_cursor.isNull(_cursorIndexOfEmailAccountId)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfEmailAccountId)
					}
					val _tmpItems: List<Item>
					val _tmp_2: String
					// Items, sharing, shipping and permissions columns are read without a null
					// check. Items and permissions are expected to be non-null; shipping and
					// sharing may be null and go to their converters as-is.
					_tmp_2 = _cursor.getString(_cursorIndexOfItems)
					_tmpItems = DatabaseConverters.toItemList(_tmp_2)
					val _tmpShippingDetails: ShippingDetails?
					val _tmp_3: String?
					_tmp_3 = _cursor.getString(_cursorIndexOfShippingDetails)
					_tmpShippingDetails = DatabaseConverters.toShippingDetails(_tmp_3)
					val _tmpIsShared: Boolean?
					val _tmp_4: Int?
					_tmp_4 = if (_cursor.isNull(_cursorIndexOfIsShared)) {
						null
					} else {
						_cursor.getInt(_cursorIndexOfIsShared)
					}
					_tmpIsShared = _tmp_4?.let { it != 0 }
					val _tmpSharedBy: SharedBy?
					val _tmp_5: String?
					_tmp_5 = _cursor.getString(_cursorIndexOfSharedBy)
					_tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_5)
					val _tmpPermissions: List<OrderPermissions>
					val _tmp_6: String
					_tmp_6 = _cursor.getString(_cursorIndexOfPermissions)
					// A null permissions list from the converter throws IllegalStateException, so
					// every row needs permissions text the converter accepts.
					_tmpPermissions = DatabaseConverters.toOrderPermissions(_tmp_6)
						?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.soltezo.app.tracker.model.order.OrderPermissions>', but it was NULL.")
					val _tmpSource: NetworkOrderSource?
					val _tmp_7: String?
					_tmp_7 = if (_cursor.isNull(_cursorIndexOfSource)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfSource)
					}
					// The enum helper is called only for non-null text, which has the same effect
					// as the isNull branch in the single-order callable.
					_tmpSource = _tmp_7?.let { OrderDao_Impl.__NetworkOrderSource_stringToEnum(it) }
					val _tmpStatus: NetworkOrderStatus?
					val _tmp_8: String?
					_tmp_8 = if (_cursor.isNull(_cursorIndexOfStatus)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStatus)
					}
					_tmpStatus = _tmp_8?.let { OrderDao_Impl.__NetworkOrderStatus_stringToEnum(it) }
					val _tmpProjectType: String?
					_tmpProjectType = if (_cursor.isNull(_cursorIndexOfProjectType)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfProjectType)
					}
					val _tmpEligibleForAppProtect: Boolean?
					val _tmp_9: Int?
					_tmp_9 = if (_cursor.isNull(_cursorIndexOfEligibleForAppProtect)) {
						null
					} else {
						_cursor.getInt(_cursorIndexOfEligibleForAppProtect)
					}
					_tmpEligibleForAppProtect = _tmp_9?.let { it != 0 }
					val _tmpShowRecommendations: Boolean?
					val _tmp_10: Int?
					_tmp_10 = if (_cursor.isNull(_cursorIndexOfShowRecommendations)) {
						null
					} else {
						_cursor.getInt(_cursorIndexOfShowRecommendations)
					}
					_tmpShowRecommendations = _tmp_10?.let { it != 0 }
					val _tmp_11: String?
					_tmp_11 = if (_cursor.isNull(_cursorIndexOfClaims)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfClaims)
					}
					// claims reaches ClaimInfoConverter as null when the column is NULL, and as
					// the stored string otherwise.
					val _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_11)
					val _tmpIsMapOrder: Boolean
					val _tmp_12: Int
					// These flags are read without an isNull check into non-null Booleans, where
					// any nonzero value means true.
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
					_tmp_15 = if (_cursor.isNull(_cursorIndexOfLastPiercedAt)) {
						null
					} else {
						_cursor.getLong(_cursorIndexOfLastPiercedAt)
					}
					// last_pierced_at has the same rule as orderDate: a null converted Date
					// throws.
					_tmpLastPiercedAt = DateDatabaseConverter.toDate(_tmp_15)
						?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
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
					_tmpNickname = if (_cursor.isNull(_cursorIndexOfNickname)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfNickname)
					}
					// Positional arguments must match Order's constructor order exactly. Adjacent
					// Booleans such as isMapOrder, isSnoozed and isRated are easy to swap without
					// a compile error.
					_tmpOrder = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantId,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
					val _tmpShipments: ArrayList<Shipment>?
					val _tmpKey_5: String
					_tmpKey_5 = _cursor.getString(_cursorIndexOfId)
					// The lookups use the same keys as the key pass. The shipment and product
					// results are declared nullable and asserted non-null when the OrderInfo is
					// built.
					_tmpShipments = _collectionShipmentTable.get(_tmpKey_5)
					val _tmpMerchant: Merchant?
					val _tmpKey_6: String
					_tmpKey_6 = _cursor.getString(_cursorIndexOfMerchantId)
					_tmpMerchant = _collectionMerchantTable.get(_tmpKey_6)
					val _tmpProducts: ArrayList<Product>?
					val _tmpKey_7: String
					_tmpKey_7 = _cursor.getString(_cursorIndexOfId)
					_tmpProducts = _collectionProducts.get(_tmpKey_7)
					val _tmpRecommendationData: RecommendationData?
					val _tmpKey_8: String
					_tmpKey_8 = _cursor.getString(_cursorIndexOfId)
					_tmpRecommendationData = _collectionRecommendationData.get(_tmpKey_8)
					val _tmpPostPurchaseProtectRecordTable: PostPurchaseProtectRecord?
					val _tmpKey_9: String
					_tmpKey_9 = _cursor.getString(_cursorIndexOfId)
					_tmpPostPurchaseProtectRecordTable = _collectionPostPurchaseProtectRecordTable.get(_tmpKey_9)
					// The !! on shipments and products holds because the key pass put a list under
					// every id the cursor returns. The merchant, recommendation data and
					// protection record stay null when nothing matched.
					val _item = OrderInfo(_tmpOrder,_tmpShipments!!,_tmpMerchant,_tmpProducts!!,_tmpRecommendationData,_tmpPostPurchaseProtectRecordTable)
					_result.add(_item)
				}
				// Marked successful only after every row has mapped. A throw from any row skips
				// this line and leads to a rollback in endTransaction.
				__db.setTransactionSuccessful()
				return _result
			} finally {
				_cursor.close()
				// The statement is released on success and on failure. It must not be used again
				// after this call, which is why each instance runs call() only once.
				statement.release()
			}
		} finally {
			// Ends the transaction after the cursor is closed and the statement released. It
			// commits only if setTransactionSuccessful was reached.
			__db.endTransaction()
		}
	}
}
