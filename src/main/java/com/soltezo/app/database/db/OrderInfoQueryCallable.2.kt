package com.soltezo.app.database.db

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil

import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.model.order.ClaimInfoConverter

import java.util.concurrent.Callable

/**
 * Callable that loads every order row the statement selects, joins the related shipment, merchant,
 * product, recommendation and protect-record data, and returns one OrderInfo per row in cursor
 * order.
 */
class OrderInfoQueryCallable(val daoImpl:OrderDao_Impl,val statement:RoomSQLiteQuery) : Callable<List<OrderInfo>> {
    override fun call() : List<OrderInfo> {
        // The main query and all relationship fetches run inside one transaction, so the related
        // rows are read from the same database state as the orders they attach to.
        daoImpl.__db.beginTransaction()

        try {
            val _cursor = DBUtil.query(daoImpl.__db,statement, true);
            try {
                // Each index is looked up once by name and reused for every row; a column missing
                // from the result throws here, before any row is read.
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfRouteOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeOrderNumber")
                val _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber")
                val _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate")
                val _cursorIndexOfMerchantid = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId")
                val _cursorIndexOfIsRouteInsured = CursorUtil.getColumnIndexOrThrow(_cursor, "isRouteInsured")
                val _cursorIndexOfEmailAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAccountId")
                val _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items")
                val _cursorIndexOfShippingDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping_details")
                val _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "isShared")
                val _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy")
                val _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions")
                val _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source")
                val _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
                val _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "projectType")
                val _cursorIndexOfEligibleForAppProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForAppProtect")
                val _cursorIndexOfShowRecommendations = CursorUtil.getColumnIndexOrThrow(_cursor, "show_recommendations")
                val _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims")
                val _cursorIndexOfIsMapOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_map_order")
                val _cursorIndexOfIsSnoozed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snoozed")
                val _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_rated")
                val _cursorIndexOfLastPiercedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_pierced_at")
                val _cursorIndexOfShowOnOrderHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "show_on_order_history")
                val _cursorIndexOfIsEngageCellOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_engage_cell_open")
                val _cursorIndexOfHasSignedOutPiercer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_signed_out_piercer")
                val _cursorIndexOfPiercedShippingDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "piercedShippingDetails")
                val _cursorIndexOfEligibleForCleanupToast = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible_for_cleanup_toast")
                val _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname")
                // Relationship maps are keyed by order id, except the merchant map, which is keyed
                // by merchant id. Every key is collected first so each relation can be fetched in
                // one batch rather than once per row.
                val _collectionShipmentTable = ArrayMap<String,java.util.ArrayList<com.soltezo.app.database.model.Shipment>>()
                val _collectionMerchant = ArrayMap<String,com.soltezo.app.database.model.Merchant?>()
                val _collectionProducts = ArrayMap<String,java.util.ArrayList<com.soltezo.app.database.model.Product>>()
                val _collectionRecommendationData = ArrayMap<String,com.soltezo.app.database.model.RecommendationData?>()
                val _collectionPostPurchaseProtectRecordTable = ArrayMap<String,com.soltezo.app.database.model.PostPurchaseProtectRecord?>()
                while (_cursor.moveToNext()) {
                    val _key = _cursor.getString(_cursorIndexOfId)
                    // A repeated order id keeps the list created on its first row, so duplicate
                    // rows share one shipment list instead of replacing it.
                    if (!_collectionShipmentTable.containsKey(_key)) {
                        _collectionShipmentTable.put(_key, ArrayList<com.soltezo.app.database.model.Shipment>())
                    }
                    val _key_1 = _cursor.getString(_cursorIndexOfMerchantid)
                    // Null is a placeholder that only registers the key. Orders with the same
                    // merchant id collapse into one entry, e.g. three orders with two merchants
                    // give two keys.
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
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0 after the first pass reached the end.
                _cursor.moveToPosition(-1)
                // The fetch calls receive the key maps built above, and the second loop reads its
                // values back from those same maps, so these calls must stay between the two
                // passes.
                daoImpl.__fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_collectionShipmentTable);
                daoImpl.__fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_collectionMerchant);
                daoImpl.__fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_collectionProducts);
                daoImpl.__fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_collectionRecommendationData);
                daoImpl.__fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_collectionPostPurchaseProtectRecordTable);
                // Capacity is the row count, since exactly one OrderInfo is added per row.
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
                    // orderDate must end up non-null. If the converter yields null, the whole call
                    // throws, setTransactionSuccessful is skipped, and no partial list is
                    // returned.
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
                    val _tmpShippingDetails:com.soltezo.app.tracker.model.order.ShippingDetails
                    val _tmp_4:String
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
                    val _tmpSharedBy:com.soltezo.app.tracker.model.order.SharedBy
                    val _tmp_7:String
                    _tmp_7 = _cursor.getString(_cursorIndexOfSharedBy)
                    _tmpSharedBy = DatabaseConverters.toSharedBy(_tmp_7)
                    val _tmpPermissions:List<com.soltezo.app.tracker.model.order.OrderPermissions>
                    val _tmp_8:String
                    _tmp_8 = _cursor.getString(_cursorIndexOfPermissions)
                    // A null permissions list from the converter aborts the whole query in the
                    // same way as a null date.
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
                        // Source and status text is mapped through OrderDao_Impl's enum lookups
                        // only when the column is not NULL.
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
                    val _tmpClaims:List<com.soltezo.app.tracker.model.order.Claim>?
                    val _tmp_13:String?
                    if (_cursor.isNull(_cursorIndexOfClaims)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _cursor.getString(_cursorIndexOfClaims)
                    }
                    // Claims is the one JSON column whose NULL value is passed on to its converter
                    // rather than read as a string.
                    _tmpClaims = ClaimInfoConverter.fromJsonToClaim(_tmp_13)
                    val _tmpIsMapOrder:Boolean
                    val _tmp_14:Int
                    // These flags are non-nullable and are read straight from the column as
                    // integers, with nonzero meaning true.
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsMapOrder)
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
                    // lastPiercedAt is required like orderDate, so a null result here also fails
                    // the whole call.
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
                    val _tmpPiercedShippingDetails:com.soltezo.app.tracker.model.order.ShippingDetails
                    val _tmp_21:String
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
                    // Arguments are positional and must follow the Order constructor's parameter
                    // order; moving a column read does not change this order.
                    _tmpRetailer = Order(_tmpId,_tmpRouteOrderNumber,_tmpOrderNumber,_tmpOrderDate,_tmpMerchantid,_tmpIsRouteInsured,_tmpEmailAccountId,_tmpItems,_tmpShippingDetails,_tmpIsShared,_tmpSharedBy,_tmpPermissions,_tmpSource,_tmpStatus,_tmpProjectType,_tmpEligibleForAppProtect,_tmpShowRecommendations,_tmpClaims,_tmpIsMapOrder,_tmpIsSnoozed,_tmpIsRated,_tmpLastPiercedAt,_tmpShowOnOrderHistory,_tmpIsEngageCellOpen,_tmpHasSignedOutPiercer,_tmpPiercedShippingDetails,_tmpEligibleForCleanupToast,_tmpNickname)
                    val _tmpShipments:ArrayList<com.soltezo.app.database.model.Shipment>?
                    val _tmpKey_5:String
                    _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
                    // Every order id was registered during the first pass, so this lookup finds
                    // the shipment list built for that id.
                    _tmpShipments = _collectionShipmentTable.get(_tmpKey_5)
                    val _tmpMerchant:com.soltezo.app.database.model.Merchant?
                    val _tmpKey_6:String
                    _tmpKey_6 = _cursor.getString(_cursorIndexOfMerchantid)
                    // Looked up by merchant id, not order id, so orders sharing a merchant receive
                    // the same entry. That entry is the placeholder null unless the merchant fetch
                    // replaced it.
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
                    // The Order and its five related values are combined into one result item, in
                    // the order OrderInfo's constructor takes them.
                    val _item = OrderInfo(_tmpRetailer,_tmpShipments,_tmpMerchant,_tmpProducts,_tmpRecommendationData,_tmpPostPurchaseProtectRecordTable)
                    _result.add(_item)
                }
                // Reached only after every row has been converted; any exception above skips it,
                // so endTransaction closes the transaction as unsuccessful.
                daoImpl.__db.setTransactionSuccessful();
                return _result
            } finally {
                // The cursor is closed before the outer finally ends the transaction, whether the
                // call returned or threw.
                _cursor.close()
            }
        } finally {
            daoImpl.__db.endTransaction()
        }
    }

    /**
     * The statement is released only when this object is finalized, so call() can be run
     * repeatedly with the same statement until then.
     */
    fun finalize() {
        statement.release()
    }
}
