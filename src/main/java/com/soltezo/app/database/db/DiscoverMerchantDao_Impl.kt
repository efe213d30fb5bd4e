/*
 * Stores and reads rows of discover_merchant_table through Room. One insertion adapter binds a
 * DiscoverMerchant into a 22-column INSERT OR REPLACE, and two observable queries read one row by
 * id back into a DiscoverMerchant, one as a coroutine Flow and one as LiveData. Booleans travel as
 * 1/0 integers and the tag and story lists travel as JSON text written and parsed with Gson, so
 * the write path and both read paths must agree on column names and on these encodings. Each
 * observable query keeps one bound statement that its callable runs again whenever the table is
 * invalidated, and a committed insert through this class causes that invalidation. The
 * two-argument insert only replaces the isInNetwork flag before going through the transactional
 * single-argument insert.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.lifecycle.LiveData
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltezo.app.database.converters.DiscoverMerchantTagListConverter
import com.soltezo.app.database.converters.DiscoverStoryListConverter
import com.soltezo.app.database.model.DiscoverMerchant
import com.soltezo.app.database.model.DiscoverMerchantStoreTag
import com.soltezo.app.database.model.DiscoverStory

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Implements DiscoverMerchantDao against the database passed in at construction; every query,
 * observable read and insert in the class goes through that one handle.
 */
