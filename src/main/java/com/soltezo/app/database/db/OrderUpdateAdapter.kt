package com.soltezo.app.database.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.Gson
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.Order
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus

/**
 * Writes every column of an Order to the row matched by its id; the binding indexes must follow
 * the column order in createQuery.
 */
class OrderUpdateAdapter(
    private val `orderDao`: OrderDao_Impl,
    database: AppDatabase,
) : EntityDeletionOrUpdateAdapter<Order>(database) {
  /**
   * OR ABORT makes a constraint conflict fail this statement rather than replace the row. id is
   * both set and matched, so the key is rewritten to the same value.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `order_table` SET `id` = ?,`routeOrderNumber` = ?,`orderNumber` = ?,`orderDate` = ?,`merchantId` = ?,`isRouteInsured` = ?,`emailAccountId` = ?,`items` = ?,`shipping_details` = ?,`isShared` = ?,`sharedBy` = ?,`permissions` = ?,`source` = ?,`status` = ?,`projectType` = ?,`eligibleForAppProtect` = ?,`show_recommendations` = ?,`claims` = ?,`is_map_order` = ?,`is_snoozed` = ?,`is_rated` = ?,`last_pierced_at` = ?,`show_on_order_history` = ?,`is_engage_cell_open` = ?,`has_signed_out_piercer` = ?,`piercedShippingDetails` = ?,`eligible_for_cleanup_toast` = ?,`nickname` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: Order) {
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
    val _tmp: Long? = DateDatabaseConverter.fromDate(entity.orderDate)
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp)
    }
    statement.bindString(5, entity.merchantId)
    // A nullable Boolean stays SQL NULL when null; true and false become 1 and 0.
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
    // List and detail fields are always stored as JSON text, never as NULL.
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
    // Gson writes a null claims value as the text null, so column 18 gets that string rather than
    // SQL NULL.
    val _tmpClaims: String? = Gson().toJson(entity.claims)
    if (_tmpClaims == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpClaims)
    }
    // Non-null Boolean fields always bind 1 for true and 0 for false.
    val _tmp_5: Int = if (entity.isMapOrder) 1 else 0
    statement.bindLong(19, _tmp_5.toLong())
    val _tmp_6: Int = if (entity.isSnoozed) 1 else 0
    statement.bindLong(20, _tmp_6.toLong())
    val _tmp_7: Int = if (entity.isRated) 1 else 0
    statement.bindLong(21, _tmp_7.toLong())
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
    // Parameter 29 fills the WHERE clause with the same id as parameter 1.
    statement.bindString(29, entity.id)
  }
}
