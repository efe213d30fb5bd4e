/*
 * Writes a NetworkMerchant as a new row of merchant_table: createQuery supplies a 12-placeholder
 * INSERT, and bind fills placeholders 1 to 12 from the entity in the same column order. Nullable
 * strings bind as NULL or text. Nullable booleans bind as NULL, 1 or 0. The contacts list is
 * stored as JSON text from DatabaseConverters.contactListAdapter. isMerchantVoted is not listed,
 * so a new row takes the table default for it, and the upsertion adapter in MerchantDao_Impl uses
 * this class for its insert attempt.
 */
package com.soltezo.app.database.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.tracker.model.merchant.NetworkMerchant

class NetworkMerchantInsertionAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<NetworkMerchant>(__db) {
  /**
   * This INSERT has no conflict clause, so an existing id makes SQLite abort with a constraint
   * error; that error is what lets the upsertion adapter switch to an update.
   */
  public override fun createQuery(): String =
      "INSERT INTO `merchant_table` (`id`,`name`,`logoUrl`,`heroUrl`,`websiteUrl`,`trackingSupported`,`isRouteMerchant`,`mobileClaimProcess`,`contacts`,`brandedContentImageUrl`,`brandedContentImageLinkUrl`,`isReturnsEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: NetworkMerchant) {
    // Placeholder numbers start at 1 and follow the column list in createQuery; id and name bind
    // without null checks because they are non-null strings.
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
    // Booleans pass through an Int first: true binds 1, false binds 0 and null binds NULL; for
    // example, trackingSupported = false stores 0.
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
    // contacts always binds a string, so this adapter never writes NULL to that column;
    // getMerchant reads it back with the same converter.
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
  }
}
