/*
 * Stores and reads Collection records in collection_table through a Room database. Writes go
 * through one insertion adapter, whose INSERT OR REPLACE overwrites a conflicting row, and through
 * two shared delete statements that are built once in the init block and borrowed for each call.
 * Suspend methods hand their work to CoroutinesRoom.execute, and writes wrap it in an explicit
 * begin, mark-successful, end transaction. Reads acquire a RoomSQLiteQuery, bind the arguments,
 * map each cursor row column by column into a Collection, and close and release both in finally.
 * watchAllCollections instead gives LiveData that the invalidation tracker re-queries whenever
 * collection_table changes.
 */
package com.soltezo.app.database.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.soltezo.app.database.converters.StringListConverter
import com.soltezo.app.database.model.Collection
import java.util.concurrent.Callable

/**
 * Takes the concrete AppDatabase but keeps only its RoomDatabase view, and the adapter and both
 * shared statements are bound to that same instance, so one DAO object serves exactly one
 * database.
 */
public class CollectionDao_Impl(
  __db: AppDatabase,
) : CollectionDao {
  /**
   * Used both to run queries and to open and close transactions. The constructor parameter has the
   * same name, which is why the init block assigns through this.
   */
  private val __db: RoomDatabase

  /**
   * Refers to the StringListConverter object itself rather than a new instance. It is used only
   * when reading product_ids back into a list.
   */
  private val __stringListConverter: StringListConverter = StringListConverter

  /**
   * Built once in init and reused by both insert methods. Its bind step must fill the nine
   * placeholders in the exact column order of its SQL.
   */
  private val __insertionAdapterOfCollection: EntityInsertionAdapter<Collection>

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands the compiled statement to one caller
   * at a time, so every acquire must be matched by a release.
   */
  private val __preparedStmtOfDeleteCollectionById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCollection = object : EntityInsertionAdapter<Collection>(__db) {
      // The column list fixes the placeholder order: id is 1 and updated_time is 9. On a conflict,
      // SQLite deletes the old row and inserts the new one, so re-inserting a collection with an
      // existing id replaces all nine columns rather than merging them.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `collection_table` (`id`,`title`,`description`,`cover_image_url`,`owner_id`,`owner_type`,`visibility`,`product_ids`,`updated_time`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds every nullable property as SQL NULL when it is null and as text otherwise, keeping
      // the distinction between a missing value and an empty string.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Collection) {
        // id is bound without a null check because the property is read as non-null, and it is
        // always placeholder 1.
        statement.bindString(1, entity.id)
        val title: String? = entity.title
        // Same pattern for each optional column, for example a Collection with title null and
        // description "x" binds NULL at 2 and "x" at 3.
        if (title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, title)
        }
        val description: String? = entity.description
        if (description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, description)
        }
        val coverImageUrl: String? = entity.coverImageUrl
        if (coverImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, coverImageUrl)
        }
        val ownerId: String? = entity.ownerId
        if (ownerId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, ownerId)
        }
        val ownerType: String? = entity.ownerType
        if (ownerType == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, ownerType)
        }
        val visibility: String? = entity.visibility
        if (visibility == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, visibility)
        }
        // Product ids are stored as a JSON array
        val _tmp: String? = Gson().toJson(entity.productIDs)
        // Whatever text Gson produces is what later reads hand to StringListConverter, so the two
        // formats have to agree for product ids to come back.
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp)
        }
        val updatedTime: String? = entity.updatedTime
        if (updatedTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, updatedTime)
        }
      }
    }
    // One placeholder, filled with the id on each call to deleteCollectionById.
    this.__preparedStmtOfDeleteCollectionById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM collection_table WHERE id = ?"
    }
    // No placeholders and no WHERE clause, so it removes every row of the table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM collection_table"
    }
  }

  /**
   * The whole list is written in one transaction: if the third of three inserts throws,
   * setTransactionSuccessful is never reached and endTransaction rolls back the first two as well.
   * The true argument marks the work as a write that runs in a transaction. An empty list commits
   * an empty transaction.
   */
  public override suspend fun insertCollections(collections: List<Collection>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The transaction must be opened before the insert so the batch commits or fails as one
        // unit.
        __db.beginTransaction()
        try {
          __insertionAdapterOfCollection.insert(collections)
          // Reached only when every insert returned normally; without this call endTransaction
          // rolls back.
          __db.setTransactionSuccessful()
        } finally {
          // In finally so the transaction is always closed, even when insert throws. The exception
          // then propagates to the suspend caller.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Single-entity form of insertCollections, with the same transaction handling and the same
   * replace-on-conflict behaviour.
   */
  public override suspend fun insertCollection(collection: Collection) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfCollection.insert(collection)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the row with the given id, or null when there is none. Only the first cursor row is
   * read, so if several rows matched, the rest would be ignored.
   */
  public override suspend fun getCollectionById(id: String): Collection? {
    val _sql: String = "SELECT * FROM collection_table WHERE id = ?"
    // Taken from Room's pool with room for one argument. It is released in the finally below, so
    // each call uses it exactly once.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Collection?> {
      public override fun call(): Collection? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query. A missing column throws instead
          // of silently reading the wrong data, so a schema change fails loudly.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_cursor, "cover_image_url")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfOwnerType: Int = getColumnIndexOrThrow(_cursor, "owner_type")
          val _cursorIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
          val _cursorIndexOfProductIDs: Int = getColumnIndexOrThrow(_cursor, "product_ids")
          val _cursorIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "updated_time")
          val _result: Collection?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            // id is read without an isNull check, matching the non-null id that the insert binds.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpCoverImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
              _tmpCoverImageUrl = null
            } else {
              _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl)
            }
            val _tmpOwnerId: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId)
            }
            val _tmpOwnerType: String?
            if (_cursor.isNull(_cursorIndexOfOwnerType)) {
              _tmpOwnerType = null
            } else {
              _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType)
            }
            val _tmpVisibility: String?
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmpVisibility = null
            } else {
              _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility)
            }
            // The constructor takes only seven fields. productIDs and updatedTime are assigned
            // afterwards, so Collection has to keep both as mutable properties.
            _result = Collection(_tmpId,_tmpTitle,_tmpDescription,_tmpCoverImageUrl,_tmpOwnerId,_tmpOwnerType,_tmpVisibility)
            val _tmpProductIDs: List<String>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfProductIDs)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductIDs)
            }
            // A NULL column yields a null list. Any text, including an empty JSON array, goes to
            // the converter.
            if (_tmp == null) {
              _tmpProductIDs = null
            } else {
              _tmpProductIDs = __stringListConverter.fromStringToListString(_tmp)
            }
            _result.productIDs = _tmpProductIDs
            val _tmpUpdatedTime: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
              _tmpUpdatedTime = null
            } else {
              _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime)
            }
            _result.updatedTime = _tmpUpdatedTime
          } else {
            _result = null
          }
          // Returning inside try still runs the finally, so the cursor and query are freed on both
          // the found and not-found paths.
          return _result
        } finally {
          _cursor.close()
          // Returns the query object to Room's pool. It must not be used after this.
          _statement.release()
        }
      }
    })
  }

    /**
     * Runs the same SQL with the same binding and row mapping as getCollectionById, so for a given
     * id both return equal results.
     */
    override suspend fun getCollectionByID(id: String): Collection? {
        val _sql: String = "SELECT * FROM collection_table WHERE id = ?"
        // Acquired per call and released in the finally at the end of call, like the other
        // one-shot reads.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Collection?> {
            public override fun call(): Collection? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_cursor, "cover_image_url")
                    val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
                    val _cursorIndexOfOwnerType: Int = getColumnIndexOrThrow(_cursor, "owner_type")
                    val _cursorIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
                    val _cursorIndexOfProductIDs: Int = getColumnIndexOrThrow(_cursor, "product_ids")
                    val _cursorIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "updated_time")
                    val _result: Collection?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpCoverImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
                            _tmpCoverImageUrl = null
                        } else {
                            _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl)
                        }
                        val _tmpOwnerId: String?
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId)
                        }
                        val _tmpOwnerType: String?
                        if (_cursor.isNull(_cursorIndexOfOwnerType)) {
                            _tmpOwnerType = null
                        } else {
                            _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType)
                        }
                        val _tmpVisibility: String?
                        if (_cursor.isNull(_cursorIndexOfVisibility)) {
                            _tmpVisibility = null
                        } else {
                            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility)
                        }
                        // productIDs and updatedTime are filled in after construction, exactly as
                        // in getCollectionById.
                        _result = Collection(_tmpId,_tmpTitle,_tmpDescription,_tmpCoverImageUrl,_tmpOwnerId,_tmpOwnerType,_tmpVisibility)
                        val _tmpProductIDs: List<String>?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfProductIDs)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfProductIDs)
                        }
                        if (_tmp == null) {
                            _tmpProductIDs = null
                        } else {
                            _tmpProductIDs = __stringListConverter.fromStringToListString(_tmp)
                        }
                        _result.productIDs = _tmpProductIDs
                        val _tmpUpdatedTime: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                            _tmpUpdatedTime = null
                        } else {
                            _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime)
                        }
                        _result.updatedTime = _tmpUpdatedTime
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released after the cursor closes so the pooled query is not reused while
                    // still in use.
                    _statement.release()
                }
            }
        })
    }

  /**
   * Returns every row, newest updated_time first by SQLite ordering of the stored values. Rows
   * whose updated_time is NULL come last, because SQLite treats NULL as smaller than any value and
   * the order is descending.
   */
  public override suspend fun getAllCollections(): List<Collection> {
    val _sql: String = "SELECT * FROM collection_table ORDER BY updated_time DESC"
    // No arguments to bind, so the size passed is 0.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Collection>> {
      public override fun call(): List<Collection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_cursor, "cover_image_url")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfOwnerType: Int = getColumnIndexOrThrow(_cursor, "owner_type")
          val _cursorIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
          val _cursorIndexOfProductIDs: Int = getColumnIndexOrThrow(_cursor, "product_ids")
          val _cursorIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "updated_time")
          // Sized from the row count. An empty table gives an empty list, never null.
          val _result: MutableList<Collection> = ArrayList<Collection>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits each row exactly once, in
          // the query's order.
          while (_cursor.moveToNext()) {
            val _item: Collection
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpCoverImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
              _tmpCoverImageUrl = null
            } else {
              _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl)
            }
            val _tmpOwnerId: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId)
            }
            val _tmpOwnerType: String?
            if (_cursor.isNull(_cursorIndexOfOwnerType)) {
              _tmpOwnerType = null
            } else {
              _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType)
            }
            val _tmpVisibility: String?
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmpVisibility = null
            } else {
              _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility)
            }
            // Row mapping is identical to the single-item reads, including the two properties set
            // after construction.
            _item = Collection(_tmpId,_tmpTitle,_tmpDescription,_tmpCoverImageUrl,_tmpOwnerId,_tmpOwnerType,_tmpVisibility)
            val _tmpProductIDs: List<String>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfProductIDs)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductIDs)
            }
            if (_tmp == null) {
              _tmpProductIDs = null
            } else {
              // Each row's product_ids text is parsed on its own; a NULL column leaves that item's
              // list null.
              _tmpProductIDs = __stringListConverter.fromStringToListString(_tmp)
            }
            _item.productIDs = _tmpProductIDs
            val _tmpUpdatedTime: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
              _tmpUpdatedTime = null
            } else {
              _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime)
            }
            _item.updatedTime = _tmpUpdatedTime
            // Items are added in cursor order, so the list keeps the ORDER BY ordering.
            _result.add(_item)
          }
          return _result
        } finally {
          // Both are freed after the single run, unlike in watchAllCollections, which keeps its
          // query alive.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Not suspend: it returns at once. The query runs when the LiveData is observed and runs again
   * each time the invalidation tracker reports a change to collection_table, so every insert or
   * delete re-emits the full, freshly ordered list. The false argument means the recomputation
   * does not run inside a transaction.
   */
  public override fun watchAllCollections(): LiveData<List<Collection>> {
    val _sql: String = "SELECT * FROM collection_table ORDER BY updated_time DESC"
    // Acquired once and shared by every recomputation of this LiveData, so it cannot be released
    // after a single run.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("collection_table"), false,
        object : Callable<List<Collection>?> {
      // Declared as returning a non-null list even though the Callable type allows null, so
      // observers always receive a list, empty when the table is empty.
      public override fun call(): List<Collection> {
        // Each recomputation opens a fresh cursor on the same bound query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_cursor, "cover_image_url")
          val _cursorIndexOfOwnerId: Int = getColumnIndexOrThrow(_cursor, "owner_id")
          val _cursorIndexOfOwnerType: Int = getColumnIndexOrThrow(_cursor, "owner_type")
          val _cursorIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
          val _cursorIndexOfProductIDs: Int = getColumnIndexOrThrow(_cursor, "product_ids")
          val _cursorIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "updated_time")
          val _result: MutableList<Collection> = ArrayList<Collection>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Collection
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpCoverImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfCoverImageUrl)) {
              _tmpCoverImageUrl = null
            } else {
              _tmpCoverImageUrl = _cursor.getString(_cursorIndexOfCoverImageUrl)
            }
            val _tmpOwnerId: String?
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId)
            }
            val _tmpOwnerType: String?
            if (_cursor.isNull(_cursorIndexOfOwnerType)) {
              _tmpOwnerType = null
            } else {
              _tmpOwnerType = _cursor.getString(_cursorIndexOfOwnerType)
            }
            val _tmpVisibility: String?
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmpVisibility = null
            } else {
              _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility)
            }
            _item = Collection(_tmpId,_tmpTitle,_tmpDescription,_tmpCoverImageUrl,_tmpOwnerId,_tmpOwnerType,_tmpVisibility)
            val _tmpProductIDs: List<String>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfProductIDs)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProductIDs)
            }
            if (_tmp == null) {
              _tmpProductIDs = null
            } else {
              _tmpProductIDs = __stringListConverter.fromStringToListString(_tmp)
            }
            _item.productIDs = _tmpProductIDs
            val _tmpUpdatedTime: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
              _tmpUpdatedTime = null
            } else {
              _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime)
            }
            _item.updatedTime = _tmpUpdatedTime
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here. Releasing the query would break the next
          // recomputation.
          _cursor.close()
        }
      }

      // The query is reused on every recomputation, so it is released only with the callable
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes the row with the given id inside a transaction. An id with no row deletes nothing and
   * raises no error.
   */
  public override suspend fun deleteCollectionById(id: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Borrows the shared compiled statement. It is handed back in the outer finally, whatever
        // happens in between.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCollectionById.acquire()
        var _argIndex: Int = 1
        // Bound before the transaction starts. The statement keeps this value only until it is
        // released and re-bound by the next caller.
        _stmt.bindString(_argIndex, id)
        try {
          __db.beginTransaction()
          try {
            // The count of deleted rows is returned by executeUpdateDelete but not used, so
            // callers cannot tell whether a row existed.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            // Closing the transaction in its own inner finally means a failed delete rolls back
            // before the statement is released.
            __db.endTransaction()
          }
        } finally {
          // In the outer finally so the shared statement is returned even when opening or ending
          // the transaction throws. Without it, the next delete would have to compile a fresh
          // statement.
          __preparedStmtOfDeleteCollectionById.release(_stmt)
        }
      }
    })
  }

  /**
   * Empties collection_table in one transaction. Once the transaction commits, an observed
   * watchAllCollections LiveData re-queries and emits an empty list.
   */
  public override suspend fun deleteAll() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // No arguments are bound, since the SQL has no placeholders.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
          __db.beginTransaction()
          try {
            // Removes every row in one statement rather than one at a time, and the count it
            // returns is ignored.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Pairs with the acquire above, even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }
}
