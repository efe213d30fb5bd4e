/*
 * Turns a NetworkOrder into one order_table row through Room's insertion adapter: createQuery
 * supplies an INSERT with 18 placeholders, and bind fills them for each entity in column order.
 * Optional strings, enums and dates bind SQL NULL when absent, and nullable Booleans become 1, 0
 * or NULL. Nested lists and objects are written as JSON text, and enum text comes from the DAO's
 * converters. Columns outside this list get no value from this statement.
 */
package com.soltezo.app.database.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.Gson
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus

class OrderInsertAdapter(
    private val `orderDao`: OrderDao_Impl,
    database: AppDatabase,
) : EntityInsertionAdapter<NetworkOrder>(database) {
  /**
   * No conflict clause is given, so SQLite's default ABORT applies: an insert that violates a
   * table constraint fails instead of replacing the stored row.
   */
  public override fun createQuery(): String =
      "INSERT INTO `order_table` (`id`,`routeOrderNumber`,`orderNumber`,`orderDate`,`merchantId`,`isRouteInsured`,`emailAccountId`,`items`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`eligibleForAppProtect`,`show_recommendations`,`claims`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Index n binds the nth column named in createQuery; reordering one side without the other
   * writes values into the wrong columns.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: NetworkOrder) {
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
    // A null orderDate binds NULL; otherwise the Long from DateDatabaseConverter is stored in
    // column 4.
    val _tmp: Long? = DateDatabaseConverter.fromDate(entity.orderDate)
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp)
    }
    statement.bindString(5, entity.merchantId)
    // For example, true binds 1, false binds 0 and null binds NULL; columns 10, 16 and 17 use the
    // same scheme.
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
    // The JSON columns 8, 9, 11 and 12 are bound with bindString unconditionally, so they always
    // receive text.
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
      // The enum-to-text mapping lives in orderDao, which is why this adapter keeps a DAO
      // reference.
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
    // Claims are serialized with a new Gson instance on every bind, unlike the shared adapters
    // used for the other JSON columns.
    val _tmpClaims: String? = Gson().toJson(entity.claims)
    if (_tmpClaims == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpClaims)
    }
  }
}
