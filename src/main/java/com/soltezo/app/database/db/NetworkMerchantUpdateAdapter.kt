/*
 * Rewrites an existing merchant_table row from a NetworkMerchant. createQuery supplies an UPDATE
 * that sets twelve columns and matches the row by id. bind fills placeholders 1 to 12 the same way
 * the insert adapter does, then fills placeholder 13 for the WHERE clause. The upsertion adapter
 * in MerchantDao_Impl runs this only after an insert hits a conflict, so the target row is
 * expected to exist. isMerchantVoted is not in the SET list, so an update keeps whatever voted
 * flag the row already has.
 */
package com.soltezo.app.database.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.tracker.model.merchant.NetworkMerchant

class NetworkMerchantUpdateAdapter(
  __db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<NetworkMerchant>(__db) {
  /**
   * id appears in both SET and WHERE, and both bind entity.id, so the key is rewritten to its own
   * value. If no row matches, the statement changes nothing and raises no error.
   */
  public override fun createQuery(): String =
      "UPDATE `merchant_table` SET `id` = ?,`name` = ?,`logoUrl` = ?,`heroUrl` = ?,`websiteUrl` = ?,`trackingSupported` = ?,`isRouteMerchant` = ?,`mobileClaimProcess` = ?,`contacts` = ?,`brandedContentImageUrl` = ?,`brandedContentImageLinkUrl` = ?,`isReturnsEnabled` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: NetworkMerchant) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.name)
    val _tmpLogoUrl: String? = entity.logoUrl
    if (_tmpLogoUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpLogoUrl)
    }
    val _tmpHeroUrl: String? = entity.heroUrl
    if (_tmpHeroUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpHeroUrl)
    }
    val _tmpWebsiteUrl: String? = entity.websiteUrl
    if (_tmpWebsiteUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpWebsiteUrl)
    }
    // Nullable booleans bind NULL, 1 or 0. A null field clears the stored value rather than
    // keeping the old one, and the same holds for the nullable strings above and below.
    val _tmp: Int?
    val _tmpTrackingSupported: Boolean? = entity.trackingSupported
    if (_tmpTrackingSupported == null) {
      _tmp = null
    } else {
      _tmp = if (_tmpTrackingSupported) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp.toLong())
    }
    val _tmp_1: Int?
    val _tmpIsRouteMerchant: Boolean? = entity.isRouteMerchant
    if (_tmpIsRouteMerchant == null) {
      _tmp_1 = null
    } else {
      _tmp_1 = if (_tmpIsRouteMerchant) 1 else 0
    }
    if (_tmp_1 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_1.toLong())
    }
    val _tmpMobileClaimProcess: String? = entity.mobileClaimProcess
    if (_tmpMobileClaimProcess == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpMobileClaimProcess)
    }
    statement.bindString(9, DatabaseConverters.contactListAdapter.toJson(entity.contacts))
    val _tmpBrandedContentImageUrl: String? = entity.brandedContentImageUrl
    if (_tmpBrandedContentImageUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpBrandedContentImageUrl)
    }
    val _tmpBrandedContentImageLinkUrl: String? = entity.brandedContentImageLinkUrl
    if (_tmpBrandedContentImageLinkUrl == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpBrandedContentImageLinkUrl)
    }
    val _tmp_3: Int?
    val _tmpIsReturnsEnabled: Boolean? = entity.isReturnsEnabled
    if (_tmpIsReturnsEnabled == null) {
      _tmp_3 = null
    } else {
      _tmp_3 = if (_tmpIsReturnsEnabled) 1 else 0
    }
    if (_tmp_3 == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp_3.toLong())
    }
    // Placeholder 13 is the WHERE key; it must come after the twelve SET values because
    // placeholders are numbered in the order they appear in the SQL.
    statement.bindString(13, entity.id)
  }
}
