/*
 * Maps CollectionProduct objects to and from rows of collection_product_table through Room. Writes
 * go through an insert-or-replace adapter that binds eight columns in a fixed order. On the way
 * in, images become JSON through DiscoverImageConverter, the merchant becomes JSON through Moshi,
 * and routeVerified becomes 1 or 0; reads undo each of these conversions per cursor row. Every
 * suspend method wraps its work in a Callable passed to CoroutinesRoom.execute, and the writes run
 * inside a transaction. The shared delete statements are built once in init, then acquired and
 * released around each use.
 */
package com.soltezo.app.database.db

import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.database.converters.CollectionMerchantConverter
import com.soltezo.app.database.converters.DiscoverImageConverter
import com.soltezo.app.database.model.CollectionMerchant
import com.soltezo.app.database.model.CollectionProduct
import com.soltezo.app.database.model.DiscoverImages
import com.squareup.moshi.Moshi
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING")
public class CollectionProductDao_Impl(
  __db: AppDatabase,
) : CollectionProductDao {
  /**
   * Set in init from the constructor argument; every method uses it for CoroutinesRoom.execute and
   * for beginning and ending transactions.
   */
  private val __db: RoomDatabase

  /**
   * Refers to the converter object itself rather than a new instance, whereas the merchant
   * converter below is constructed per DAO.
   */
  private val __discoverImageConverter: DiscoverImageConverter = DiscoverImageConverter

  private val __collectionMerchantConverter: CollectionMerchantConverter =
      CollectionMerchantConverter()

  /**
   * Built in init; because its SQL is INSERT OR REPLACE, a row that breaks a uniqueness constraint
   * replaces the stored row instead of failing the insert.
   */
  private val __insertionAdapterOfCollectionProduct: EntityInsertionAdapter<CollectionProduct>

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the statement out through acquire
   * and release, so callers must always release what they acquire.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfCollectionProduct = object :
        EntityInsertionAdapter<CollectionProduct>(__db) {
      // The placeholder order must match the indices in bind: compareAtPrice 1, createdOn 2, id 3,
      // images 4, merchant 5, name 6, routeVerified 7, updatedOn 8; reordering one side alone
      // writes values into the wrong columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `collection_product_table` (`compareAtPrice`,`createdOn`,`id`,`images`,`merchant`,`name`,`routeVerified`,`updatedOn`) VALUES (?,?,?,?,?,?,?,?)"

      // Each nullable field binds SQL NULL instead of a string, while id at index 3 is bound
      // directly because the entity holds it as non-null.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CollectionProduct) {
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
        statement.bindString(3, entity.id)
        // Null images skip the converter and store NULL; otherwise the column holds the JSON text
        // returned by fromImageToJson.
        val _tmp: String? = entity.images?.let { __discoverImageConverter.fromImageToJson(it) }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // Merchant is serialized to JSON with Moshi
        val _tmp_1: String? = entity.merchant?.let {
          // A fresh default Moshi and adapter are built on each call; the read path builds its own
          // the same way, so both directions use default Moshi settings for CollectionMerchant.
          Moshi.Builder().build().adapter(CollectionMerchant::class.java).toJson(it)
        }
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
        if (entity.name == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.name)
        }
        // Stores true as 1, false as 0 and null as NULL; on read, any nonzero value becomes true.
        val _tmp_2: Int? = entity.routeVerified?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        if (entity.updatedOn == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.updatedOn)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM collection_product_table"
        return _query
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM collection_product_table WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * The whole list is inserted in one transaction. If any row throws, endTransaction runs without
   * setTransactionSuccessful, which rolls back the rows already inserted.
   */
  public override suspend fun insertProducts(products: List<CollectionProduct>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCollectionProduct.insert(products)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The statement is acquired before the transaction and released in the outer finally, so it
   * returns to the shared pool even when the delete or the commit throws.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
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
   * Builds one placeholder per id, so three ids give "WHERE id in (?,?,?)" with bindings at
   * indices 1, 2 and 3.
   */
  public override suspend fun getAllCollectionProductsByIds(ids: List<String>):
      List<CollectionProduct> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM collection_product_table WHERE id in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    // The pooled query object is released in the finally block inside call, after its cursor is
    // closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (str: String in ids) {
      _statement.bindString(_argIndex, str)
      _argIndex++
    }
    // This signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the work.
    val _cancellationSignal: CancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<CollectionProduct>> {
      public override fun call(): List<CollectionProduct> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up once before the loop, and getColumnIndexOrThrow throws if the
          // result lacks a named column.
          val _cursorIndexOfCompareAtPrice: Int = getColumnIndexOrThrow(_cursor,
              "compareAtPrice")
          val _cursorIndexOfCreatedOn: Int = getColumnIndexOrThrow(_cursor, "createdOn")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfMerchant: Int = getColumnIndexOrThrow(_cursor, "merchant")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfRouteVerified: Int = getColumnIndexOrThrow(_cursor,
              "routeVerified")
          val _cursorIndexOfUpdatedOn: Int = getColumnIndexOrThrow(_cursor, "updatedOn")
          // The list capacity is preset to the cursor's row count, so rows are added without the
          // list growing.
          val _result: MutableList<CollectionProduct> = ArrayList<CollectionProduct>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CollectionProduct
            val _tmpCompareAtPrice: String?
            if (_cursor.isNull(_cursorIndexOfCompareAtPrice)) {
              _tmpCompareAtPrice = null
            } else {
              _tmpCompareAtPrice = _cursor.getString(_cursorIndexOfCompareAtPrice)
            }
            val _tmpCreatedOn: String?
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn)
            }
            val _tmpId: String
            // No null check here, matching insert, which always binds id as a string.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpImages: DiscoverImages?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfImages)
              // Reverses fromImageToJson from the insert path.
              _tmpImages = __discoverImageConverter.fromJsonToImage(_tmp)
            }
            // If the stored text is the JSON literal null, fromJson returns null and the elvis
            // operator substitutes CollectionMerchant().
            val _tmpMerchant: CollectionMerchant?
            if (_cursor.isNull(_cursorIndexOfMerchant)) {
              _tmpMerchant = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfMerchant)
              // Unparseable JSON falls back to an empty merchant
              _tmpMerchant = Moshi.Builder().build().adapter(CollectionMerchant::class.java)
                  .fromJson(_tmp_1) ?: CollectionMerchant()
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpRouteVerified: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfRouteVerified)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRouteVerified)
            }
            // Maps 0 to false, any other integer to true, and NULL to null.
            _tmpRouteVerified = _tmp_2?.let { it != 0 }
            val _tmpUpdatedOn: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
              _tmpUpdatedOn = null
            } else {
              _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn)
            }
            // Arguments are positional, so they must follow the order of CollectionProduct's
            // constructor parameters.
            _item = CollectionProduct(_tmpCompareAtPrice,_tmpCreatedOn,_tmpId,_tmpImages,_tmpMerchant,_tmpName,_tmpRouteVerified,_tmpUpdatedOn)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Runs in finally, so the pooled query is released even when mapping a row throws.
          _statement.release()
        }
      }
    })
  }
}
