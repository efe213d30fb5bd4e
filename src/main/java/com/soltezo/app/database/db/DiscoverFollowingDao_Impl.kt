/*
 * Stores and reads FollowMerchant rows in the SQLite table discover_followed_merchants through
 * Room. Writes use one INSERT OR REPLACE adapter and two reusable DELETE statements. Each write
 * runs through CoroutinesRoom.execute inside its own transaction. Reads turn cursor rows into
 * FollowMerchant objects column by column, in the same way in each of the four query methods. Each
 * query method returns a one-shot suspend result, a LiveData or a Flow, and the LiveData and Flow
 * forms run again whenever the invalidation tracker reports a write to the table. Nullable Boolean
 * fields are stored as 1, 0 or NULL, and updateMerchantList wraps the interface's default body in
 * withTransaction so it commits as a unit.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.model.FollowMerchant
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Turns off unchecked-cast warnings for the whole class. Every query below uses the same nineteen
 * column names, so a schema change has to be made in the insert SQL, the bind indices and all four
 * read mappings together.
 */
@Suppress("UNCHECKED_CAST")
public class DiscoverFollowingDao_Impl(
  __db: AppDatabase,
) : DiscoverFollowingDao {
  /**
   * The database handle behind every transaction, cursor query and invalidation-tracker
   * registration in this class. The constructor receives an AppDatabase, but only RoomDatabase
   * members are used on it.
   */
  private val __db: RoomDatabase

  /**
   * A single compiled insert statement, reused by both insertMerchant and insertMerchants, so both
   * follow the same replace-on-conflict rule.
   */
  private val __insertionAdapterOfFollowMerchant: EntityInsertionAdapter<FollowMerchant>

  /**
   * A shared statement holds one compiled DELETE that callers acquire and release. If a release
   * were skipped, the statement would stay held and later calls could not reuse it.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Like the delete-all statement, this one is compiled once, but its single id placeholder is
   * bound again on each acquire.
   */
  private val __preparedStmtOfDeleteMerchant: SharedSQLiteStatement
  /**
   * __db is assigned first. Each adapter and statement object below takes the database in its
   * constructor, but it builds its SQL lazily through createQuery.
   */
  init {
    this.__db = __db
    // Maps a FollowMerchant onto the placeholders of the insert below. The entity and statement
    // are passed in by the adapter's insert calls.
    this.__insertionAdapterOfFollowMerchant = object : EntityInsertionAdapter<FollowMerchant>(__db)
        {
      // OR REPLACE means a row that hits a primary-key or unique conflict is deleted and the new
      // one written, so inserting an existing merchant overwrites every column. The column order
      // here fixes placeholders 1 to 19, which bind must follow exactly.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `discover_followed_merchants` (`blacklisted`,`city`,`contactEmail`,`contactLink`,`contactPhone`,`createdOn`,`description`,`id`,`isShareable`,`productCount`,`productsDiscoverable`,`province`,`routeVerified`,`storeDescription`,`storeDomain`,`storeHero`,`storeLogo`,`storeName`,`updatedOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds all nineteen placeholders in the column order of the INSERT. Each nullable value is
      // checked first, because bindString and bindLong take non-null arguments and a null field
      // must become SQL NULL instead.
      public override fun bind(statement: SupportSQLiteStatement, entity: FollowMerchant) {
        // Nullable Boolean becomes an Int before binding: true gives 1, false gives 0, and null
        // stays null so placeholder 1 receives SQL NULL.
        val _tmpBlacklisted: Int? = entity.blacklisted?.let { if (it) 1 else 0 }
        if (_tmpBlacklisted == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpBlacklisted.toLong())
        }
        // String columns follow one pattern: a null field binds SQL NULL, otherwise the text is
        // bound as is. Here city goes to placeholder 2.
        if (entity.city == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.city)
        }
        if (entity.contactEmail == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.contactEmail)
        }
        if (entity.contactLink == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.contactLink)
        }
        if (entity.contactPhone == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.contactPhone)
        }
        if (entity.createdOn == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.createdOn)
        }
        if (entity.description == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.description)
        }
        // id is bound with no null check because the entity's id is a non-null String. It is the
        // only column that can never be written as NULL.
        statement.bindString(8, entity.id)
        // isShareable uses the same Boolean-to-1/0 conversion as blacklisted, at placeholder 9.
        val _tmpIsShareable: Int? = entity.isShareable?.let { if (it) 1 else 0 }
        if (_tmpIsShareable == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIsShareable.toLong())
        }
        if (entity.productCount == null) {
          statement.bindNull(10)
        } else {
          // productCount is an Int, widened with toLong for bindLong, so a value such as 42 is
          // stored as the integer 42.
          statement.bindLong(10, entity.productCount.toLong())
        }
        // productsDiscoverable is converted to 1, 0 or NULL like the other Boolean columns, at
        // placeholder 11.
        val _tmpProductsDiscoverable: Int? = entity.productsDiscoverable?.let { if (it) 1 else 0 }
        if (_tmpProductsDiscoverable == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpProductsDiscoverable.toLong())
        }
        if (entity.province == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.province)
        }
        // routeVerified, placeholder 13, is the last Boolean column. The remaining placeholders 14
        // to 19 are all nullable strings.
        val _tmpRouteVerified: Int? = entity.routeVerified?.let { if (it) 1 else 0 }
        if (_tmpRouteVerified == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpRouteVerified.toLong())
        }
        if (entity.storeDescription == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.storeDescription)
        }
        if (entity.storeDomain == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.storeDomain)
        }
        if (entity.storeHero == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.storeHero)
        }
        if (entity.storeLogo == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.storeLogo)
        }
        if (entity.storeName == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.storeName)
        }
        if (entity.updatedOn == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.updatedOn)
        }
      }
    }
    // The DELETE has no WHERE clause, so executing it empties the whole table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM discover_followed_merchants"
    }
    // The id = ? placeholder is parameter 1, bound in deleteMerchant before each execution.
    this.__preparedStmtOfDeleteMerchant = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM discover_followed_merchants WHERE id = ?"
    }
  }

  /**
   * CoroutinesRoom.execute with true runs the Callable as a transactional write and suspends the
   * caller until it finishes. The outer try ensures the shared statement is released even if
   * opening the transaction throws.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        // endTransaction commits only when setTransactionSuccessful was reached first. If
        // executeUpdateDelete throws, the deletion is rolled back.
        __db.beginTransaction()
        try {
          // The count of deleted rows is discarded, so an already empty table still completes
          // normally.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Removes at most the rows whose id equals merchantId. An id that matches nothing deletes zero
   * rows and raises no error.
   */
  public override suspend fun deleteMerchant(merchantId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteMerchant.acquire()
      // SQLite parameters are 1-based, so the single id placeholder is index 1.
      var _argIndex: Int = 1
      // The id is bound before the transaction opens, because binding only touches the acquired
      // statement.
      _stmt.bindString(_argIndex, merchantId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteMerchant.release(_stmt)
      }
    }
  })

  /**
   * Returns a LiveData over the whole table. Room runs the Callable while the LiveData is observed
   * and runs it again after any write marks discover_followed_merchants as changed.
   */
  public override fun getAllMerchants(): LiveData<List<FollowMerchant>> {
    // The query has no ORDER BY, so the list order is whatever SQLite returns and callers should
    // not depend on it.
    val _sql: String = "SELECT * FROM discover_followed_merchants "
    // The query is acquired with zero arguments and kept for the LiveData's whole life, because
    // each refresh reuses the same object.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The false argument means the refresh query is not wrapped in a transaction. The table-name
    // array is the set of tables whose changes trigger a refresh.
    return __db.invalidationTracker.createLiveData(arrayOf("discover_followed_merchants"), false,
        object : Callable<List<FollowMerchant>?> {
      public override fun call(): List<FollowMerchant> {
        // Passing false means the cursor is read directly and not copied into a window first. The
        // null argument means no cancellation signal is attached.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if a column is missing, so a renamed column fails at read
          // time, not silently.
          val _cursorIndexOfBlacklisted: Int = getColumnIndexOrThrow(_cursor, "blacklisted")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactLink: Int = getColumnIndexOrThrow(_cursor, "contactLink")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "createdOn")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsShareable: Int = getColumnIndexOrThrow(_cursor, "isShareable")
          val _cursorIndexOfProductCount: Int = getColumnIndexOrThrow(_cursor, "productCount")
          val _cursorIndexOfProductsDiscoverable: Int = getColumnIndexOrThrow(_cursor,
              "productsDiscoverable")
          val _cursorIndexOfProvince: Int = getColumnIndexOrThrow(_cursor, "province")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(_cursor, "routeVerified")
          val _cursorIndexOfStoreDescription: Int = getColumnIndexOrThrow(_cursor,
              "storeDescription")
          val _cursorIndexOfStoreDomain: Int = getColumnIndexOrThrow(_cursor, "storeDomain")
          val _cursorIndexOfStoreHero: Int = getColumnIndexOrThrow(_cursor, "storeHero")
          val _cursorIndexOfStoreLogo: Int = getColumnIndexOrThrow(_cursor, "storeLogo")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
          // getCount is only a capacity hint. An empty table produces an empty list, never null.
          val _result: MutableList<FollowMerchant> = ArrayList<FollowMerchant>(_cursor.getCount())
          // A fresh cursor sits before the first row, so moveToNext visits every row and returns
          // false after the last one.
          while (_cursor.moveToNext()) {
            val _item: FollowMerchant
            val _tmpBlacklisted: Boolean?
            val _tmpBlacklisted_: Int?
            if (_cursor.isNull(_cursorIndexOfBlacklisted)) {
              _tmpBlacklisted_ = null
            } else {
              _tmpBlacklisted_ = _cursor.getInt(_cursorIndexOfBlacklisted)
            }
            val _tmp: Int? = _tmpBlacklisted_
            // Any nonzero integer maps to true: 1 gives true, 0 gives false, and an unexpected 2
            // also gives true. NULL stays null.
            _tmpBlacklisted = _tmp?.let { it != 0 }
            // Each string column repeats the null test, so a stored NULL becomes a Kotlin null
            // instead of going through getString.
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
            }
            val _tmpContactEmail: String?
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            }
            val _tmpContactLink: String?
            if (_cursor.isNull(_cursorIndexOfContactLink)) {
              _tmpContactLink = null
            } else {
              _tmpContactLink = _cursor.getString(_cursorIndexOfContactLink)
            }
            val _tmpContactPhone: String?
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            }
            val _tmpCreatedOn: String?
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpId: String
            // id is read with no isNull test, matching the non-null id type that bind writes at
            // placeholder 8.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIsShareable: Boolean?
            val _tmpIsShareable_: Int?
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmpIsShareable_ = null
            } else {
              _tmpIsShareable_ = _cursor.getInt(_cursorIndexOfIsShareable)
            }
            val _tmp_1: Int? = _tmpIsShareable_
            // isShareable goes through the same nonzero-is-true conversion as blacklisted.
            _tmpIsShareable = _tmp_1?.let { it != 0 }
            val _tmpProductCount: Int?
            if (_cursor.isNull(_cursorIndexOfProductCount)) {
              _tmpProductCount = null
            } else {
              // productCount is read with getInt, mirroring the bindLong write of an Int value.
              _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount)
            }
            val _tmpProductsDiscoverable: Boolean?
            val _tmpProductsDiscoverable_: Int?
            if (_cursor.isNull(_cursorIndexOfProductsDiscoverable)) {
              _tmpProductsDiscoverable_ = null
            } else {
              _tmpProductsDiscoverable_ = _cursor.getInt(_cursorIndexOfProductsDiscoverable)
            }
            val _tmp_2: Int? = _tmpProductsDiscoverable_
            _tmpProductsDiscoverable = _tmp_2?.let { it != 0 }
            val _tmpProvince: String?
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince)
            }
            val _tmpRouteVerified: Boolean?
            val _tmpRouteVerified_: Int?
            if (_cursor.isNull(_cursorIndexOfRouteVerified)) {
              _tmpRouteVerified_ = null
            } else {
              _tmpRouteVerified_ = _cursor.getInt(_cursorIndexOfRouteVerified)
            }
            val _tmp_3: Int? = _tmpRouteVerified_
            _tmpRouteVerified = _tmp_3?.let { it != 0 }
            val _tmpStoreDescription: String?
            if (_cursor.isNull(_cursorIndexOfStoreDescription)) {
              _tmpStoreDescription = null
            } else {
              _tmpStoreDescription = _cursor.getString(_cursorIndexOfStoreDescription)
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
            val _tmpUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn)
            }
            // Arguments are passed by position in column order. Reordering FollowMerchant's
            // constructor parameters would swap same-typed string fields without any compile
            // error, so the two must stay aligned.
            _item = FollowMerchant(_tmpBlacklisted,_tmpCity,_tmpContactEmail,_tmpContactLink,_tmpContactPhone,_tmpCreatedOn,_tmpDescription,_tmpId,_tmpIsShareable,_tmpProductCount,_tmpProductsDiscoverable,_tmpProvince,_tmpRouteVerified,_tmpStoreDescription,_tmpStoreDomain,_tmpStoreHero,_tmpStoreLogo,_tmpStoreName,_tmpUpdatedOn)
            _result.add(_item)
          }
          // The list is returned from inside try, and the finally block still closes the cursor
          // before the value reaches LiveData.
          return _result
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or conversion throws.
          _cursor.close()
        }
      }

      // The query object cannot be released after one run because every refresh reuses it. It is
      // returned to Room's pool only when this Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow form of getAllMerchants. It emits a fresh full list when collection starts and again
   * after each invalidation of the table, for as long as the Flow is collected.
   */
  public override fun getAllMerchantsFlow(): Flow<List<FollowMerchant>> {
    val _sql: String = "SELECT * FROM discover_followed_merchants "
    // As in the LiveData version, this zero-argument query lives as long as the Callable and is
    // released only in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The false argument means each emission's query runs outside a transaction. The table array
    // names the only table whose writes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("discover_followed_merchants"), object :
        Callable<List<FollowMerchant>> {
      public override fun call(): List<FollowMerchant> {
        // Same uncopied, signal-less cursor query as the LiveData path.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The column lookups and the conversion below match getAllMerchants line for line, so
          // any mapping change has to be made in all four read methods.
          val _cursorIndexOfBlacklisted: Int = getColumnIndexOrThrow(_cursor, "blacklisted")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactLink: Int = getColumnIndexOrThrow(_cursor, "contactLink")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "createdOn")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsShareable: Int = getColumnIndexOrThrow(_cursor, "isShareable")
          val _cursorIndexOfProductCount: Int = getColumnIndexOrThrow(_cursor, "productCount")
          val _cursorIndexOfProductsDiscoverable: Int = getColumnIndexOrThrow(_cursor,
              "productsDiscoverable")
          val _cursorIndexOfProvince: Int = getColumnIndexOrThrow(_cursor, "province")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(_cursor, "routeVerified")
          val _cursorIndexOfStoreDescription: Int = getColumnIndexOrThrow(_cursor,
              "storeDescription")
          val _cursorIndexOfStoreDomain: Int = getColumnIndexOrThrow(_cursor, "storeDomain")
          val _cursorIndexOfStoreHero: Int = getColumnIndexOrThrow(_cursor, "storeHero")
          val _cursorIndexOfStoreLogo: Int = getColumnIndexOrThrow(_cursor, "storeLogo")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
          // An empty table emits an empty list, never null, because the list is created before the
          // loop.
          val _result: MutableList<FollowMerchant> = ArrayList<FollowMerchant>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FollowMerchant
            val _tmpBlacklisted: Boolean?
            val _tmpBlacklisted_: Int?
            if (_cursor.isNull(_cursorIndexOfBlacklisted)) {
              _tmpBlacklisted_ = null
            } else {
              _tmpBlacklisted_ = _cursor.getInt(_cursorIndexOfBlacklisted)
            }
            val _tmp: Int? = _tmpBlacklisted_
            // Nonzero means true, NULL means null, exactly as in the LiveData mapping.
            _tmpBlacklisted = _tmp?.let { it != 0 }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
            }
            val _tmpContactEmail: String?
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            }
            val _tmpContactLink: String?
            if (_cursor.isNull(_cursorIndexOfContactLink)) {
              _tmpContactLink = null
            } else {
              _tmpContactLink = _cursor.getString(_cursorIndexOfContactLink)
            }
            val _tmpContactPhone: String?
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            }
            val _tmpCreatedOn: String?
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpId: String
            // id again skips the null test, as it does in every read path.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIsShareable: Boolean?
            val _tmpIsShareable_: Int?
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmpIsShareable_ = null
            } else {
              _tmpIsShareable_ = _cursor.getInt(_cursorIndexOfIsShareable)
            }
            val _tmp_1: Int? = _tmpIsShareable_
            _tmpIsShareable = _tmp_1?.let { it != 0 }
            val _tmpProductCount: Int?
            if (_cursor.isNull(_cursorIndexOfProductCount)) {
              _tmpProductCount = null
            } else {
              _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount)
            }
            val _tmpProductsDiscoverable: Boolean?
            val _tmpProductsDiscoverable_: Int?
            if (_cursor.isNull(_cursorIndexOfProductsDiscoverable)) {
              _tmpProductsDiscoverable_ = null
            } else {
              _tmpProductsDiscoverable_ = _cursor.getInt(_cursorIndexOfProductsDiscoverable)
            }
            val _tmp_2: Int? = _tmpProductsDiscoverable_
            _tmpProductsDiscoverable = _tmp_2?.let { it != 0 }
            val _tmpProvince: String?
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince)
            }
            val _tmpRouteVerified: Boolean?
            val _tmpRouteVerified_: Int?
            if (_cursor.isNull(_cursorIndexOfRouteVerified)) {
              _tmpRouteVerified_ = null
            } else {
              _tmpRouteVerified_ = _cursor.getInt(_cursorIndexOfRouteVerified)
            }
            val _tmp_3: Int? = _tmpRouteVerified_
            _tmpRouteVerified = _tmp_3?.let { it != 0 }
            val _tmpStoreDescription: String?
            if (_cursor.isNull(_cursorIndexOfStoreDescription)) {
              _tmpStoreDescription = null
            } else {
              _tmpStoreDescription = _cursor.getString(_cursorIndexOfStoreDescription)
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
            val _tmpUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn)
            }
            // Same positional constructor call as the other read paths.
            _item = FollowMerchant(_tmpBlacklisted,_tmpCity,_tmpContactEmail,_tmpContactLink,_tmpContactPhone,_tmpCreatedOn,_tmpDescription,_tmpId,_tmpIsShareable,_tmpProductCount,_tmpProductsDiscoverable,_tmpProvince,_tmpRouteVerified,_tmpStoreDescription,_tmpStoreDomain,_tmpStoreHero,_tmpStoreLogo,_tmpStoreName,_tmpUpdatedOn)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed after each emission's query, while the statement stays held for
          // the next one.
          _cursor.close()
        }
      }

      // Releases the reused query when the Flow's Callable is finalized, never after a single
      // emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot lookup. It suspends until the query finishes and returns null when no row has the
   * given id.
   */
  public override suspend fun getMerchantById(merchantId: String): FollowMerchant? {
    val _sql: String = "SELECT * FROM discover_followed_merchants WHERE id = ?"
    // The query is acquired with one argument slot for the id placeholder.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, merchantId)
    // The CancellationSignal goes to CoroutinesRoom.execute, which links it to the calling
    // coroutine. The cursor query below is still called with null for its own signal argument.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The false argument means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FollowMerchant?>
        {
      public override fun call(): FollowMerchant? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfBlacklisted: Int = getColumnIndexOrThrow(_cursor, "blacklisted")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactLink: Int = getColumnIndexOrThrow(_cursor, "contactLink")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "createdOn")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsShareable: Int = getColumnIndexOrThrow(_cursor, "isShareable")
          val _cursorIndexOfProductCount: Int = getColumnIndexOrThrow(_cursor, "productCount")
          val _cursorIndexOfProductsDiscoverable: Int = getColumnIndexOrThrow(_cursor,
              "productsDiscoverable")
          val _cursorIndexOfProvince: Int = getColumnIndexOrThrow(_cursor, "province")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(_cursor, "routeVerified")
          val _cursorIndexOfStoreDescription: Int = getColumnIndexOrThrow(_cursor,
              "storeDescription")
          val _cursorIndexOfStoreDomain: Int = getColumnIndexOrThrow(_cursor, "storeDomain")
          val _cursorIndexOfStoreHero: Int = getColumnIndexOrThrow(_cursor, "storeHero")
          val _cursorIndexOfStoreLogo: Int = getColumnIndexOrThrow(_cursor, "storeLogo")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
          val _result: FollowMerchant?
          if (_cursor.moveToFirst()) {
            val _tmpBlacklisted: Boolean?
            val _tmpBlacklisted_: Int?
            if (_cursor.isNull(_cursorIndexOfBlacklisted)) {
              _tmpBlacklisted_ = null
            } else {
              _tmpBlacklisted_ = _cursor.getInt(_cursorIndexOfBlacklisted)
            }
            val _tmp: Int? = _tmpBlacklisted_
            // Same conversion as the list reads: NULL gives null, 0 gives false, any other integer
            // gives true.
            _tmpBlacklisted = _tmp?.let { it != 0 }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
            }
            val _tmpContactEmail: String?
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            }
            val _tmpContactLink: String?
            if (_cursor.isNull(_cursorIndexOfContactLink)) {
              _tmpContactLink = null
            } else {
              _tmpContactLink = _cursor.getString(_cursorIndexOfContactLink)
            }
            val _tmpContactPhone: String?
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            }
            val _tmpCreatedOn: String?
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpId: String
            // id is read straight from the cursor, as in the list mappings.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIsShareable: Boolean?
            val _tmpIsShareable_: Int?
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmpIsShareable_ = null
            } else {
              _tmpIsShareable_ = _cursor.getInt(_cursorIndexOfIsShareable)
            }
            val _tmp_1: Int? = _tmpIsShareable_
            _tmpIsShareable = _tmp_1?.let { it != 0 }
            val _tmpProductCount: Int?
            if (_cursor.isNull(_cursorIndexOfProductCount)) {
              _tmpProductCount = null
            } else {
              _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount)
            }
            val _tmpProductsDiscoverable: Boolean?
            val _tmpProductsDiscoverable_: Int?
            if (_cursor.isNull(_cursorIndexOfProductsDiscoverable)) {
              _tmpProductsDiscoverable_ = null
            } else {
              _tmpProductsDiscoverable_ = _cursor.getInt(_cursorIndexOfProductsDiscoverable)
            }
            val _tmp_2: Int? = _tmpProductsDiscoverable_
            _tmpProductsDiscoverable = _tmp_2?.let { it != 0 }
            val _tmpProvince: String?
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince)
            }
            val _tmpRouteVerified: Boolean?
            val _tmpRouteVerified_: Int?
            if (_cursor.isNull(_cursorIndexOfRouteVerified)) {
              _tmpRouteVerified_ = null
            } else {
              _tmpRouteVerified_ = _cursor.getInt(_cursorIndexOfRouteVerified)
            }
            val _tmp_3: Int? = _tmpRouteVerified_
            _tmpRouteVerified = _tmp_3?.let { it != 0 }
            val _tmpStoreDescription: String?
            if (_cursor.isNull(_cursorIndexOfStoreDescription)) {
              _tmpStoreDescription = null
            } else {
              _tmpStoreDescription = _cursor.getString(_cursorIndexOfStoreDescription)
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
            val _tmpUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn)
            }
            _result = FollowMerchant(_tmpBlacklisted,_tmpCity,_tmpContactEmail,_tmpContactLink,_tmpContactPhone,_tmpCreatedOn,_tmpDescription,_tmpId,_tmpIsShareable,_tmpProductCount,_tmpProductsDiscoverable,_tmpProvince,_tmpRouteVerified,_tmpStoreDescription,_tmpStoreDomain,_tmpStoreHero,_tmpStoreLogo,_tmpStoreName,_tmpUpdatedOn)
          } else {
            // No row matched merchantId, so the function returns null, not an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // This Callable runs only once, so the query is released in finally right away instead
          // of waiting for finalize.
          _statement.release()
        }
      }
    })
  }

  /**
   * Inserts or replaces one merchant inside a transaction. A merchant that conflicts on a key
   * overwrites the stored row.
   */
  public override suspend fun insertMerchant(merchant: FollowMerchant): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The adapter binds the entity through bind above and runs the INSERT OR REPLACE once.
        __insertionAdapterOfFollowMerchant.insert(merchant)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the same statement for each element of the list. Because everything happens in one
   * transaction, a failure on any element rolls back all of them, and an empty list commits
   * nothing.
   */
  public override suspend fun insertMerchants(merchant: List<FollowMerchant>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The list overload of insert rebinds and executes the shared statement once per merchant,
        // in list order. Later duplicates of an id therefore replace earlier ones.
        __insertionAdapterOfFollowMerchant.insert(merchant)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun updateMerchantList(merchants: ArrayList<FollowMerchant>): Unit =
      __db.withTransaction {
    // The default body runs inside the transaction opened by withTransaction. If it throws, every
    // write it made through this DAO is rolled back and the exception reaches the caller.
    super.updateMerchantList(merchants)
  }

  /**
   * LiveData of a single merchant. It runs the query again after any write to the table, not just
   * writes to this id, and emits null when the row is absent or has been deleted.
   */
  public override fun watchMerchantById(merchantId: String): LiveData<FollowMerchant?> {
    val _sql: String = "SELECT * FROM discover_followed_merchants WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound once here, and every later refresh reuses this bound value, so the LiveData
    // always tracks the same merchantId.
    _statement.bindString(_argIndex, merchantId)
    // The false argument means refreshes run outside a transaction, and the tracked table is
    // discover_followed_merchants.
    return __db.invalidationTracker.createLiveData(arrayOf("discover_followed_merchants"), false,
        object : Callable<FollowMerchant?> {
      public override fun call(): FollowMerchant? {
        // Each refresh opens a new cursor on the same bound query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The lookups are repeated on each refresh because each refresh opens a new cursor.
          val _cursorIndexOfBlacklisted: Int = getColumnIndexOrThrow(_cursor, "blacklisted")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfContactEmail: Int = getColumnIndexOrThrow(_cursor, "contactEmail")
          val _cursorIndexOfContactLink: Int = getColumnIndexOrThrow(_cursor, "contactLink")
          val _cursorIndexOfContactPhone: Int = getColumnIndexOrThrow(_cursor, "contactPhone")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "createdOn")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsShareable: Int = getColumnIndexOrThrow(_cursor, "isShareable")
          val _cursorIndexOfProductCount: Int = getColumnIndexOrThrow(_cursor, "productCount")
          val _cursorIndexOfProductsDiscoverable: Int = getColumnIndexOrThrow(_cursor,
              "productsDiscoverable")
          val _cursorIndexOfProvince: Int = getColumnIndexOrThrow(_cursor, "province")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(_cursor, "routeVerified")
          val _cursorIndexOfStoreDescription: Int = getColumnIndexOrThrow(_cursor,
              "storeDescription")
          val _cursorIndexOfStoreDomain: Int = getColumnIndexOrThrow(_cursor, "storeDomain")
          val _cursorIndexOfStoreHero: Int = getColumnIndexOrThrow(_cursor, "storeHero")
          val _cursorIndexOfStoreLogo: Int = getColumnIndexOrThrow(_cursor, "storeLogo")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
          val _result: FollowMerchant?
          if (_cursor.moveToFirst()) {
            val _tmpBlacklisted: Boolean?
            val _tmpBlacklisted_: Int?
            if (_cursor.isNull(_cursorIndexOfBlacklisted)) {
              _tmpBlacklisted_ = null
            } else {
              _tmpBlacklisted_ = _cursor.getInt(_cursorIndexOfBlacklisted)
            }
            val _tmp: Int? = _tmpBlacklisted_
            // Nonzero gives true, as in the other three read paths.
            _tmpBlacklisted = _tmp?.let { it != 0 }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
            }
            val _tmpContactEmail: String?
            if (_cursor.isNull(_cursorIndexOfContactEmail)) {
              _tmpContactEmail = null
            } else {
              _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail)
            }
            val _tmpContactLink: String?
            if (_cursor.isNull(_cursorIndexOfContactLink)) {
              _tmpContactLink = null
            } else {
              _tmpContactLink = _cursor.getString(_cursorIndexOfContactLink)
            }
            val _tmpContactPhone: String?
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone)
            }
            val _tmpCreatedOn: String?
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpId: String
            // id is read without a null test, as elsewhere.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpIsShareable: Boolean?
            val _tmpIsShareable_: Int?
            if (_cursor.isNull(_cursorIndexOfIsShareable)) {
              _tmpIsShareable_ = null
            } else {
              _tmpIsShareable_ = _cursor.getInt(_cursorIndexOfIsShareable)
            }
            val _tmp_1: Int? = _tmpIsShareable_
            _tmpIsShareable = _tmp_1?.let { it != 0 }
            val _tmpProductCount: Int?
            if (_cursor.isNull(_cursorIndexOfProductCount)) {
              _tmpProductCount = null
            } else {
              _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount)
            }
            val _tmpProductsDiscoverable: Boolean?
            val _tmpProductsDiscoverable_: Int?
            if (_cursor.isNull(_cursorIndexOfProductsDiscoverable)) {
              _tmpProductsDiscoverable_ = null
            } else {
              _tmpProductsDiscoverable_ = _cursor.getInt(_cursorIndexOfProductsDiscoverable)
            }
            val _tmp_2: Int? = _tmpProductsDiscoverable_
            _tmpProductsDiscoverable = _tmp_2?.let { it != 0 }
            val _tmpProvince: String?
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince)
            }
            val _tmpRouteVerified: Boolean?
            val _tmpRouteVerified_: Int?
            if (_cursor.isNull(_cursorIndexOfRouteVerified)) {
              _tmpRouteVerified_ = null
            } else {
              _tmpRouteVerified_ = _cursor.getInt(_cursorIndexOfRouteVerified)
            }
            val _tmp_3: Int? = _tmpRouteVerified_
            _tmpRouteVerified = _tmp_3?.let { it != 0 }
            val _tmpStoreDescription: String?
            if (_cursor.isNull(_cursorIndexOfStoreDescription)) {
              _tmpStoreDescription = null
            } else {
              _tmpStoreDescription = _cursor.getString(_cursorIndexOfStoreDescription)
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
            val _tmpUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn)
            }
            // Same positional mapping as the other three read methods.
            _result = FollowMerchant(_tmpBlacklisted,_tmpCity,_tmpContactEmail,_tmpContactLink,_tmpContactPhone,_tmpCreatedOn,_tmpDescription,_tmpId,_tmpIsShareable,_tmpProductCount,_tmpProductsDiscoverable,_tmpProvince,_tmpRouteVerified,_tmpStoreDescription,_tmpStoreDomain,_tmpStoreHero,_tmpStoreLogo,_tmpStoreName,_tmpUpdatedOn)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on each refresh. The query itself stays held, because the next
          // refresh needs it with its bound id.
          _cursor.close()
        }
      }

      // The bound query is returned to Room's pool only when this Callable is finalized, since
      // every refresh reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
