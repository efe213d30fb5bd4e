package com.soltezo.app.database.db

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.converters.ProductImageListTypeToken
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PostPurchaseProtectRecord
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.RecommendationData
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.soltezo.app.tracker.model.order.ClaimInfoConverter
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.tracker.model.order.ShippingDetails
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * OrderDao over the schema of AppDatabase_Impl (order_table and its relation tables), joined from the
 * statement, adapter, callable and paging pieces of this package.
 */
@Suppress("UNCHECKED_CAST")
class OrderDao_Impl(__db: AppDatabase) : OrderDao {
  val __db: RoomDatabase = __db
  val __claimInfoConverter = ClaimInfoConverter
  val __preparedStmtOfDelete: SharedSQLiteStatement = DeleteOrderByIdStatement(__db)
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement = DeleteAllOrdersStatement(__db)
  val __preparedStmtOfSetIsEngageOpenOnOrder: SharedSQLiteStatement = UpdateEngageCellOpenStatement(__db)
  val __preparedStmtOfSetHasSignedOutPiercer: SharedSQLiteStatement = UpdateHasSignedOutPiercerStatement(__db)
  val __preparedStmtOfUpdateLastPiercedAt: SharedSQLiteStatement = UpdateLastPiercedAtStatement(__db)
  val __preparedStmtOfSetPiercedShippingDetails: SharedSQLiteStatement = UpdatePiercedShippingDetailsStatement(__db)
  private val __preparedStmtOfSetNicknameOnOrder = UpdateNicknameStatement(__db)
  private val __preparedStmtOfResetIsEngageOpenOnAllOrders = ResetEngageCellOpenStatement(__db)
  private val __preparedStmtOfRateOrder = MarkOrderRatedStatement(__db)
  private val __preparedStmtOfDeleteAmazonOrdersItems = ClearAmazonItemsStatement(__db)
  private val __preparedStmtOfInvalidateLocalOrders = ClearOrderHistoryStatement(__db)
  private val __preparedStmtOfResetMapOrders = ResetMapOrderStatement(__db)
  private val __upsertionAdapterOfNetworkOrder =
      EntityUpsertionAdapter(OrderInsertAdapter(this, __db), NetworkOrderUpdateAdapter(this, __db))

