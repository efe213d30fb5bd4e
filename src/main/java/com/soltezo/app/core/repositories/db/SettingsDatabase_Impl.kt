/*
 * Room database implementation for one table, settings_table, at schema version 9.
 * createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper built by the
 * configured factory. Room then calls the delegate's create, drop, migrate, open and validate
 * hooks as it opens the file. onOpen starts the invalidation tracker from
 * createInvalidationTracker, which watches only settings_table. The DAO is built on first use and
 * shared, and the one auto migration covers version 8 to 9.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.soltezo.app.core.repositories.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

class SettingsDatabase_Impl : SettingsDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls to settingsDao() still
   * build a single SettingsDao_Impl that is reused afterwards.
   */
  private val _settingsDao: Lazy<SettingsDao> = lazy {
    SettingsDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 9 passed to Delegate is the schema version. The first hash string after the delegate is
    // the same one createAllTables writes into room_master_table, which is the value later opens
    // compare against.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(9) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column defaults here must match the @ColumnInfo defaults on Settings and the defaults
        // checked in onValidateSchema. Booleans are INTEGER 0/1, and the two nullable INTEGER
        // columns have neither a default nor NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `settings_table` (`id` TEXT NOT NULL, `orderHistoryFilter` TEXT NOT NULL DEFAULT '[]', `discoverOnboardingStatus` TEXT NOT NULL DEFAULT 'default', `notificationsPreviouslyEnabled` INTEGER NOT NULL DEFAULT 0, `notificationEverEnabled` INTEGER NOT NULL DEFAULT 0, `hasManuallyUpdatedLocation` INTEGER NOT NULL DEFAULT 0, `mostRecentShippingUpdateDate` INTEGER, `showAutoImportEmailsTooltip` INTEGER NOT NULL DEFAULT 1, `isFirstLaunch` INTEGER NOT NULL DEFAULT 1, `showAnalyticsInspector` INTEGER NOT NULL DEFAULT 0, `hasDeniedLocationAccess` INTEGER NOT NULL DEFAULT 0, `dismissedReconnectEmails` TEXT NOT NULL DEFAULT '[]', `amazonAuthConnectionTime` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one identity row even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9582fa34a12662c255845cfc61c01e4')")
      }

      // Used on the destructive path. It drops the table, then gives each configured callback
      // onDestructiveMigration. A null callback list means nobody is notified.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `settings_table`")
        val _callbacks: List<Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The tracker is set up before any user onOpen callback runs against this connection.
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = config.callbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before any migration, including SettingsDatabase_AutoMigration_8_9_Impl, so that
        // leftover FTS sync triggers cannot interfere with table changes.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // This is the expected shape. Each column gives its name, type, NOT NULL flag, primary key
        // position (1 only for id, 0 otherwise) and default as SQL text. For example, "'[]'" keeps
        // its quotes while "0" is bare. The capacity of 13 equals the column count.
        val _columnsSettingsTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsSettingsTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("orderHistoryFilter", TableInfo.Column("orderHistoryFilter", "TEXT",
            true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("discoverOnboardingStatus", TableInfo.Column("discoverOnboardingStatus",
            "TEXT", true, 0, "'default'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("notificationsPreviouslyEnabled", TableInfo.Column("notificationsPreviouslyEnabled",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("notificationEverEnabled", TableInfo.Column("notificationEverEnabled",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("hasManuallyUpdatedLocation", TableInfo.Column("hasManuallyUpdatedLocation",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("mostRecentShippingUpdateDate", TableInfo.Column("mostRecentShippingUpdateDate",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("showAutoImportEmailsTooltip", TableInfo.Column("showAutoImportEmailsTooltip",
            "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("isFirstLaunch", TableInfo.Column("isFirstLaunch", "INTEGER", true, 0,
            "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("showAnalyticsInspector", TableInfo.Column("showAnalyticsInspector",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("hasDeniedLocationAccess", TableInfo.Column("hasDeniedLocationAccess",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("dismissedReconnectEmails", TableInfo.Column("dismissedReconnectEmails",
            "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTable.put("amazonAuthConnectionTime", TableInfo.Column("amazonAuthConnectionTime",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSettingsTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSettingsTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSettingsTable: TableInfo = TableInfo("settings_table", _columnsSettingsTable,
            _foreignKeysSettingsTable, _indicesSettingsTable)
        // Reads the live table and compares it with the expected shape. Any difference, such as a
        // dropped default or changed nullability, returns false with both descriptions in the
        // message, and Room then refuses to open the database.
        val _existingSettingsTable: TableInfo = TableInfo.read(db, "settings_table")
        if (!_infoSettingsTable.equals(_existingSettingsTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              settings_table(com.soltezo.app.core.repositories.db.model.Settings).
               Expected:
              ${_infoSettingsTable}
               Found:
              ${_existingSettingsTable}
              """.trimIndent())
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d9582fa34a12662c255845cfc61c01e4", "af939cff0e09498f461ccbe02b649d6b")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // Requires the configuration to carry a helper factory. The helper opens the file named by
    // config.name with the callback above.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no shadow or view tables, so only writes to settings_table reach observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "settings_table")
  }

  /**
   * Throws if called on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // The delete runs inside a transaction so it commits as a whole or not at all.
      _db.execSQL("DELETE FROM `settings_table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint always runs, even after a failed delete, folding the WAL back into the main
      // file. VACUUM runs only when no outer transaction is still open, because SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>, MutableList<Class<*>>>()
    // SettingsDao is registered with an empty list, meaning it needs no type converters from the
    // builder.
    _typeConvertersMap.put(SettingsDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _specsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _specsSet
  }

  /**
   * The only migration listed is 8 to 9. The builder in SettingsModule adds no manual migrations,
   * so other version gaps fall to fallbackToDestructiveMigration, which drops and recreates the
   * table.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(SettingsDatabase_AutoMigration_8_9_Impl())
    return _autoMigrations
  }

  override fun settingsDao(): SettingsDao = _settingsDao.value
}