@Suppress("UNCHECKED_CAST")
class DiscoverMerchantDao_Impl(
  __db: AppDatabase,
) : DiscoverMerchantDao {
  /**
   * The AppDatabase argument is kept typed as RoomDatabase, which is all the query helper, the
   * Flow and LiveData builders and the transaction calls below need.
   */
  private val __db: RoomDatabase = __db

  /**
   * Assigned once in init and never replaced; it owns the INSERT text and the column binding, and
   * the single-argument insertMerchant is its only user in this class.
   */
  private val __insertionAdapterOfDiscoverMerchant: EntityInsertionAdapter<DiscoverMerchant>

  private val __discoverMerchantTagListConverter: DiscoverMerchantTagListConverter =
      DiscoverMerchantTagListConverter()

  private val __discoverStoryListConverter: DiscoverStoryListConverter =
      DiscoverStoryListConverter()

  /**
   * Builds the insertion adapter against the same database, so the statement it prepares and the
   * transactions opened in insertMerchant share one connection source.
   */
  init {
    this.__insertionAdapterOfDiscoverMerchant = object : EntityInsertionAdapter<DiscoverMerchant>(__db) {
      // The REPLACE conflict policy means inserting a merchant whose key clashes with an existing
      // row removes that row and writes the new one, so every column is overwritten, including
      // ones the new entity leaves null. The order of the 22 column names fixes which ? each
      // bind() position fills, from 1 to 22.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `discover_merchant_table` (`blacklisted`,`createdOn`,`id`,`routeVerified`,`shopifyAccessToken`,`description`,`storeDomain`,`storeHero`,`storeLogo`,`storeName`,`storeHandle`,`storeFollowerCount`,`updatedOn`,`city`,`tags`,`stories`,`contactEmail`,`contactPhone`,`contactLink`,`isShareable`,`isFollowable`,`isInNetwork`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders by 1-based position in the column list of createQuery, so adding,
      // removing or reordering a column means changing the SQL, this method and both readers
      // together. Nullable fields bind NULL when absent; non-null fields bind directly.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DiscoverMerchant) {
        // A nullable Boolean is stored in three states: true binds 1, false binds 0 and null binds
        // NULL, which the readers turn back into true, false and null.
        val _tmp: Int? = entity.blacklisted?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmp.toLong())
        }
        if (entity.createdOn == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.createdOn)
        }
        // id is bound without a null check, so the entity's id is non-null on this path; it is
        // also the value both queries match with WHERE id = ?.
        statement.bindString(3, entity.id)
        // routeVerified is non-null, so this path always writes 1 or 0 and never NULL into column
        // 4.
        val _tmp_1: Int = if (entity.routeVerified) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        if (entity.shopifyAccessToken == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.shopifyAccessToken)
        }
        if (entity.description == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.description)
        }
        if (entity.storeDomain == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.storeDomain)
        }
        if (entity.storeHero == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.storeHero)
        }
        if (entity.storeLogo == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.storeLogo)
        }
        if (entity.storeName == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.storeName)
        }
        if (entity.storeHandle == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.storeHandle)
        }
        // Position 12 is the storeFollowerCount column; it takes the entity's storeFollowers value
        // as text, and both readers pass that column back as the twelfth constructor argument.
        if (entity.storeFollowers == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.storeFollowers)
        }
        if (entity.updatedOn == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.updatedOn)
        }
        if (entity.city == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.city)
        }
        // The tag list is turned into JSON text by a new Gson instance on each bind; the readers
        // parse the same column with Gson and a list TypeToken, so what is stored is Gson's
        // default JSON form of DiscoverMerchantStoreTag objects.
        val _tmp_2: String? = Gson().toJson(entity.tags)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_2)
        }
        // Stories follow the same JSON round trip as tags, written here and read back with a
        // TypeToken for a list of DiscoverStory.
        val _tmp_3: String? = Gson().toJson(entity.stories)
        if (_tmp_3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_3)
        }
        if (entity.contactEmail == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.contactEmail)
        }
        if (entity.contactPhone == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.contactPhone)
        }
        if (entity.contactLink == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.contactLink)
        }
        // isShareable uses the same three-state 1, 0 or NULL encoding as blacklisted.
        val _tmp_4: Int? = entity.isShareable?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmp_4.toLong())
        }
        // isFollowable is also three-state; for example a merchant with isFollowable = null binds
        // NULL in column 21 and reads back as null.
        val _tmp_5: Int? = entity.isFollowable?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_5.toLong())
        }
        // isInNetwork is non-null and always binds 1 or 0; it is the one field the two-argument
        // insertMerchant overrides before calling down to the adapter.
        val _tmp_6: Int = if (entity.isInNetwork) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
      }
    }
  }

  /**
   * Writes the merchant with isInNetwork replaced by the argument; the other named copy arguments
   * pass the merchant's own values back, so they change nothing. For example, a merchant read with
   * isInNetwork = false and passed here with true is stored with column 22 set to 1. The call
   * resolves to the single-argument overload, so it gets that method's transaction and REPLACE
   * behavior.
   */
  public override suspend fun insertMerchant(merchant: DiscoverMerchant, isInNetwork: Boolean) {
    insertMerchant(merchant.copy(tags=merchant.tags, stories=merchant.stories, isShareable=merchant.isShareable, isFollowable=merchant.isFollowable, isInNetwork=isInNetwork))
  }

  /**
   * Returns a Flow that emits the merchant with the given id, or null when no row matches, and
   * queries again after each change to discover_merchant_table, even a change to some other
   * merchant's row.
   */
  public override fun merchantFlow(merchantId: String): Flow<DiscoverMerchant?> {
    val _sql: String = "SELECT * FROM discover_merchant_table WHERE id = ?"
    // Acquires a statement with one argument slot; it is bound once here and reused by every query
    // the Flow makes, so merchantId stays fixed for the Flow's whole life.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, merchantId)
    // The false flag means each read runs without wrapping it in a transaction; the table array
    // lists what the invalidation tracker watches to decide when call() runs again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("discover_merchant_table"), object : Callable<DiscoverMerchant?> {
      public override fun call(): DiscoverMerchant? {
        // Each run opens a new cursor on the shared statement; the cursor belongs to this call and
        // is closed in the finally block below.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name from the cursor rather than assumed from the
          // SELECT * order; a missing column throws IllegalArgumentException instead of silently
          // reading the wrong field.
          val _cursorIndexOfBlacklisted: Int = getColumnIndexOrThrow(_cursor, "blacklisted")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "createdOn")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(_cursor, "routeVerified")
          val _cursorIndexOfShopifyAccessToken: Int = getColumnIndexOrThrow(_cursor,
              "shopifyAccessToken")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfStoreDomain: Int = getColumnIndexOrThrow(_cursor, "storeDomain")
          val _cursorIndexOfStoreHero: Int = getColumnIndexOrThrow(_cursor, "storeHero")
          val _cursorIndexOfStoreLogo: Int = getColumnIndexOrThrow(_cursor, "storeLogo")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
          val _cursorIndexOfStoreHandle: Int = getColumnIndexOrThrow(_cursor, "storeHandle")
          val _cursorIndexOfStoreFollowerCount: Int = getColumnIndexOrThrow(_cursor,
              "storeFollowerCount")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfStories: Int = getColumnIndexOrThrow(_cursor, "stories")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfContactLink: Int = getColumnIndexOrThrow(_cursor, "contactLink")
          val _cursorIndexOfIsShareable: Int = getColumnIndexOrThrow(_cursor, "isShareable")
          val _cursorIndexOfIsFollowable: Int = getColumnIndexOrThrow(_cursor, "isFollowable")
          val _cursorIndexOfIsInNetwork: Int = getColumnIndexOrThrow(_cursor, "isInNetwork")
          // Only the first row is read; when no row has the id, moveToFirst returns false and the
          // Flow emits null rather than failing.
          val _result: DiscoverMerchant?
          if (_cursor.moveToFirst()) {
            val _tmpBlacklisted: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfBlacklisted)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBlacklisted)
            }
            // Any nonzero stored integer reads as true: 1 or 2 give true, 0 gives false and NULL
            // gives null, matching the three-state encoding used by bind().
            _tmpBlacklisted = _tmp?.let { it != 0 }
            val _tmpCreatedOn: String?
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpId: String
            // id is read with no null check, which matches the non-null id that bind() always
            // writes.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRouteVerified: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfRouteVerified)
            // routeVerified is read as non-null, so it is true exactly when the stored integer is
            // nonzero.
            _tmpRouteVerified = _tmp_1 != 0
            val _tmpShopifyAccessToken: String?
            if (_cursor.isNull(_cursorIndexOfShopifyAccessToken)) {
              _tmpShopifyAccessToken = null
            } else {
              _tmpShopifyAccessToken = _cursor.getString(_cursorIndexOfShopifyAccessToken)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpStoreDomain: String?
            if (_cursor.isNull(_cursorIndexOfStoreDomain)) {
              _tmpStoreDomain = null
            } else {
              _tmpStoreDomain = _cursor.getString(_cursorIndexOfStoreDomain)
            }
            val _tmpStoreHero: String?
            if (_cursor.isNull(_cursorIndexOfStoreHero)) {
              _tmpStoreHero = null
            } else {
              _tmpStoreHero = _cursor.getString(_cursorIndexOfStoreHero)
            }
            val _tmpStoreLogo: String?
            if (_cursor.isNull(_cursorIndexOfStoreLogo)) {
              _tmpStoreLogo = null
            } else {
              _tmpStoreLogo = _cursor.getString(_cursorIndexOfStoreLogo)
            }
            val _tmpStoreName: String?
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName)
            }
            val _tmpStoreHandle: String?
            if (_cursor.isNull(_cursorIndexOfStoreHandle)) {
              _tmpStoreHandle = null
            } else {
              _tmpStoreHandle = _cursor.getString(_cursorIndexOfStoreHandle)
            }
            val _tmpStoreFollowerCount: String?
            if (_cursor.isNull(_cursorIndexOfStoreFollowerCount)) {
              _tmpStoreFollowerCount = null
            } else {
              // The follower count is kept as text on both write and read, so nothing here parses
              // it as a number.
              _tmpStoreFollowerCount = _cursor.getString(_cursorIndexOfStoreFollowerCount)
            }
            val _tmpUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn)
            }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
            }
            val _tmpTags: MutableList<DiscoverMerchantStoreTag>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTags)
            }
            // A NULL tags column yields a null list rather than an empty one, so callers must
            // handle both null and empty.
            if (_tmp_2 == null) {
              _tmpTags = null
            } else {
              // The anonymous TypeToken carries the full MutableList<DiscoverMerchantStoreTag>
              // type into Gson; without it the element type would be lost to erasure and the list
              // would not hold DiscoverMerchantStoreTag objects.
              _tmpTags = Gson().fromJson(_tmp_2,
                  object : TypeToken<MutableList<DiscoverMerchantStoreTag>>() {}.type)
            }
            val _tmpStories: MutableList<DiscoverStory>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStories)
            }
            if (_tmp_3 == null) {
              _tmpStories = null
            } else {
              // Stories are parsed the same way as tags, with their own list TypeToken, and a NULL
              // column gives a null list.
              _tmpStories = Gson().fromJson(_tmp_3,
                  object : TypeToken<MutableList<DiscoverStory>>() {}.type)
            }
            val _tmpContactEmail: String?
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            }
            val _tmpContactPhone: String?
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            }
            val _tmpContactLink: String?
            if (_cursor.isNull(_cursorIndexOfContactLink)) {
              _tmpContactLink = null
            } else {
              _tmpContactLink = _cursor.getString(_cursorIndexOfContactLink)
            }
            val _tmpIsShareable: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsShareable)
            }
            // isShareable is rebuilt from the three-state integer, so NULL stays null instead of
            // becoming false.
            _tmpIsShareable = _tmp_4?.let { it != 0 }
            val _tmpIsFollowable: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsFollowable)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsFollowable)
            }
            _tmpIsFollowable = _tmp_5?.let { it != 0 }
            val _tmpIsInNetwork: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsInNetwork)
            _tmpIsInNetwork = _tmp_6 != 0
            // Arguments are positional and follow the table's column order, so they must match the
            // DiscoverMerchant constructor order; the storeFollowerCount column lands in the
            // twelfth slot.
            _result = DiscoverMerchant(_tmpBlacklisted, _tmpCreatedOn, _tmpId, _tmpRouteVerified,
                _tmpShopifyAccessToken, _tmpDescription, _tmpStoreDomain, _tmpStoreHero,
                _tmpStoreLogo, _tmpStoreName, _tmpStoreHandle, _tmpStoreFollowerCount,
                _tmpUpdatedOn, _tmpCity, _tmpTags, _tmpStories, _tmpContactEmail, _tmpContactPhone,
                _tmpContactLink, _tmpIsShareable, _tmpIsFollowable, _tmpIsInNetwork)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on every path, including when a column lookup or JSON parse
          // throws; the statement is not released here because the next run reuses it.
          _cursor.close()
        }
      }

      // The shared statement is released only when this callable is garbage collected, after the
      // Flow that holds it is gone, since every emission needs the same bound statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The same single-row lookup as merchantFlow, exposed as LiveData: the callable runs when the
   * LiveData becomes active and again after discover_merchant_table changes while it is observed,
   * and null is posted when no row has that id.
   */
  public override fun watchMerchantById(merchantId: String): LiveData<DiscoverMerchant?> {
    val _sql: String = "SELECT * FROM discover_merchant_table WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, merchantId)
    // The tracker builds a LiveData tied to the listed table; each invalidation of
    // discover_merchant_table runs the callable below on the database's query executor.
    return __db.invalidationTracker.createLiveData(arrayOf("discover_merchant_table"),
        object : Callable<DiscoverMerchant?> {
      public override fun call(): DiscoverMerchant? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Each run looks up column indexes by name from its new cursor, so the read does not
          // depend on the physical column order of the table.
          val _cursorIndexOfBlacklisted: Int = getColumnIndexOrThrow(_cursor, "blacklisted")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "createdOn")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(_cursor, "routeVerified")
          val _cursorIndexOfShopifyAccessToken: Int = getColumnIndexOrThrow(_cursor,
              "shopifyAccessToken")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfStoreDomain: Int = getColumnIndexOrThrow(_cursor, "storeDomain")
          val _cursorIndexOfStoreHero: Int = getColumnIndexOrThrow(_cursor, "storeHero")
          val _cursorIndexOfStoreLogo: Int = getColumnIndexOrThrow(_cursor, "storeLogo")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
          val _cursorIndexOfStoreHandle: Int = getColumnIndexOrThrow(_cursor, "storeHandle")
          val _cursorIndexOfStoreFollowerCount: Int = getColumnIndexOrThrow(_cursor,
              "storeFollowerCount")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfStories: Int = getColumnIndexOrThrow(_cursor, "stories")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfContactLink: Int = getColumnIndexOrThrow(_cursor, "contactLink")
          val _cursorIndexOfIsShareable: Int = getColumnIndexOrThrow(_cursor, "isShareable")
          val _cursorIndexOfIsFollowable: Int = getColumnIndexOrThrow(_cursor, "isFollowable")
          val _cursorIndexOfIsInNetwork: Int = getColumnIndexOrThrow(_cursor, "isInNetwork")
          // With no matching row the result stays null, and observers receive null rather than
          // keeping their previous value.
          val _result: DiscoverMerchant?
          if (_cursor.moveToFirst()) {
            val _tmpBlacklisted: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfBlacklisted)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBlacklisted)
            }
            // Nonzero means true, zero means false and NULL stays null, the same decoding
            // merchantFlow uses.
            _tmpBlacklisted = _tmp?.let { it != 0 }
            val _tmpCreatedOn: String?
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpId: String
            // id is read as non-null; both readers depend on the write path never storing NULL
            // here.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRouteVerified: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfRouteVerified)
            _tmpRouteVerified = _tmp_1 != 0
            val _tmpShopifyAccessToken: String?
            if (_cursor.isNull(_cursorIndexOfShopifyAccessToken)) {
              _tmpShopifyAccessToken = null
            } else {
              _tmpShopifyAccessToken = _cursor.getString(_cursorIndexOfShopifyAccessToken)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpStoreDomain: String?
            if (_cursor.isNull(_cursorIndexOfStoreDomain)) {
              _tmpStoreDomain = null
            } else {
              _tmpStoreDomain = _cursor.getString(_cursorIndexOfStoreDomain)
            }
            val _tmpStoreHero: String?
            if (_cursor.isNull(_cursorIndexOfStoreHero)) {
              _tmpStoreHero = null
            } else {
              _tmpStoreHero = _cursor.getString(_cursorIndexOfStoreHero)
            }
            val _tmpStoreLogo: String?
            if (_cursor.isNull(_cursorIndexOfStoreLogo)) {
              _tmpStoreLogo = null
            } else {
              _tmpStoreLogo = _cursor.getString(_cursorIndexOfStoreLogo)
            }
            val _tmpStoreName: String?
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName)
            }
            val _tmpStoreHandle: String?
            if (_cursor.isNull(_cursorIndexOfStoreHandle)) {
              _tmpStoreHandle = null
            } else {
              _tmpStoreHandle = _cursor.getString(_cursorIndexOfStoreHandle)
            }
            val _tmpStoreFollowerCount: String?
            if (_cursor.isNull(_cursorIndexOfStoreFollowerCount)) {
              _tmpStoreFollowerCount = null
            } else {
              _tmpStoreFollowerCount = _cursor.getString(_cursorIndexOfStoreFollowerCount)
            }
            val _tmpUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn)
            }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
            }
            val _tmpTags: MutableList<DiscoverMerchantStoreTag>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTags)
            }
            if (_tmp_2 == null) {
              _tmpTags = null
            } else {
              // Gson parses the stored JSON into a list of tags using the TypeToken; text that is
              // not valid JSON for that type throws here, and the finally block still closes the
              // cursor.
              _tmpTags = Gson().fromJson(_tmp_2,
                  object : TypeToken<MutableList<DiscoverMerchantStoreTag>>() {}.type)
            }
            val _tmpStories: MutableList<DiscoverStory>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStories)
            }
            if (_tmp_3 == null) {
              _tmpStories = null
            } else {
              _tmpStories = Gson().fromJson(_tmp_3,
                  object : TypeToken<MutableList<DiscoverStory>>() {}.type)
            }
            val _tmpContactEmail: String?
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            }
            val _tmpContactPhone: String?
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            }
            val _tmpContactLink: String?
            if (_cursor.isNull(_cursorIndexOfContactLink)) {
              _tmpContactLink = null
            } else {
              _tmpContactLink = _cursor.getString(_cursorIndexOfContactLink)
            }
            val _tmpIsShareable: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsShareable)
            }
            _tmpIsShareable = _tmp_4?.let { it != 0 }
            val _tmpIsFollowable: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsFollowable)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsFollowable)
            }
            _tmpIsFollowable = _tmp_5?.let { it != 0 }
            val _tmpIsInNetwork: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsInNetwork)
            _tmpIsInNetwork = _tmp_6 != 0
            // Built in the same positional order as in merchantFlow; a change to the
            // DiscoverMerchant constructor must be made in both readers.
            _result = DiscoverMerchant(_tmpBlacklisted, _tmpCreatedOn, _tmpId, _tmpRouteVerified,
                _tmpShopifyAccessToken, _tmpDescription, _tmpStoreDomain, _tmpStoreHero,
                _tmpStoreLogo, _tmpStoreName, _tmpStoreHandle, _tmpStoreFollowerCount,
                _tmpUpdatedOn, _tmpCity, _tmpTags, _tmpStories, _tmpContactEmail, _tmpContactPhone,
                _tmpContactLink, _tmpIsShareable, _tmpIsFollowable, _tmpIsInNetwork)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor here keeps each recomputation from leaking one cursor; the
          // statement stays bound for the next recomputation.
          _cursor.close()
        }
      }

      // The bound statement lives as long as this callable and is released only when the callable
      // is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The true flag asks Room to run the block in a transaction context, and the block also opens an
   * explicit transaction. If insert() throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back, so a merchant row is either written in full or not at
   * all.
   */
  public override suspend fun insertMerchant(merchant: DiscoverMerchant): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Binds all 22 columns through the adapter's bind() and runs the INSERT OR REPLACE for
        // this one merchant.
        __insertionAdapterOfDiscoverMerchant.insert(merchant)
        // Marks the transaction for commit only after the insert returns; nothing is committed
        // until endTransaction runs.
        __db.setTransactionSuccessful()
      } finally {
        // Ends the transaction on every path; after a commit, the change to
        // discover_merchant_table makes any active merchantFlow or observed watchMerchantById
        // query run again.
        __db.endTransaction()
      }
    }
  })
}
