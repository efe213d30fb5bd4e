/*
 * Binds orders into the two UPDATE statements Room runs against order_table. OrderUpdateAdapter
 * writes every column for an Order, including extra ones such as nickname, is_snoozed and
 * last_pierced_at. NetworkOrderUpdateAdapter writes only the 18 columns a NetworkOrder carries and
 * leaves the rest of the row as stored. In both, Room compiles createQuery and calls bind once per
 * entity, so each bind index must match the placeholder position, and the final placeholder is the
 * WHERE id match. Enum text comes from the DAO's converters, nested objects from the shared JSON
 * adapters, and claims from Gson.
 */
package com.soltezo.app.database.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.Order
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.tracker.model.order.OrderPermissions
import com.soltezo.app.tracker.model.order.ShippingDetails
import com.squareup.moshi.JsonAdapter

/**
 * Updates the full row for an Order. With UPDATE OR ABORT, a constraint violation fails the
 * statement and backs out that statement's changes instead of skipping the row.
 */
class OrderUpdateAdapter(
    private val `orderDao`: OrderDao_Impl,
    database: AppDatabase,
) : EntityDeletionOrUpdateAdapter<Order>(database) {
  /**
   * There are 29 placeholders: 28 SET values in the listed column order, then the id for WHERE. If
   * no row has that id, nothing is written and Room reports zero affected rows.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `order_table` SET `id` = ?,`routeOrderNumber` = ?,`orderNumber` = ?,`orderDate` = ?,`merchantId` = ?,`isRouteInsured` = ?,`emailAccountId` = ?,`items` = ?,`shipping_details` = ?,`isShared` = ?,`sharedBy` = ?,`permissions` = ?,`source` = ?,`status` = ?,`projectType` = ?,`eligibleForAppProtect` = ?,`show_recommendations` = ?,`claims` = ?,`is_map_order` = ?,`is_snoozed` = ?,`is_rated` = ?,`last_pierced_at` = ?,`show_on_order_history` = ?,`is_engage_cell_open` = ?,`has_signed_out_piercer` = ?,`piercedShippingDetails` = ?,`eligible_for_cleanup_toast` = ?,`nickname` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: Order) {
    // entity.id is bound here as the new value and again at index 29 as the key, so the row always
    // keeps its id; this adapter cannot change an order's id.
    statement.bindString(1, entity.id)
    val _tmpRouteOrderNumber: String? = entity.routeOrderNumber
    if (_tmpRouteOrderNumber == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpRouteOrderNumber)
    }
    val _tmpOrderNumber: String? = entity.orderNumber
    if (_tmpOrderNumber == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpOrderNumber)
    }
    // A null date binds NULL; otherwise the converter's Long goes to column 4, exactly as in the
    // insert.
    val _tmp: Long? = DateDatabaseConverter.fromDate(entity.orderDate)
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp)
    }
    statement.bindString(5, entity.merchantId)
    // For example, isRouteInsured = false binds 0 and null binds NULL; columns 10, 16 and 17
    // follow the same rule.
    val _tmpIsRouteInsured: Int? = entity.isRouteInsured?.let{
      if(it) 1 else 0
    }
    if (_tmpIsRouteInsured == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpIsRouteInsured.toLong())
    }
    val _tmpEmailAccountId: String? = entity.emailAccountId
    if (_tmpEmailAccountId == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpEmailAccountId)
    }
    // These JSON columns always receive text from the shared Moshi adapters and are never bound as
    // NULL.
    val _tmp_1: String = DatabaseConverters.itemListAdapter.toJson(entity.items)
    statement.bindString(8, _tmp_1)
    val _tmp_2: String = DatabaseConverters.shippingDetailsAdapter.toJson(entity.shippingDetails)
    statement.bindString(9, _tmp_2)
    val _tmpIsShared: Int? = entity.isShared?.let{
      if(it) 1 else 0
    }
    if (_tmpIsShared == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpIsShared.toLong())
    }
    val _tmp_3: String = DatabaseConverters.sharedByAdapter.toJson(entity.sharedBy)
    statement.bindString(11, _tmp_3)
    val _tmp_4: String = DatabaseConverters.orderPermissionsAdapter.toJson(entity.permissions)
    statement.bindString(12, _tmp_4)
    val _tmpSource: NetworkOrderSource? = entity.source
    if (_tmpSource == null) {
      statement.bindNull(13)
    } else {
      // Enum text comes from orderDao, the reason the adapter holds a DAO reference.
      statement.bindString(13, `orderDao`.__NetworkOrderSource_enumToString(_tmpSource))
    }
    val _tmpStatus: NetworkOrderStatus? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, `orderDao`.__NetworkOrderStatus_enumToString(_tmpStatus))
    }
    val _tmpProjectType: String? = entity.projectType
    if (_tmpProjectType == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmpProjectType)
    }
    val _tmpEligibleForAppProtect: Int? = entity.eligibleForAppProtect?.let{
      if(it) 1 else 0
    }
    if (_tmpEligibleForAppProtect == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpEligibleForAppProtect.toLong())
    }
    val _tmpShowRecommendations: Int? = entity.showRecommendations?.let{
      if(it) 1 else 0
    }
    if (_tmpShowRecommendations == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpShowRecommendations.toLong())
    }
    val _tmpClaims: String? = Gson().toJson(entity.claims)
    if (_tmpClaims == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpClaims)
    }
    // From here on come the Order-only columns. Their Booleans are non-null, so they always bind 1
    // or 0 and never NULL.
    val _tmp_5: Int = if (entity.isMapOrder) 1 else 0
    statement.bindLong(19, _tmp_5.toLong())
    val _tmp_6: Int = if (entity.isSnoozed) 1 else 0
    statement.bindLong(20, _tmp_6.toLong())
    val _tmp_7: Int = if (entity.isRated) 1 else 0
    statement.bindLong(21, _tmp_7.toLong())
    // lastPiercedAt goes through the same date converter as orderDate and binds NULL when the
    // converter returns null.
    val _tmp_8: Long? = DateDatabaseConverter.fromDate(entity.lastPiercedAt)
    if (_tmp_8 == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmp_8)
    }
    val _tmp_9: Int = if (entity.showOnOrderHistory) 1 else 0
    statement.bindLong(23, _tmp_9.toLong())
    val _tmp_10: Int = if (entity.isEngageOpen) 1 else 0
    statement.bindLong(24, _tmp_10.toLong())
    val _tmp_11: Int = if (entity.hasSignedOutPiercer) 1 else 0
    statement.bindLong(25, _tmp_11.toLong())
    // piercedShippingDetails reuses the shipping-details adapter, so it is stored in the same JSON
    // shape as column 9.
    val _tmp_12: String = DatabaseConverters.shippingDetailsAdapter.toJson(entity.piercedShippingDetails)
    statement.bindString(26, _tmp_12)
    val _tmp_13: Int = if (entity.eligibleForCleanupToast) 1 else 0
    statement.bindLong(27, _tmp_13.toLong())
    val _tmpNickname: String? = entity.nickname
    if (_tmpNickname == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, _tmpNickname)
    }
    // Index 29 is the WHERE key and must stay last to match the query's final placeholder.
    statement.bindString(29, entity.id)
  }
}

/**
 * A partial update for NetworkOrder values. Columns from is_map_order through nickname are missing
 * from the SET list, so an update from this type keeps whatever those columns already hold for the
 * row.
 */
class NetworkOrderUpdateAdapter(
    private val orderDao: OrderDao_Impl,
    database: AppDatabase
) : EntityDeletionOrUpdateAdapter<NetworkOrder>(
    database
) {
    override fun createQuery(): String {
        // There are 19 placeholders: 18 SET values, then the id. Indices 1 to 18 line up with
        // OrderUpdateAdapter's first 18, so the shared columns bind the same way in both adapters.
        return "UPDATE `order_table` SET `id` = ?,`routeOrderNumber` = ?,`orderNumber` = ?,`orderDate` = ?,`merchantId` = ?,`isRouteInsured` = ?,`emailAccountId` = ?,`items` = ?,`shipping_details` = ?,`isShared` = ?,`sharedBy` = ?,`permissions` = ?,`source` = ?,`status` = ?,`projectType` = ?,`eligibleForAppProtect` = ?,`show_recommendations` = ?,`claims` = ? WHERE `id` = ?"
    }

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: NetworkOrder
    ) {
        statement.bindString(1, entity.id)
        if (entity.routeOrderNumber == null) statement.bindNull(2) else statement.bindString(
            2,
            entity.routeOrderNumber
        )
        if (entity.orderNumber == null) statement.bindNull(3) else statement.bindString(
            3,
            entity.orderNumber
        )
        val dateDatabaseConverter: Long? = DateDatabaseConverter.fromDate(entity.orderDate)
        if (dateDatabaseConverter == null) statement.bindNull(4) else statement.bindLong(
            4,
            dateDatabaseConverter
        )
        statement.bindString(5, entity.merchantId)
        // Nullable booleans are stored as 1/0, or NULL when unset
        val _tmp: Boolean? = entity.isRouteInsured
        val _tmp_1: Int? = if (_tmp == null) null else if (_tmp) 1 else 0
        if (_tmp_1 == null) statement.bindNull(6) else statement.bindLong(6, _tmp_1.toLong())
        if (entity.emailAccountId == null) statement.bindNull(7) else statement.bindString(
            7,
            entity.emailAccountId
        )
        val _courierAdapter: JsonAdapter<Courier> = DatabaseConverters.courierAdapter
        val _listItemAdapter: JsonAdapter<List<Item>> = DatabaseConverters.itemListAdapter
        val _tmp_2: String = _listItemAdapter.toJson(entity.items)
        statement.bindString(8, _tmp_2)
        val _shippingDetailsAdapter: JsonAdapter<ShippingDetails> =
            DatabaseConverters.shippingDetailsAdapter
        val _tmp_3: String = _shippingDetailsAdapter.toJson(entity.shippingDetails)
        statement.bindString(9, _tmp_3)
        val _tmp_4: Boolean? = entity.isShared
        val _tmp_5: Int? = if (_tmp_4 == null) null else if (_tmp_4) 1 else 0
        if (_tmp_5 == null) statement.bindNull(10) else statement.bindLong(10, _tmp_5.toLong())
        val _sharedByAdapter =
            DatabaseConverters.sharedByAdapter
        val _tmp_6: String = _sharedByAdapter.toJson(entity.sharedBy)
        statement.bindString(11, _tmp_6)
        val _listOrderPermissionsAdapter: JsonAdapter<List<OrderPermissions>> =
            DatabaseConverters.orderPermissionsAdapter
        val _tmp_7: String = _listOrderPermissionsAdapter.toJson(entity.permissions)
        statement.bindString(12, _tmp_7)
        val _tmp_8: NetworkOrderSource? = entity.source
        if (_tmp_8 == null) statement.bindNull(13) else statement.bindString(
            13,
            orderDao.__NetworkOrderSource_enumToString(_tmp_8)
        )
        val _tmp_9: NetworkOrderStatus? = entity.status
        if (_tmp_9 == null) statement.bindNull(14) else statement.bindString(
            14,
            orderDao.__NetworkOrderStatus_enumToString(_tmp_9)
        )
        if (entity.projectType == null) statement.bindNull(15) else statement.bindString(
            15,
            entity.projectType
        )
        val _tmp_10: Boolean? = entity.eligibleForAppProtect
        val _tmp_11: Int? = if (_tmp_10 == null) null else if (_tmp_10) 1 else 0
        if (_tmp_11 == null) statement.bindNull(16) else statement.bindLong(16, _tmp_11.toLong())
        val _tmp_12: Boolean? = entity.showRecommendations
        val _tmp_13: Int? = if (_tmp_12 == null) null else if (_tmp_12) 1 else 0
        if (_tmp_13 == null) statement.bindNull(17) else statement.bindLong(17, _tmp_13.toLong())
        // Claims are stored as Gson JSON
        val _tmp_14: String? = Gson().toJson(entity.claims)
        if (_tmp_14 == null) statement.bindNull(18) else statement.bindString(18, _tmp_14)
        // The WHERE id takes index 19 here, not 29, because this query has only 18 SET columns.
        statement.bindString(19, entity.id)
    }
}
