/*
 * Implements MerchantDao over a Room database: upsertMerchants writes NetworkMerchant rows into
 * merchant_table, and getMerchant reads one row by id back into a Merchant. Writes go through an
 * upsertion adapter that pairs the INSERT adapter with the UPDATE adapter; both adapters and the
 * database handle are set up once in init and kept for the object's lifetime. Writes run on Room's
 * coroutine executor inside one transaction. The read runs synchronously on the caller's thread
 * and refuses to run inside a suspending transaction. Contacts are stored as JSON text, converted
 * by DatabaseConverters.contactListAdapter in both directions.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.soltezo.app.database.converters.DatabaseConverters
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.tracker.model.merchant.Contact
import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import java.util.concurrent.Callable

class MerchantDao_Impl(
  __db: AppDatabase,
) : MerchantDao {
  val __db: RoomDatabase

  /**
   * Decides per entity whether to insert or update. Room's EntityUpsertionAdapter tries the insert
   * first and falls back to the update when the insert fails on a unique-constraint conflict, so
   * an existing id is updated in place rather than replaced.
   */
  val __upsertionAdapterOfNetworkMerchantAsMerchant: EntityUpsertionAdapter<NetworkMerchant>

  init {
    this.__db = __db
    SetMerchantVotedStatement(__db)
    val _insertionAdapterOfNetworkMerchantAsMerchant: EntityInsertionAdapter<NetworkMerchant> =
        NetworkMerchantInsertionAdapter(__db)
    val _updateAdapterOfNetworkMerchantAsMerchant: EntityDeletionOrUpdateAdapter<NetworkMerchant> =
        NetworkMerchantUpdateAdapter(__db)
    // The insert adapter binds 12 columns and the update adapter binds the same 12 plus the id for
    // its WHERE clause, so both must list merchant_table's columns in the same order.
    this.__upsertionAdapterOfNetworkMerchantAsMerchant =
        EntityUpsertionAdapter<NetworkMerchant>(_insertionAdapterOfNetworkMerchantAsMerchant,
        _updateAdapterOfNetworkMerchantAsMerchant)
  }

  public override suspend fun upsertMerchants(merchants: List<NetworkMerchant>): Unit {
    // The true flag marks the work as transactional, so Room runs the Callable on its transaction
    // executor rather than its query executor.
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
        // One transaction covers the whole list, so a failure on any merchant rolls back the
        // earlier upserts of the same call; setTransactionSuccessful is reached only if every
        // upsert returns.
        __db.beginTransaction()
        try {
          __upsertionAdapterOfNetworkMerchantAsMerchant.upsert(merchants)
          __db.setTransactionSuccessful()
        } finally {
          // In the finally block, endTransaction commits if the transaction was marked successful
          // and rolls back otherwise.
          __db.endTransaction()
        }
      }
    )
  }

  /**
   * Returns the merchant whose id matches, or null when no row matches; the caller's thread blocks
   * until the row is read.
   */
  public override fun getMerchant(merchantId: String): Merchant? {
    val _sql: String = "SELECT * FROM merchant_table WHERE id = ?"
    // Takes a pooled statement with one bind slot; release in the finally block returns it to the
    // pool, so every path must reach that block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, merchantId)
    // Fails fast when called from inside a suspending transaction, where a blocking query on this
    // thread is not permitted.
    __db.assertNotSuspendingTransaction()
    // Passing false skips copying the cursor into memory, so the live cursor must be closed in the
    // finally block.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column indexes are looked up by name, so if any of these columns is missing from the
      // result, getColumnIndexOrThrow throws before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfLogoUrl: Int = getColumnIndexOrThrow(_cursor, "logoUrl")
      val _cursorIndexOfHeroUrl: Int = getColumnIndexOrThrow(_cursor, "heroUrl")
      val _cursorIndexOfWebsiteUrl: Int = getColumnIndexOrThrow(_cursor, "websiteUrl")
      val _cursorIndexOfTrackingSupported: Int = getColumnIndexOrThrow(_cursor,
          "trackingSupported")
      val _cursorIndexOfIsRouteMerchant: Int = getColumnIndexOrThrow(_cursor, "isRouteMerchant")
      val _cursorIndexOfMobileClaimProcess: Int = getColumnIndexOrThrow(_cursor,
          "mobileClaimProcess")
      val _cursorIndexOfContacts: Int = getColumnIndexOrThrow(_cursor, "contacts")
      val _cursorIndexOfBrandedContentImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "brandedContentImageUrl")
      val _cursorIndexOfBrandedContentImageLinkUrl: Int = getColumnIndexOrThrow(_cursor,
          "brandedContentImageLinkUrl")
      val _cursorIndexOfIsReturnsEnabled: Int = getColumnIndexOrThrow(_cursor, "isReturnsEnabled")
      val _cursorIndexOfIsMerchantVoted: Int = getColumnIndexOrThrow(_cursor, "isMerchantVoted")
      val _result: Merchant?
      if (_cursor.moveToFirst()) {
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpLogoUrl: String?
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl)
        }
        val _tmpHeroUrl: String?
        if (_cursor.isNull(_cursorIndexOfHeroUrl)) {
          _tmpHeroUrl = null
        } else {
          _tmpHeroUrl = _cursor.getString(_cursorIndexOfHeroUrl)
        }
        val _tmpWebsiteUrl: String?
        if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
          _tmpWebsiteUrl = null
        } else {
          _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl)
        }
        val _tmpTrackingSupported: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfTrackingSupported)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTrackingSupported)
        }
        // SQLite holds booleans as integers: NULL stays null, 0 becomes false and any other value,
        // such as 1, becomes true.
        _tmpTrackingSupported = _tmp?.let { it != 0 }
        val _tmpIsRouteMerchant: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfIsRouteMerchant)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRouteMerchant)
        }
        _tmpIsRouteMerchant = _tmp_1?.let { it != 0 }
        val _tmpMobileClaimProcess: String?
        if (_cursor.isNull(_cursorIndexOfMobileClaimProcess)) {
          _tmpMobileClaimProcess = null
        } else {
          _tmpMobileClaimProcess = _cursor.getString(_cursorIndexOfMobileClaimProcess)
        }
        val _tmpContacts: String
        // Unlike the other optional columns, contacts is read without an isNull check, so the
        // column is expected to hold text; the shared converter turns that JSON into a nullable
        // list.
        _tmpContacts = _cursor.getString(_cursorIndexOfContacts)
        val _tmpContacts_1: List<Contact>? =
            DatabaseConverters.contactListAdapter.fromJson(_tmpContacts)
        val _tmpBrandedContentImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfBrandedContentImageUrl)) {
          _tmpBrandedContentImageUrl = null
        } else {
          _tmpBrandedContentImageUrl = _cursor.getString(_cursorIndexOfBrandedContentImageUrl)
        }
        val _tmpBrandedContentImageLinkUrl: String?
        if (_cursor.isNull(_cursorIndexOfBrandedContentImageLinkUrl)) {
          _tmpBrandedContentImageLinkUrl = null
        } else {
          _tmpBrandedContentImageLinkUrl =
              _cursor.getString(_cursorIndexOfBrandedContentImageLinkUrl)
        }
        val _tmpIsReturnsEnabled: Boolean?
        val _tmp_2: Int?
        if (_cursor.isNull(_cursorIndexOfIsReturnsEnabled)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnsEnabled)
        }
        _tmpIsReturnsEnabled = _tmp_2?.let { it != 0 }
        // isMerchantVoted is the only column that neither adapter writes, so its value comes from
        // the table default or from the statement that sets it to 1; here it is read as a non-null
        // flag.
        val _tmpIsMerchantVoted: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMerchantVoted)
        _tmpIsMerchantVoted = _tmp_4 != 0
        // Arguments are positional, so their order must match the Merchant constructor.
        _result = Merchant(_tmpId,_tmpName,_tmpLogoUrl,_tmpHeroUrl,_tmpWebsiteUrl,_tmpTrackingSupported,_tmpIsRouteMerchant,_tmpMobileClaimProcess,_tmpContacts_1,_tmpBrandedContentImageUrl,_tmpBrandedContentImageLinkUrl,_tmpIsReturnsEnabled,_tmpIsMerchantVoted)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed first and the statement is then handed back to Room's shared pool.
      _cursor.close()
      _statement.release()
    }
  }
}
