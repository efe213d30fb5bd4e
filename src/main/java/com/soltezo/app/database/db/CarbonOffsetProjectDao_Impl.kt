/*
 * Stores and reads CarbonOffsetProject rows in carbon_offset_table through a RoomDatabase. Writes
 * go through two adapters and one shared delete statement that are built once in init, and each
 * write runs inside CoroutinesRoom.execute with an explicit begin, success and end transaction.
 * Reads acquire a RoomSQLiteQuery, run it on a cursor and rebuild each entity column by column.
 * The location field is written as Gson JSON but read back through LocationLatLngConverter.toPair,
 * so those two must agree on the text format. observeProjects returns a Flow that re-queries when
 * the table changes, while getProjects and getProject run once and can be cancelled.
 */
package com.soltezo.app.database.db

import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.soltezo.app.database.converters.LocationLatLngConverter
import com.soltezo.app.database.model.CarbonOffsetProject
import com.soltezo.app.database.model.LatLngModel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The constructor takes an AppDatabase but keeps it as a plain RoomDatabase. Every adapter and
 * statement is bound to that one instance at construction, so one DAO object serves one database.
 */
@Suppress("ktlint:standard:filename", "ClassName")
class CarbonOffsetProjectDao_Impl(
    __db: AppDatabase,
) : CarbonOffsetProjectDao {
    /**
     * Holds the converter object itself rather than a new instance. It is used only to decode the
     * location column on read; writes serialize with Gson instead.
     */
    private val __locationLatLngConverter: LocationLatLngConverter = LocationLatLngConverter

    private val __db: RoomDatabase

    /**
     * Compiled once and reused by insert. Because of INSERT OR REPLACE, a new row that breaks a
     * uniqueness constraint, such as a duplicate key, replaces the existing row instead of making
     * the insert fail.
     */
    private val __insertionAdapterOfCarbonOffsetProject: EntityInsertionAdapter<CarbonOffsetProject>

    /**
     * Used by update. With UPDATE OR ABORT, a constraint violation aborts the statement and
     * throws. A row count of zero, for example when no row has the id, is not an error.
     */
    private val __updateAdapterOfCarbonOffsetProject: EntityDeletionOrUpdateAdapter<CarbonOffsetProject>

    /**
     * A SharedSQLiteStatement hands out its compiled statement through acquire and must get it
     * back through release. delete does the release in a finally block.
     */
    private val __preparedStmtOfDelete: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfCarbonOffsetProject =
            object : EntityInsertionAdapter<CarbonOffsetProject>(__db) {
                // The column order here fixes the bind indexes 1 to 8 in bind below. Adding or
                // reordering a column means changing both places together.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `carbon_offset_table` (`id`,`cardTitle`,`cardSubtitle`,`iconUrl`,`iconTitle`,`iconSubtitle`,`location`,`cardDismissed`) VALUES (?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: CarbonOffsetProject,
                ) {
                    statement.bindString(1, entity.id)
                    statement.bindString(2, entity.cardTitle)
                    statement.bindString(3, entity.cardSubtitle)
                    statement.bindString(4, entity.iconUrl)
                    statement.bindString(5, entity.iconTitle)
                    statement.bindString(6, entity.iconSubtitle)
                    // Serializes location with a new Gson each time a row is bound. Rows read back
                    // later go through __locationLatLngConverter.toPair, so that converter must
                    // parse the JSON Gson produces for a LatLngModel.
                    val _tmp: String = Gson().toJson(entity.location)
                    statement.bindString(7, _tmp)
                    // SQLite has no boolean type, so true is stored as 1 and false as 0. The
                    // readers below treat any non-zero value as true.
                    statement.bindLong(
                        8,
                        (if (entity.cardDismissed) 1 else 0).toLong(),
                    )
                }
            }
        this.__updateAdapterOfCarbonOffsetProject =
            object : EntityDeletionOrUpdateAdapter<CarbonOffsetProject>(__db) {
                // There are nine placeholders: eight for the SET values and a ninth for the WHERE
                // key.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `carbon_offset_table` SET `id` = ?,`cardTitle` = ?,`cardSubtitle` = ?,`iconUrl` = ?,`iconTitle` = ?,`iconSubtitle` = ?,`location` = ?,`cardDismissed` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: CarbonOffsetProject,
                ) {
                    statement.bindString(1, entity.id)
                    statement.bindString(2, entity.cardTitle)
                    statement.bindString(3, entity.cardSubtitle)
                    statement.bindString(4, entity.iconUrl)
                    statement.bindString(5, entity.iconTitle)
                    statement.bindString(6, entity.iconSubtitle)
                    val _tmp: String = Gson().toJson(entity.location)
                    statement.bindString(7, _tmp)
                    statement.bindLong(
                        8,
                        (if (entity.cardDismissed) 1 else 0).toLong(),
                    )
                    // The WHERE placeholder reuses entity.id, so the row matched is the one
                    // already holding this id. SET id then writes the same value back, which means
                    // update cannot move a row to a new id.
                    statement.bindString(9, entity.id)
                }
            }
        // Statement that clears the whole table; created but never stored.
        object : SharedSQLiteStatement(__db) {
            protected override fun createQuery(): String = "DELETE FROM carbon_offset_table"
        }
        this.__preparedStmtOfDelete =
            object : SharedSQLiteStatement(__db) {
                protected override fun createQuery(): String = "DELETE FROM carbon_offset_table WHERE id = ? "
            }
    }

    /**
     * The true flag tells CoroutinesRoom to treat this as a transactional write. If the adapter
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    override suspend fun insert(project: CarbonOffsetProject) {
        return CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<kotlin.Unit> {
                @Throws(Exception::class)
                override fun call(): kotlin.Unit {
                    __db.beginTransaction()
                    try {
                        (this@CarbonOffsetProjectDao_Impl).__insertionAdapterOfCarbonOffsetProject.insert(
                            project,
                        )
                        (this@CarbonOffsetProjectDao_Impl).__db.setTransactionSuccessful()
                    } finally {
                        (this@CarbonOffsetProjectDao_Impl).__db.endTransaction()
                    }
                    return kotlin.Unit
                }
            },
        )
    }

    /**
     * handle returns the number of rows changed, but that count is dropped here. Updating a
     * project whose id is not stored therefore changes nothing and raises no error.
     */
    override suspend fun update(project: CarbonOffsetProject) {
        return CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<kotlin.Unit> {
                @Throws(Exception::class)
                override fun call(): kotlin.Unit {
                    __db.beginTransaction()
                    try {
                        (this@CarbonOffsetProjectDao_Impl).__updateAdapterOfCarbonOffsetProject.handle(
                            project,
                        )
                        (this@CarbonOffsetProjectDao_Impl).__db.setTransactionSuccessful()
                    } finally {
                        (this@CarbonOffsetProjectDao_Impl).__db.endTransaction()
                    }
                    return kotlin.Unit
                }
            },
        )
    }

    /**
     * Binds projectId to the one placeholder of the shared statement and runs it in a transaction.
     * An id that matches no row deletes nothing and does not throw.
     */
    override suspend fun delete(projectId: String) {
        return CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<kotlin.Unit> {
                @Throws(Exception::class)
                override fun call(): kotlin.Unit {
                    // The statement is acquired before the outer try so that release only runs on
                    // a statement that was actually obtained. The outer finally returns it to the
                    // shared statement even when beginTransaction or the delete throws.
                    val _stmt: SupportSQLiteStatement = (this@CarbonOffsetProjectDao_Impl).__preparedStmtOfDelete.acquire()
                    _stmt.bindString(1, projectId)
                    try {
                        (this@CarbonOffsetProjectDao_Impl).__db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            (this@CarbonOffsetProjectDao_Impl).__db.setTransactionSuccessful()
                        } finally {
                            (this@CarbonOffsetProjectDao_Impl).__db.endTransaction()
                        }
                    } finally {
                        (this@CarbonOffsetProjectDao_Impl).__preparedStmtOfDelete.release(_stmt)
                    }
                    return kotlin.Unit
                }
            },
        )
    }

    /**
     * Returns a Flow that runs call again each time Room reports a change to carbon_offset_table.
     * The false flag means the read is not wrapped in a transaction. The same query object is
     * reused for every emission, so call must not release it.
     */
    override fun observeProjects(): Flow<MutableList<CarbonOffsetProject>> {
        val _sql: String = "SELECT * FROM carbon_offset_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(
            __db,
            false,
            arrayOf<String>("carbon_offset_table"),
            object : Callable<MutableList<CarbonOffsetProject>> {
                @Throws(Exception::class)
                override fun call(): MutableList<CarbonOffsetProject> {
                    val _cursor: Cursor =
                        query(
                            (this@CarbonOffsetProjectDao_Impl).__db,
                            _statement,
                            false,
                            null,
                        )
                    try {
                        // Each column index is looked up by name once per query, not once per row.
                        // getColumnIndexOrThrow throws if the table no longer has a column of that
                        // name.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfCardTitle: Int = getColumnIndexOrThrow(_cursor, "cardTitle")
                        val _cursorIndexOfCardSubtitle: Int = getColumnIndexOrThrow(_cursor, "cardSubtitle")
                        val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
                        val _cursorIndexOfIconTitle: Int = getColumnIndexOrThrow(_cursor, "iconTitle")
                        val _cursorIndexOfIconSubtitle: Int = getColumnIndexOrThrow(_cursor, "iconSubtitle")
                        val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
                        val _cursorIndexOfCardDismissed: Int = getColumnIndexOrThrow(_cursor, "cardDismissed")
                        // The list is sized from the row count so it does not have to grow. An
                        // empty table gives an empty list, never null.
                        val _result: MutableList<CarbonOffsetProject> = ArrayList<CarbonOffsetProject>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: CarbonOffsetProject
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpCardTitle: String
                            _tmpCardTitle = _cursor.getString(_cursorIndexOfCardTitle)
                            val _tmpCardSubtitle: String
                            _tmpCardSubtitle = _cursor.getString(_cursorIndexOfCardSubtitle)
                            val _tmpIconUrl: String
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
                            val _tmpIconTitle: String
                            _tmpIconTitle = _cursor.getString(_cursorIndexOfIconTitle)
                            val _tmpIconSubtitle: String
                            _tmpIconSubtitle = _cursor.getString(_cursorIndexOfIconSubtitle)
                            val _tmpLocation: LatLngModel
                            val _tmp: String?
                            _tmp = _cursor.getString(_cursorIndexOfLocation)
                            // The location text is read as nullable and handed to toPair. What a
                            // NULL column turns into is decided by the converter.
                            _tmpLocation = __locationLatLngConverter.toPair(_tmp)
                            val _tmpCardDismissed: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCardDismissed)
                            // The stored integer becomes a boolean here; for example, 1 gives true
                            // and 0 gives false.
                            _tmpCardDismissed = _tmp_1 != 0
                            _item = CarbonOffsetProject(_tmpId, _tmpCardTitle, _tmpCardSubtitle, _tmpIconUrl, _tmpIconTitle, _tmpIconSubtitle, _tmpLocation, _tmpCardDismissed)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Because the Flow reuses one query for every re-run, the query is released only
                // when this callable is garbage-collected, not after any single call.
                protected fun finalize() {
                    _statement.release()
                }
            },
        )
    }

    /**
     * Runs the query once. createCancellationSignal lets the read be aborted when the calling
     * coroutine is cancelled.
     */
    override suspend fun getProjects(): MutableList<CarbonOffsetProject> {
        val _sql: String = "SELECT * FROM carbon_offset_table"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            object : Callable<MutableList<CarbonOffsetProject>> {
                @Throws(Exception::class)
                override fun call(): MutableList<CarbonOffsetProject> {
                    val _cursor: Cursor =
                        query(
                            (this@CarbonOffsetProjectDao_Impl).__db,
                            _statement,
                            false,
                            null,
                        )
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfCardTitle: Int = getColumnIndexOrThrow(_cursor, "cardTitle")
                        val _cursorIndexOfCardSubtitle: Int = getColumnIndexOrThrow(_cursor, "cardSubtitle")
                        val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
                        val _cursorIndexOfIconTitle: Int = getColumnIndexOrThrow(_cursor, "iconTitle")
                        val _cursorIndexOfIconSubtitle: Int = getColumnIndexOrThrow(_cursor, "iconSubtitle")
                        val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
                        val _cursorIndexOfCardDismissed: Int = getColumnIndexOrThrow(_cursor, "cardDismissed")
                        val _result: MutableList<CarbonOffsetProject> = ArrayList<CarbonOffsetProject>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: CarbonOffsetProject
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpCardTitle: String
                            _tmpCardTitle = _cursor.getString(_cursorIndexOfCardTitle)
                            val _tmpCardSubtitle: String
                            _tmpCardSubtitle = _cursor.getString(_cursorIndexOfCardSubtitle)
                            val _tmpIconUrl: String
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
                            val _tmpIconTitle: String
                            _tmpIconTitle = _cursor.getString(_cursorIndexOfIconTitle)
                            val _tmpIconSubtitle: String
                            _tmpIconSubtitle = _cursor.getString(_cursorIndexOfIconSubtitle)
                            val _tmpLocation: LatLngModel
                            val _tmp: String?
                            _tmp = _cursor.getString(_cursorIndexOfLocation)
                            _tmpLocation = __locationLatLngConverter.toPair(_tmp)
                            val _tmpCardDismissed: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCardDismissed)
                            _tmpCardDismissed = _tmp_1 != 0
                            _item = CarbonOffsetProject(_tmpId, _tmpCardTitle, _tmpCardSubtitle, _tmpIconUrl, _tmpIconTitle, _tmpIconSubtitle, _tmpLocation, _tmpCardDismissed)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // The query is released right after the cursor closes, because this
                        // callable runs only once and nothing reuses the statement.
                        _statement.release()
                    }
                }
            },
        )
    }

    /**
     * Looks up one project by id. moveToFirst reads only the first matching row, and when no row
     * matches, for example for an unknown id, the cursor is empty and the method returns null.
     */
    override suspend fun getProject(projectId: String): CarbonOffsetProject? {
        val _sql: String = "SELECT * FROM carbon_offset_table WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // SQLite parameter indexes start at 1, so the single argument is bound at index 1.
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, projectId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            object : Callable<CarbonOffsetProject?> {
                @Throws(Exception::class)
                override fun call(): CarbonOffsetProject? {
                    val _cursor: Cursor =
                        query(
                            (this@CarbonOffsetProjectDao_Impl).__db,
                            _statement,
                            false,
                            null,
                        )
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfCardTitle: Int = getColumnIndexOrThrow(_cursor, "cardTitle")
                        val _cursorIndexOfCardSubtitle: Int = getColumnIndexOrThrow(_cursor, "cardSubtitle")
                        val _cursorIndexOfIconUrl: Int = getColumnIndexOrThrow(_cursor, "iconUrl")
                        val _cursorIndexOfIconTitle: Int = getColumnIndexOrThrow(_cursor, "iconTitle")
                        val _cursorIndexOfIconSubtitle: Int = getColumnIndexOrThrow(_cursor, "iconSubtitle")
                        val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
                        val _cursorIndexOfCardDismissed: Int = getColumnIndexOrThrow(_cursor, "cardDismissed")
                        val _result: CarbonOffsetProject?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpCardTitle: String
                            _tmpCardTitle = _cursor.getString(_cursorIndexOfCardTitle)
                            val _tmpCardSubtitle: String
                            _tmpCardSubtitle = _cursor.getString(_cursorIndexOfCardSubtitle)
                            val _tmpIconUrl: String
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
                            val _tmpIconTitle: String
                            _tmpIconTitle = _cursor.getString(_cursorIndexOfIconTitle)
                            val _tmpIconSubtitle: String
                            _tmpIconSubtitle = _cursor.getString(_cursorIndexOfIconSubtitle)
                            val _tmpLocation: LatLngModel
                            val _tmp: String?
                            _tmp = _cursor.getString(_cursorIndexOfLocation)
                            _tmpLocation = __locationLatLngConverter.toPair(_tmp)
                            val _tmpCardDismissed: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCardDismissed)
                            _tmpCardDismissed = _tmp_1 != 0
                            _result = CarbonOffsetProject(_tmpId, _tmpCardTitle, _tmpCardSubtitle, _tmpIconUrl, _tmpIconTitle, _tmpIconSubtitle, _tmpLocation, _tmpCardDismissed)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }
}
