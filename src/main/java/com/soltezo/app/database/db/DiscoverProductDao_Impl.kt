/*
 * Stores and reads DiscoverProduct rows in product_table through Room, implementing
 * DiscoverProductDao. Writes go through one insert adapter, which maps each entity field to one of
 * seventeen bound parameters, and through one reusable delete statement filtered by merchantId;
 * both run inside a transaction on Room's coroutine executor. Reads return a paging factory whose
 * data sources query product_table by merchantId one page at a time. They rebuild each entity
 * column by column, turning images back through DiscoverImageConverter and routeVerified back from
 * an integer. Replacing a merchant's products runs the interface's default body inside one Room
 * transaction, so its steps commit or roll back together.
 */
package com.soltezo.app.database.db

import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.converters.DiscoverImageConverter
import com.soltezo.app.database.model.DiscoverImages
import com.soltezo.app.database.model.DiscoverProduct
import java.util.concurrent.Callable

/**
 * Takes the app's AppDatabase but keeps it only as a RoomDatabase, which is all the adapters,
 * statements and transaction calls below need.
 */
class DiscoverProductDao_Impl(
  __db: AppDatabase,
) : DiscoverProductDao {
  private val __db: RoomDatabase

  /**
   * DiscoverImageConverter is used as a single shared object, so every read and write in this DAO
   * converts images through the same instance.
   */
  private val __discoverImageConverter: DiscoverImageConverter =
      DiscoverImageConverter

  /**
   * Built once per DAO and reused by every insertProducts call; its bind order must match the
   * column list in createQuery.
   */
  private val __insertionAdapterOfDiscoverProduct: EntityInsertionAdapter<DiscoverProduct>

  /**
   * Reused across deleteAllFromMerchant calls. While one caller holds the cached compiled
   * statement, a concurrent acquire gets a fresh one, so every acquire must be paired with a
   * release.
   */
  private val __preparedStmtOfDeleteAllFromMerchant: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfDiscoverProduct = object :
        EntityInsertionAdapter<DiscoverProduct>(__db) {
      // OR REPLACE removes any existing row that hits a uniqueness conflict and inserts the new
      // one, so writing a product again overwrites it instead of failing. The seventeen
      // placeholders map by position to the listed columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `product_table` (`compareAtPrice`,`createdOn`,`description`,`id`,`images`,`merchantId`,`name`,`price`,`purchaseUrl`,`routeVerified`,`storeDomain`,`storeHero`,`storeLogo`,`storeName`,`tags`,`updatedOn`,`vendor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 17 in column order. Each nullable field becomes SQL NULL when
      // null, and id is bound without a check because it is non-null.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DiscoverProduct) {
        if (entity.compareAtPrice == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.compareAtPrice)
        }
        if (entity.createdOn == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.createdOn)
        }
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        statement.bindString(4, entity.id)
        // images is stored as the string the converter produces; a null images field skips the
        // converter and is stored as NULL.
        val _tmp: String? = entity.images?.let { __discoverImageConverter.fromImageToJson(it) }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        if (entity.merchantId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.merchantId)
        }
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.name)
        }
        if (entity.price == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.price)
        }
        if (entity.purchaseUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.purchaseUrl)
        }
        // SQLite has no boolean type, so routeVerified is stored as 1 for true, 0 for false and
        // NULL when unset.
        val _tmp_1: Int? = entity.routeVerified?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_1.toLong())
        }
        if (entity.storeDomain == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.storeDomain)
        }
        if (entity.storeHero == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.storeHero)
        }
        if (entity.storeLogo == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.storeLogo)
        }
        if (entity.storeName == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.storeName)
        }
        if (entity.tags == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.tags)
        }
        if (entity.updatedOn == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.updatedOn)
        }
        if (entity.vendor == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.vendor)
        }
      }
    }
    this.__preparedStmtOfDeleteAllFromMerchant = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM product_table WHERE merchantId = ?"
        return _query
      }
    }
    // Built for the database but never kept or used.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM product_table"
        return _query
      }
    }
  }

  /**
   * Suspends the caller while Room runs the work on its transaction executor. The explicit
   * transaction makes the whole list atomic: if one row fails, every earlier insert in the call is
   * rolled back. An empty list commits an empty transaction.
   */
  public override suspend fun insertProducts(products: List<DiscoverProduct>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDiscoverProduct.insert(products)
        // Success is marked only after every row is in; without this line endTransaction would
        // roll all of them back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes only rows whose merchantId equals the argument. Rows with a NULL merchantId never
   * match, since NULL = ? is never true in SQL.
   */
  public override suspend fun deleteAllFromMerchant(merchantId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The outer finally releases the statement even if the delete throws; otherwise it stays
      // marked in use and later calls would keep compiling new copies.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFromMerchant.acquire()
      var _argIndex: Int = 1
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
        __preparedStmtOfDeleteAllFromMerchant.release(_stmt)
      }
    }
  })

  /**
   * Binds merchantId once into a single query that every DataSource from this factory shares.
   * LimitOffsetDataSource adds LIMIT and OFFSET per page, watches product_table and invalidates
   * itself when that table changes, so the pager reloads after inserts or deletes. Example: a page
   * of 20 at position 40 reads with LIMIT 20 OFFSET 40.
   */
  public override fun getPagedOrdersForMerchant(merchantId: String): DataSource.Factory<Int, DiscoverProduct>
      {
    val _sql: String = "SELECT * FROM product_table WHERE merchantId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, merchantId)
    return object : DataSource.Factory<Int, DiscoverProduct>() {
      public override fun create(): DataSource<Int, DiscoverProduct> =
          object : LimitOffsetDataSource<DiscoverProduct>(__db, _statement, false, true,
          "product_table") {
        // Receives a cursor over one page and looks up column positions by name once per page.
        // getColumnIndexOrThrow fails if the result lacks any expected column.
        protected override fun convertRows(cursor: Cursor): List<DiscoverProduct> {
          val _cursorIndexOfCompareAtPrice: Int = getColumnIndexOrThrow(cursor,
              "compareAtPrice")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(cursor, "createdOn")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(cursor,
              "description")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(cursor, "images")
          val _cursorIndexOfMerchantId: Int = getColumnIndexOrThrow(cursor, "merchantId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
          val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(cursor, "price")
          val _cursorIndexOfPurchaseUrl: Int = getColumnIndexOrThrow(cursor, "purchaseUrl")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(cursor, "routeVerified")
          val _cursorIndexOfStoreDomain: Int = getColumnIndexOrThrow(cursor, "storeDomain")
          val _cursorIndexOfStoreHero: Int = getColumnIndexOrThrow(cursor, "storeHero")
          val _cursorIndexOfStoreLogo: Int = getColumnIndexOrThrow(cursor, "storeLogo")
          val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(cursor, "storeName")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(cursor, "tags")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(cursor, "updatedOn")
          val _cursorIndexOfVendor: Int = getColumnIndexOrThrow(cursor, "vendor")
          // Sized to the page's row count so the list does not grow while rows are appended.
          val _result: MutableList<DiscoverProduct> = ArrayList<DiscoverProduct>(cursor.getCount())
          while (cursor.moveToNext()) {
            val _item: DiscoverProduct
            val _tmpCompareAtPrice: String?
            if (cursor.isNull(_cursorIndexOfCompareAtPrice)) {
              _tmpCompareAtPrice = null
            } else {
              _tmpCompareAtPrice = cursor.getString(_cursorIndexOfCompareAtPrice)
            }
            val _tmpCreatedOn: String?
            if (cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpDescription: String?
            if (cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpId: String
            // id is read without a null check, matching its non-null binding on insert.
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpImages: DiscoverImages?
            val _tmp: String?
            if (cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null
            } else {
              _tmp = cursor.getString(_cursorIndexOfImages)
            }
            // Only a non-NULL images string is passed to the converter.
            _tmpImages = _tmp?.let { __discoverImageConverter.fromJsonToImage(it) }
            val _tmpMerchantId: String?
            if (cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null
            } else {
              _tmpMerchantId = cursor.getString(_cursorIndexOfMerchantId)
            }
            val _tmpName: String?
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName)
            }
            val _tmpPrice: String?
            if (cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null
            } else {
              _tmpPrice = cursor.getString(_cursorIndexOfPrice)
            }
            val _tmpPurchaseUrl: String?
            if (cursor.isNull(_cursorIndexOfPurchaseUrl)) {
              _tmpPurchaseUrl = null
            } else {
              _tmpPurchaseUrl = cursor.getString(_cursorIndexOfPurchaseUrl)
            }
            val _tmpRouteVerified: Boolean?
            val _tmp_1: Int?
            if (cursor.isNull(_cursorIndexOfRouteVerified)) {
              _tmp_1 = null
            } else {
              _tmp_1 = cursor.getInt(_cursorIndexOfRouteVerified)
            }
            // Any non-zero integer reads back as true, so a stored 2 becomes true, 0 becomes false
            // and NULL stays null.
            _tmpRouteVerified = _tmp_1?.let { it != 0 }
            val _tmpStoreDomain: String?
            if (cursor.isNull(_cursorIndexOfStoreDomain)) {
              _tmpStoreDomain = null
            } else {
              _tmpStoreDomain = cursor.getString(_cursorIndexOfStoreDomain)
            }
            val _tmpStoreHero: String?
            if (cursor.isNull(_cursorIndexOfStoreHero)) {
              _tmpStoreHero = null
            } else {
              _tmpStoreHero = cursor.getString(_cursorIndexOfStoreHero)
            }
            val _tmpStoreLogo: String?
            if (cursor.isNull(_cursorIndexOfStoreLogo)) {
              _tmpStoreLogo = null
            } else {
              _tmpStoreLogo = cursor.getString(_cursorIndexOfStoreLogo)
            }
            val _tmpStoreName: String?
            if (cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null
            } else {
              _tmpStoreName = cursor.getString(_cursorIndexOfStoreName)
            }
            val _tmpTags: String?
            if (cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = cursor.getString(_cursorIndexOfTags)
            }
            val _tmpUpdatedOn: String?
            if (cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = cursor.getString(_cursorIndexOfUpdatedOn)
            }
            val _tmpVendor: String?
            if (cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null
            } else {
              _tmpVendor = cursor.getString(_cursorIndexOfVendor)
            }
            // Arguments are positional and must follow DiscoverProduct's constructor order, which
            // here mirrors the column list.
            _item = DiscoverProduct(_tmpCompareAtPrice,_tmpCreatedOn,_tmpDescription,_tmpId,_tmpImages,_tmpMerchantId,_tmpName,_tmpPrice,_tmpPurchaseUrl,_tmpRouteVerified,_tmpStoreDomain,_tmpStoreHero,_tmpStoreLogo,_tmpStoreName,_tmpTags,_tmpUpdatedOn,_tmpVendor)
            _result.add(_item)
          }
          return _result
        }
      }
    }
  }

  /**
   * withTransaction puts the DAO calls made by the default body into one transaction, so a failure
   * partway through rolls back every change it made, and the paged readers see only the finished
   * result.
   */
  public override suspend fun replaceProductsForMerchant(merchantId: String,
      products: List<DiscoverProduct>): Unit = __db.withTransaction {
    super.replaceProductsForMerchant(merchantId, products)
  }
}
