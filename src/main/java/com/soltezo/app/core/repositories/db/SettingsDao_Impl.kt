/*
 * Reads the settings table through Room and turns its first row into a Settings object.
 * getSettings selects with LIMIT 1, looks up each column index by name, converts the row field by
 * field and returns null when the table is empty. The init block builds an insert adapter, an
 * update adapter and a delete-all statement against the same database. The two adapters bind the
 * thirteen columns in the same order and with the same encodings that getSettings decodes:
 * Booleans as 1 or 0, the filter set and the dismissed list as comma-joined text, and the
 * onboarding status as its constant name.
 */
package com.soltezo.app.core.repositories.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.soltezo.app.api.repository.db.DateDatabaseConverter
import com.soltezo.app.core.repositories.db.model.Settings
import com.soltezo.app.core.repositories.db.model.SettingsDatabaseConverter
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.tracker.model.enums.ShippingFilter
import java.util.Date
import java.util.EnumSet

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:argument-list-wrapping")
class SettingsDao_Impl(
    __db: SettingsDatabase,
) : SettingsDao {
    /**
     * Set once in init from the constructor argument; getSettings runs its transaction check and
     * its query against it.
     */
    @JvmField
    val __db: RoomDatabase

    init {
        this.__db = __db
        // INSERT OR REPLACE removes any row with the same id and writes this one in its place, so
        // repeated inserts under one id leave a single row for that id. The thirteen placeholders
        // are filled by bind below, in the order of this column list.
        object : EntityInsertionAdapter<Settings>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `settings_table` (`id`,`orderHistoryFilter`,`discoverOnboardingStatus`,`notificationsPreviouslyEnabled`,`notificationEverEnabled`,`hasManuallyUpdatedLocation`,`mostRecentShippingUpdateDate`,`showAutoImportEmailsTooltip`,`isFirstLaunch`,`showAnalyticsInspector`,`hasDeniedLocationAccess`,`dismissedReconnectEmails`,`amazonAuthConnectionTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            /**
             * Placeholder numbers start at 1 and follow the column list in createQuery, so moving
             * a column there means renumbering every later bind call.
             */
            override fun bind(
                statement: SupportSQLiteStatement,
                entity: Settings,
            ) {
                statement.bindString(1, entity.id)
                // A null set binds NULL. Otherwise the filters' status texts are joined with ',', so
                // a set of two filters is stored as "Unshipped,Delivered", as the converter reads it.
                val _tmp = entity.orderHistoryFilter?.joinToString(",") { it.status }
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                // Writes the constant's exact name, which getSettings matches case by case. This
                // when is exhaustive, so a new constant fails to compile here until it gets a
                // branch. The read side must also gain a branch, or a row holding that name throws
                // on read.
                val _tmp_1: String =
                    when (entity.discoverOnboardingStatus) {
                        DiscoverOnboardingStatus.DEFAULT -> {
                            "DEFAULT"
                        }

                        DiscoverOnboardingStatus.REQUESTED_EARLY_ACCESS -> {
                            "REQUESTED_EARLY_ACCESS"
                        }

                        DiscoverOnboardingStatus.DISCOVER_ENABLED -> {
                            "DISCOVER_ENABLED"
                        }

                        DiscoverOnboardingStatus.ONBOARDING_STARTED -> {
                            "ONBOARDING_STARTED"
                        }

                        DiscoverOnboardingStatus.UNKNOWN -> {
                            "UNKNOWN"
                        }
                    }
                statement.bindString(3, _tmp_1)
                // Booleans are stored as 1 for true and 0 for false; getSettings treats any
                // non-zero value as true.
                val _tmp_2: Int = if (entity.notificationsPreviouslyEnabled) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.notificationEverEnabled) 1 else 0
                statement.bindLong(5, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.hasManuallyUpdatedLocation) 1 else 0
                statement.bindLong(6, _tmp_4.toLong())
                // The converter's Long goes into placeholder 7, and a null result binds SQL NULL
                // instead.
                val _tmp_5: Long? = DateDatabaseConverter.fromDate(entity.mostRecentShippingUpdateDate)
                if (_tmp_5 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_5)
                }
                val _tmp_6: Int = if (entity.showAutoImportEmailsTooltip) 1 else 0
                statement.bindLong(8, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.isFirstLaunch) 1 else 0
                statement.bindLong(9, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.showAnalyticsInspector) 1 else 0
                statement.bindLong(10, _tmp_8.toLong())
                val _tmp_9: Int = if (entity.hasDeniedLocationAccess) 1 else 0
                statement.bindLong(11, _tmp_9.toLong())
                // Joins the strings with ',', so ["a", "b"] is stored as "a,b" and an empty list
                // is stored as "".
                statement.bindString(12, entity.dismissedReconnectEmails.joinToString(",") { it })
                // A null time binds NULL, which getSettings reads back as null rather than as a
                // number.
                val _tmp_10: Long? = entity.amazonAuthConnectionTime
                if (_tmp_10 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmp_10)
                }
            }
        }
        // UPDATE OR ABORT backs out this statement's changes on a constraint conflict. It rewrites
        // every column, id included, of the row whose id matches, so a fourteenth placeholder
        // repeats the id for the WHERE clause.
        object : EntityDeletionOrUpdateAdapter<Settings>(__db) {
            override fun createQuery(): String =
                "UPDATE OR ABORT `settings_table` SET `id` = ?,`orderHistoryFilter` = ?,`discoverOnboardingStatus` = ?,`notificationsPreviouslyEnabled` = ?,`notificationEverEnabled` = ?,`hasManuallyUpdatedLocation` = ?,`mostRecentShippingUpdateDate` = ?,`showAutoImportEmailsTooltip` = ?,`isFirstLaunch` = ?,`showAnalyticsInspector` = ?,`hasDeniedLocationAccess` = ?,`dismissedReconnectEmails` = ?,`amazonAuthConnectionTime` = ? WHERE `id` = ?"

            /**
             * Uses the same encodings and placeholder numbers 1 to 13 as the insert adapter's
             * bind. A change to one must be copied to the other, or the two writes store a field
             * differently.
             */
            override fun bind(
                statement: SupportSQLiteStatement,
                entity: Settings,
            ) {
                statement.bindString(1, entity.id)
                val _tmp = entity.orderHistoryFilter?.joinToString(",") { it.status }
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                val _tmp_1: String =
                    when (entity.discoverOnboardingStatus) {
                        DiscoverOnboardingStatus.DEFAULT -> {
                            "DEFAULT"
                        }

                        DiscoverOnboardingStatus.REQUESTED_EARLY_ACCESS -> {
                            "REQUESTED_EARLY_ACCESS"
                        }

                        DiscoverOnboardingStatus.DISCOVER_ENABLED -> {
                            "DISCOVER_ENABLED"
                        }

                        DiscoverOnboardingStatus.ONBOARDING_STARTED -> {
                            "ONBOARDING_STARTED"
                        }

                        DiscoverOnboardingStatus.UNKNOWN -> {
                            "UNKNOWN"
                        }
                    }
                statement.bindString(3, _tmp_1)
                val _tmp_2: Int = if (entity.notificationsPreviouslyEnabled) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.notificationEverEnabled) 1 else 0
                statement.bindLong(5, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.hasManuallyUpdatedLocation) 1 else 0
                statement.bindLong(6, _tmp_4.toLong())
                val _tmp_5: Long? = DateDatabaseConverter.fromDate(entity.mostRecentShippingUpdateDate)
                if (_tmp_5 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_5)
                }
                val _tmp_6: Int = if (entity.showAutoImportEmailsTooltip) 1 else 0
                statement.bindLong(8, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.isFirstLaunch) 1 else 0
                statement.bindLong(9, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.showAnalyticsInspector) 1 else 0
                statement.bindLong(10, _tmp_8.toLong())
                val _tmp_9: Int = if (entity.hasDeniedLocationAccess) 1 else 0
                statement.bindLong(11, _tmp_9.toLong())
                statement.bindString(12, entity.dismissedReconnectEmails.joinToString(",") { it })
                val _tmp_10: Long? = entity.amazonAuthConnectionTime
                if (_tmp_10 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmp_10)
                }
                // Placeholder 14 is the WHERE id. It is the entity's own id, so an entity whose id
                // has no row changes nothing.
                statement.bindString(14, entity.id)
            }
        }
        // Deletes every row of settings_table; the statement has no placeholders.
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM settings_table"
        }
    }

    /**
     * Reads at most one row and returns null for an empty table. With several rows, no ORDER BY
     * fixes which one LIMIT 1 returns.
     */
    override fun getSettings(): Settings? {
        val _sql: String = "SELECT * FROM settings_table LIMIT 1"
        // Takes zero bind arguments. The pooled query object has to be released afterwards, which
        // the finally block does.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // Room's guard against running this blocking read from inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        // false means the cursor is not copied first: it reads straight from the database and has
        // to stay open until the row is mapped.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            // Each index is looked up by name, so the table's column order doesn't matter, and a
            // missing column throws before any row is read.
            val _cursorIndexOfId: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "id",
                )
            val _cursorIndexOfOrderHistoryFilter: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "orderHistoryFilter",
                )
            val _cursorIndexOfDiscoverOnboardingStatus: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "discoverOnboardingStatus",
                )
            val _cursorIndexOfNotificationsPreviouslyEnabled: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "notificationsPreviouslyEnabled",
                )
            val _cursorIndexOfNotificationEverEnabled: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "notificationEverEnabled",
                )
            val _cursorIndexOfHasManuallyUpdatedLocation: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "hasManuallyUpdatedLocation",
                )
            val _cursorIndexOfMostRecentShippingUpdateDate: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "mostRecentShippingUpdateDate",
                )
            val _cursorIndexOfShowAutoImportEmailsTooltip: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "showAutoImportEmailsTooltip",
                )
            val _cursorIndexOfIsFirstLaunch: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "isFirstLaunch",
                )
            val _cursorIndexOfShowAnalyticsInspector: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "showAnalyticsInspector",
                )
            val _cursorIndexOfHasDeniedLocationAccess: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "hasDeniedLocationAccess",
                )
            val _cursorIndexOfDismissedReconnectEmails: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "dismissedReconnectEmails",
                )
            val _cursorIndexOfAmazonAuthConnectionTime: Int =
                getColumnIndexOrThrow(
                    _cursor,
                    "amazonAuthConnectionTime",
                )
            // moveToFirst is false only when the query returned no rows.
            val _result: Settings?
            if (_cursor.moveToFirst()) {
                val _tmpId: String
                // id is read without a null check; it is the primary key, and both adapters bind
                // it with bindString.
                _tmpId = _cursor.getString(_cursorIndexOfId)
                // The raw text, or null for a NULL column, is handed to stringToShippingFilter,
                // which decides the resulting set.
                val _tmpOrderHistoryFilter: EnumSet<ShippingFilter>?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfOrderHistoryFilter)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfOrderHistoryFilter)
                }
                _tmpOrderHistoryFilter = SettingsDatabaseConverter.stringToShippingFilter(_tmp)
                val _tmpDiscoverOnboardingStatus: DiscoverOnboardingStatus
                val _tmp_1: String
                // The five exact upper-case names are accepted, and the column's declared default
                // 'default' reads as DEFAULT. Any other text throws IllegalArgumentException out of
                // getSettings.
                _tmp_1 = _cursor.getString(_cursorIndexOfDiscoverOnboardingStatus)
                _tmpDiscoverOnboardingStatus =
                    when (_tmp_1) {
                        "DEFAULT", "default" -> DiscoverOnboardingStatus.DEFAULT
                        "REQUESTED_EARLY_ACCESS" -> DiscoverOnboardingStatus.REQUESTED_EARLY_ACCESS
                        "DISCOVER_ENABLED" -> DiscoverOnboardingStatus.DISCOVER_ENABLED
                        "ONBOARDING_STARTED" -> DiscoverOnboardingStatus.ONBOARDING_STARTED
                        "UNKNOWN" -> DiscoverOnboardingStatus.UNKNOWN
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_1")
                    }
                val _tmpNotificationsPreviouslyEnabled: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationsPreviouslyEnabled)
                // Any non-zero value reads as true, for example 1 or 2, and 0 reads as false; the
                // same rule holds for every Boolean column below.
                _tmpNotificationsPreviouslyEnabled = _tmp_2 != 0
                val _tmpNotificationEverEnabled: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfNotificationEverEnabled)
                _tmpNotificationEverEnabled = _tmp_3 != 0
                val _tmpHasManuallyUpdatedLocation: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasManuallyUpdatedLocation)
                _tmpHasManuallyUpdatedLocation = _tmp_4 != 0
                // Mirrors the write side: a NULL column reaches toDate as null, otherwise the
                // stored Long is passed on.
                val _tmpMostRecentShippingUpdateDate: Date?
                val _tmp_5: Long?
                if (_cursor.isNull(_cursorIndexOfMostRecentShippingUpdateDate)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfMostRecentShippingUpdateDate)
                }
                _tmpMostRecentShippingUpdateDate = DateDatabaseConverter.toDate(_tmp_5)
                val _tmpShowAutoImportEmailsTooltip: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfShowAutoImportEmailsTooltip)
                _tmpShowAutoImportEmailsTooltip = _tmp_6 != 0
                val _tmpIsFirstLaunch: Boolean
                val _tmp_7: Int
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsFirstLaunch)
                _tmpIsFirstLaunch = _tmp_7 != 0
                val _tmpShowAnalyticsInspector: Boolean
                val _tmp_8: Int
                _tmp_8 = _cursor.getInt(_cursorIndexOfShowAnalyticsInspector)
                _tmpShowAnalyticsInspector = _tmp_8 != 0
                val _tmpHasDeniedLocationAccess: Boolean
                val _tmp_9: Int
                _tmp_9 = _cursor.getInt(_cursorIndexOfHasDeniedLocationAccess)
                _tmpHasDeniedLocationAccess = _tmp_9 != 0
                val _tmpDismissedReconnectEmails: List<String>
                val _tmp_10: String
                // The column is NOT NULL, so there is no null check. For example "a,b" splits into
                // [a, b], and "" (an empty list saved) reads back as an empty list.
                _tmp_10 = _cursor.getString(_cursorIndexOfDismissedReconnectEmails)
                _tmpDismissedReconnectEmails = if (_tmp_10.isEmpty()) emptyList() else _tmp_10.split(",")
                // The isNull check keeps a NULL time as null instead of reading it as a number.
                val _tmpAmazonAuthConnectionTime: Long?
                if (_cursor.isNull(_cursorIndexOfAmazonAuthConnectionTime)) {
                    _tmpAmazonAuthConnectionTime = null
                } else {
                    _tmpAmazonAuthConnectionTime = _cursor.getLong(_cursorIndexOfAmazonAuthConnectionTime)
                }
                // Arguments are positional, so they must stay in the order of Settings'
                // constructor parameters. Swapping two Boolean parameters there would still
                // compile and would silently swap their values.
                _result =
                    Settings(
                        _tmpId,
                        _tmpOrderHistoryFilter,
                        _tmpDiscoverOnboardingStatus,
                        _tmpNotificationsPreviouslyEnabled,
                        _tmpNotificationEverEnabled,
                        _tmpHasManuallyUpdatedLocation,
                        _tmpMostRecentShippingUpdateDate,
                        _tmpShowAutoImportEmailsTooltip,
                        _tmpIsFirstLaunch,
                        _tmpShowAnalyticsInspector,
                        _tmpHasDeniedLocationAccess,
                        _tmpDismissedReconnectEmails,
                        _tmpAmazonAuthConnectionTime,
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            // Runs on every path, including the IllegalArgumentException from an unknown
            // onboarding status: the cursor is closed and the query goes back to Room's pool.
            _cursor.close()
            _statement.release()
        }
    }
}