  private fun statementCallable(stmt: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) = Callable {
    val _stmt = stmt.acquire()
    bind(_stmt)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      stmt.release(_stmt)
    }
  }

  /** Builds "sql (?,?,…) rest" for a list argument, with [before] values bound ahead of the list. */
  private fun listQuery(sql: String, rest: String, list: List<String>, before: List<String> = emptyList()): RoomSQLiteQuery {
    val _sb = StringBuilder(sql).append("(")
    appendPlaceholders(_sb, list.size)
    _sb.append(")").append(rest)
    val _statement = RoomSQLiteQuery.acquire(_sb.toString(), before.size + list.size)
    (before + list).forEachIndexed { i, v -> _statement.bindString(i + 1, v) }
    return _statement
  }

  private fun searchQuery(sql: String, query: String): RoomSQLiteQuery {
    val _statement = RoomSQLiteQuery.acquire(sql, 4)
    for (i in 1..4) _statement.bindString(i, query)
    return _statement
  }

  override suspend fun upsertOrders(orders: List<NetworkOrder>) {
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfNetworkOrder.upsert(orders)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  override fun watchOrder(orderId: String): Flow<OrderInfo> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM order_table WHERE id = ?", 1)
    _statement.bindString(1, orderId)
    return CoroutinesRoom.createFlow(__db, true, TABLES, OrderInfoCallable(this, _statement)) as Flow<OrderInfo>
  }

  override suspend fun getOrder(orderId: String): OrderInfo? {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM order_table WHERE id = ?", 1)
    _statement.bindString(1, orderId)
    return CoroutinesRoom.execute(__db, true, OrderInfoCallable(this, _statement))
  }

  override suspend fun delete(orderId: String) {
    CoroutinesRoom.execute(__db, true, DeleteOrderCallable(this, orderId))
  }

  override suspend fun deleteAll() {
    CoroutinesRoom.execute(__db, true, DeleteAllOrdersCallable(this))
  }

  override fun observeArmorPiercerOrdersInfo(): Flow<List<OrderInfo>> =
      CoroutinesRoom.createFlow(__db, true, TABLES, OrderInfoQueryCallable3(this, RoomSQLiteQuery.acquire(AMAZON_ORDERS, 0)))

  override suspend fun getArmorPiercerOrdersInfo(): List<OrderInfo> =
      CoroutinesRoom.execute(__db, true, OrderInfoQueryCallable(this, RoomSQLiteQuery.acquire(AMAZON_ORDERS, 0)))

  override suspend fun setIsEngageOpenOnOrder(isEngageOpen: Boolean, orderId: String) {
    CoroutinesRoom.execute(__db, true, SetEngageOpenCallable(this, isEngageOpen, orderId))
  }

  override suspend fun setEligibleForCleanupToast(isEligibleForCleanupToast: Boolean, orders: List<String>) {
    CoroutinesRoom.execute(__db, true, OrderIdsEligibleCleanupToastUpdate(this, orders, isEligibleForCleanupToast))
  }

  override suspend fun setHasSignedOutPiercer(hasSignedOutPiercer: Boolean, orderId: String) {
    CoroutinesRoom.execute(__db, true, SetHasSignedOutPiercerCallable(this, hasSignedOutPiercer, orderId))
  }

  override suspend fun updateLastPiercedAt(orderId: String, piercedAt: Date) {
    CoroutinesRoom.execute(__db, true, UpdateLastPiercedAtCallable(this, piercedAt, orderId))
  }

  override suspend fun setPiercedShippingDetails(shippingDetails: ShippingDetails, orderId: String) {
    CoroutinesRoom.execute(__db, true, SetPiercedShippingDetailsCallable(this, shippingDetails, orderId))
  }

  override fun getPagedOrderInfoV2(): PagingSource<Int, OrderInfo> =
      OrderInfoPagingSource(this, RoomSQLiteQuery.acquire("SELECT * FROM order_table WHERE show_on_order_history = 1 ORDER BY orderDate DESC", 0), __db, *TABLES)

  override fun getPagedOrderInfoV2(query: String): PagingSource<Int, OrderInfo> =
      OrderInfoPagingSource2(this, searchQuery("SELECT * FROM order_table WHERE show_on_order_history = 1 AND $SEARCH ORDER BY orderDate DESC", query), __db, *TABLES)

  override suspend fun getMapOrders(): List<OrderInfo> =
      CoroutinesRoom.execute(__db, true, OrderInfoQueryCallable(this, RoomSQLiteQuery.acquire(MAP_ORDERS, 0)))

  override fun observeMapOrders(): Flow<List<OrderInfo>> =
      CoroutinesRoom.createFlow(__db, true, TABLES, OrderInfoQueryCallable2(this, RoomSQLiteQuery.acquire(MAP_ORDERS, 0)))

  override fun countOrders(): Flow<Int> =
      CoroutinesRoom.createFlow(__db, false, arrayOf("order_table"),
          CountOrdersCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM order_table", 0))) as Flow<Int>

  override fun countOrders(query: String): Flow<Int> =
      CoroutinesRoom.createFlow(__db, false, arrayOf("order_table", "merchant_table"),
          CountOrdersCallable(this, searchQuery("SELECT COUNT(id) FROM order_table WHERE $SEARCH", query))) as Flow<Int>

  override fun getNumberOrders(): Int {
    __db.assertNotSuspendingTransaction()
    return CountQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM order_table", 0)).call()
  }

  override fun resetMapOrdersList(ids: List<String>) {
    __db.assertNotSuspendingTransaction()
    statementCallable(__preparedStmtOfResetMapOrders) {}.call()
    val _sb = StringBuilder("UPDATE order_table SET is_map_order = 1 WHERE id IN (")
    appendPlaceholders(_sb, ids.size)
    val _stmt = __db.compileStatement(_sb.append(")").toString())
    ids.forEachIndexed { i, id -> _stmt.bindString(i + 1, id) }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getFilteredPagedOrderInfoWithoutUnshippedV2(shippingStatuses: List<ShippingStatus>): PagingSource<Int, OrderInfo> =
      OrderInfoPagingSource3(this, listQuery("SELECT * FROM order_table WHERE show_on_order_history = 1 AND id IN (SELECT orderId FROM shipment_table WHERE status IN ",
          ") ORDER BY orderDate DESC", shippingStatuses.map { it.name }), __db, *TABLES)

  override fun getFilteredPagedOrderInfoWithUnshippedV2(shippingStatuses: List<ShippingStatus>): PagingSource<Int, OrderInfo> =
      OrderInfoPagingSource4(this, listQuery("SELECT * FROM order_table WHERE show_on_order_history = 1 AND (id NOT IN (SELECT orderId FROM shipment_table) OR id IN (SELECT orderId FROM shipment_table WHERE status IN ",
          ")) ORDER BY orderDate DESC", shippingStatuses.map { it.name }), __db, *TABLES)

  override fun searchLocalOrders(query: String): List<OrderInfo> {
    __db.assertNotSuspendingTransaction()
    return OrderInfoListCallable(this, searchQuery("SELECT * FROM order_table WHERE $SEARCH", query)).call() as List<OrderInfo>
  }

  override suspend fun invalidateLocalOrders() {
    CoroutinesRoom.execute(__db, true, statementCallable(__preparedStmtOfInvalidateLocalOrders) {})
  }

  override suspend fun validateLocalOrders(ids: List<String>) {
    CoroutinesRoom.execute(__db, true, OrderIdsShowOnHistoryUpdate(this, ids))
  }

  override fun getOldestOrderDate(): Date? {
    __db.assertNotSuspendingTransaction()
    val _statement = RoomSQLiteQuery.acquire("SELECT orderDate FROM order_table ORDER BY orderDate ASC LIMIT 1", 0)
    val _cursor = query(__db, _statement, false)
    try {
      return if (_cursor.moveToFirst() && !_cursor.isNull(0)) DateDatabaseConverter.toDate(_cursor.getLong(0)) else null
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override suspend fun setNicknameOnOrder(orderId: String, nickname: String?) {
    CoroutinesRoom.execute(__db, true, statementCallable(__preparedStmtOfSetNicknameOnOrder) {
      if (nickname == null) it.bindNull(1) else it.bindString(1, nickname)
      it.bindString(2, orderId)
    })
  }

  override suspend fun resetIsEngageOpenOnAllOrders() {
    CoroutinesRoom.execute(__db, true, statementCallable(__preparedStmtOfResetIsEngageOpenOnAllOrders) {})
  }

  override suspend fun rateOrder(orderId: String) {
    CoroutinesRoom.execute(__db, true, statementCallable(__preparedStmtOfRateOrder) { it.bindString(1, orderId) })
  }

  override fun numberOfEmptyAmazonOrdersFlow(): Flow<Int> =
      CoroutinesRoom.createFlow(__db, false, arrayOf("order_table", "merchant_table"),
          CountOrdersCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM ($AMAZON_ORDERS) WHERE items = '[]'", 0))) as Flow<Int>

  override suspend fun deleteAmazonOrdersItems() {
    CoroutinesRoom.execute(__db, true, statementCallable(__preparedStmtOfDeleteAmazonOrdersItems) {})
  }

  override suspend fun getOrdersByCourier(statuses: List<ShippingStatus>, courier: Courier): List<OrderInfo> =
      CoroutinesRoom.execute(__db, true, OrderInfoQueryCallable(this, listQuery(
          "SELECT * FROM order_table WHERE id IN (SELECT orderId FROM shipment_table WHERE courier LIKE ? AND status NOT IN ",
          ")", statuses.map { it.name }, listOf("%\"id\":\"${courier.id}\"%"))))

  fun __NetworkOrderSource_enumToString(_value: NetworkOrderSource): String = _value.name

  fun __NetworkOrderStatus_enumToString(_value: NetworkOrderStatus): String = _value.name

  /** Reads the rows of [sql] whose [keyColumn] is a key of [_map] into it (a list per key when [many]). */
  private fun fetchRelation(_map: ArrayMap<String, *>, many: Boolean, again: Function1<Any, Unit>, sql: String, keyColumn: String, read: (Cursor) -> Any) {
    val map = _map as ArrayMap<String, Any?>
    if (map.isEmpty()) return
    if (map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchArrayMap(map, many, again as (ArrayMap<String, Any?>) -> Unit)
      return
    }
    val _cursor = query(__db, listQuery(sql, "", map.keys.toList()), false)
    try {
      val _itemKeyIndex = getColumnIndex(_cursor, keyColumn)
      if (_itemKeyIndex == -1) return
      while (_cursor.moveToNext()) {
        val _key = _cursor.getString(_itemKeyIndex)
        if (many) (map[_key] as ArrayList<Any>?)?.add(read(_cursor))
        else if (map.containsKey(_key)) map[_key] = read(_cursor)
      }
    } finally {
      _cursor.close()
    }
  }

  fun __fetchRelationshipshipmentTableAscomRouteAppDatabaseModelShipment(_map: ArrayMap<String, *>) =
      fetchRelation(_map, true, FetchShipmentsRelation(0, this), "SELECT * FROM `shipment_table` WHERE `orderId` IN ", "orderId") { c ->
        fun s(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getString(it) }
        fun l(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getLong(it) }
        fun b(n: String) = c.getInt(c.getColumnIndexOrThrow(n)) != 0
        Shipment(s("id")!!, s("trackingNumber"), s("trackingUrl"), s("courier")?.let { DatabaseConverters.courierAdapter.fromJson(it) },
            ShipmentToStatusDao_Impl.__ShippingStatus_stringToEnum(s("status")!!), s("baseStatus")?.let { ShipmentToStatusDao_Impl.__ShippingStatus_stringToEnum(it) },
            DateDatabaseConverter.toDate(l("estimatedDeliveryDate")), DatabaseConverters.toShipmentFeedEntry(s("shipmentFeedWithoutGeocodedCheckpoints")!!) ?: emptyList(),
            s("deliveryMethod")?.let { enumValueOf<DeliveryMethod>(it) }, s("trackingMethod")?.let { enumValueOf<TrackingMethod>(it) },
            s("deliveryDateRange")?.let { DatabaseConverters.dateDeliveryRangeAdapter.fromJson(it) }, s("orderId")!!,
            s("piercerShipmentInfo")?.let { DatabaseConverters.piercerShipmentInfoAdapter.fromJson(it) }, b("isShipmentSeen"), b("snoozed"),
            DateDatabaseConverter.toDate(l("deliveryDate")), DateDatabaseConverter.toDate(l("dateSeenInMap"))!!,
            DatabaseConverters.toShipmentFeedEntry(s("shipmentFeed")!!) ?: emptyList(), b("shouldSkipPiercing"))
      }

  fun __fetchRelationshipmerchantTableAscomRouteAppDatabaseModelMerchant(_map: ArrayMap<String, *>) =
      fetchRelation(_map, false, FetchMerchantRelation(this), "SELECT * FROM `merchant_table` WHERE `id` IN ", "id") { c ->
        fun s(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getString(it) }
        fun b(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getInt(it) != 0 }
        Merchant(s("id")!!, s("name")!!, s("logoUrl"), s("heroUrl"), s("websiteUrl"), b("trackingSupported"), b("isRouteMerchant"),
            s("mobileClaimProcess"), s("contacts")?.let { DatabaseConverters.contactListAdapter.fromJson(it) }, s("brandedContentImageUrl"),
            s("brandedContentImageLinkUrl"), b("isReturnsEnabled"), b("isMerchantVoted") == true)
      }

  fun __fetchRelationshipproductsAscomRouteAppDatabaseModelProduct(_map: ArrayMap<String, *>) =
      fetchRelation(_map, true, FetchProductsRelation(this),
          "SELECT `products`.*, _junction.`id` AS `id` FROM `OrderProductsCrossRef` AS _junction INNER JOIN `products` ON (_junction.`product_id` = `products`.`product_id`) WHERE _junction.`id` IN ", "id") { c ->
        fun s(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getString(it) }
        Product(s("description"), s("images")?.let { Gson().fromJson(it, ProductImageListTypeToken().type) }, s("name"), s("price"),
            s("product_id")!!, s("compare_at_price"), s("purchase_url"))
      }

  fun __fetchRelationshiprecommendationDataAscomRouteAppDatabaseModelRecommendationData(_map: ArrayMap<String, *>) =
      fetchRelation(_map, false, FetchRecommendationDataRelation(0, this), "SELECT * FROM `recommendation_data` WHERE `orderId` IN ", "orderId") { c ->
        fun s(n: String) = c.getColumnIndexOrThrow(n).let { if (c.isNull(it)) null else c.getString(it) }
        RecommendationData(s("orderId")!!, s("title")!!, s("secondary_text").orEmpty(), s("display_type"))
      }

  fun __fetchRelationshippostPurchaseProtectRecordTableAscomRouteAppDatabaseModelPostPurchaseProtectRecord(_map: ArrayMap<String, *>) =
      fetchRelation(_map, false, FetchPostPurchaseProtectRelation(0, this), "SELECT * FROM `post_purchase_protect_record_table` WHERE `orderId` IN ", "orderId") { c ->
        fun s(n: String) = c.getString(c.getColumnIndexOrThrow(n))
        PostPurchaseProtectRecord(s("orderId"), s("coverageAmount"), s("sourceId"), s("routeOrderId"), c.getInt(c.getColumnIndexOrThrow("isClaimSubmitted")) != 0)
      }

  companion object {
    private val TABLES = arrayOf("shipment_table", "merchant_table", "OrderProductsCrossRef", "products", "recommendation_data",
        "post_purchase_protect_record_table", "order_table")
    private const val SEARCH = "(items LIKE ? OR nickname LIKE ? OR orderNumber LIKE ? OR merchantId IN (SELECT id FROM merchant_table WHERE name LIKE ?))"
    private const val MAP_ORDERS = "SELECT * FROM order_table WHERE is_map_order = 1 ORDER BY orderDate DESC"
    private const val AMAZON_ORDERS = "SELECT * FROM order_table WHERE merchantId IN (SELECT id FROM merchant_table WHERE name LIKE 'amazon' OR name LIKE 'amazon usa')"

    fun __NetworkOrderSource_stringToEnum(_value: String?): NetworkOrderSource = NetworkOrderSource.valueOf(_value!!)

    fun __NetworkOrderStatus_stringToEnum(_value: String?): NetworkOrderStatus = NetworkOrderStatus.valueOf(_value!!)
  }
}
