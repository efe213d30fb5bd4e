/*
 * Implements UserDatabase on top of a SupportSQLiteOpenHelper. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops and checks the single user_table, and the open
 * helper factory from the DatabaseConfiguration builds the actual connection. On opening, the
 * stored identity hash is compared, and after creation or migration onValidateSchema checks the
 * live table against the column list described here. The invalidation tracker watches user_table,
 * so queries observing it, such as UserDao.observeUser, rerun on writes. userDao hands out one
 * lazily built UserDao_Impl shared by every caller of this database instance.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.soltezo.app.api.repository.db

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST")
class UserDatabase_Impl : UserDatabase() {
  /**
   * Built on first access and then reused; Kotlin's default lazy is synchronized, so concurrent
   * first calls still get one instance.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Each DEFAULT clause here is matched by a default value in onValidateSchema, so changing
        // one without the other fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `basicUsername` TEXT, `firstName` TEXT, `lastName` TEXT, `image` TEXT, `linkedEmails` TEXT NOT NULL, `carbonContributor` INTEGER NOT NULL, `created_on` INTEGER DEFAULT NULL, `signupProvider` TEXT, `hasClosedReconnectEmailCard` INTEGER NOT NULL DEFAULT 0, `hasClosedAMOSuggestionCard` INTEGER NOT NULL DEFAULT 0, `hasClosedConnectEmailCard` INTEGER NOT NULL DEFAULT 0, `hasClosedNewFeaturesMapCard` INTEGER NOT NULL DEFAULT 0, `hasInteractedWithNewFeaturesMapCard` INTEGER NOT NULL DEFAULT 0, `isUserAmazonSignedIn` INTEGER NOT NULL DEFAULT 0, `amazonSessionEmailAccountId` TEXT NOT NULL DEFAULT '', `blockedOnAmazonUrl` TEXT NOT NULL DEFAULT '', `hasClosedAmazonSignInMapCard` INTEGER NOT NULL DEFAULT 0, `hasClosedAmazonSignInOrderHistoryCard` INTEGER NOT NULL DEFAULT 0, `attemptedToReconnectEmailList` TEXT NOT NULL DEFAULT '[]', `skippedDispatcherConnection` INTEGER NOT NULL DEFAULT 0, `lastConnectedEmailsCount` INTEGER NOT NULL DEFAULT 0, `hasSignedIntoAmazonBefore` INTEGER NOT NULL DEFAULT 0, `hasCompletedProfile` INTEGER NOT NULL DEFAULT 0, `hasSeenVariableOnboarding` INTEGER NOT NULL DEFAULT 0, `hasSeenConnectedAccountsWithBadge` INTEGER NOT NULL DEFAULT 0, `hasClosedConnectPrimaryEmailCard` INTEGER NOT NULL DEFAULT 0, `hasInteractedWithConnectGmailVariableOnboardingCard` INTEGER NOT NULL DEFAULT 0, `hasSeenYearInReview` INTEGER NOT NULL DEFAULT 0, `isAnonymous` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at id 42 and overwrites any earlier hash. This hash
        // must equal the identity hash passed to RoomOpenHelper below, or opening treats the file
        // as a different schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '221c2c6010098865e1cc56d5283e786a')")
      }

      // Runs only for destructive migration; the configured callbacks are told after the table is
      // gone so they can react to the lost data.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user_table`")
        val _callbacks = config.callbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file and forwards to every registered callback
      // in list order; a null callbacks list means there are none.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = config.callbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // Invalidation tracking is initialised on this connection before any callback sees it.
        internalInitInvalidationTracker(db)
        val _callbacks = config.callbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before migrations run; this schema has no FTS
        // tables, so there are normally none to drop.
        dropFtsSyncTriggers(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Sized for the 31 columns put below.
        val _columnsUserTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(31)
        // Arguments are name, declared type, not-null, primary-key position and default SQL;
        // position 1 marks id as the only key column and 0 means a column is not part of the key.
        _columnsUserTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("basicUsername", TableInfo.Column("basicUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("linkedEmails", TableInfo.Column("linkedEmails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("carbonContributor", TableInfo.Column("carbonContributor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is the SQL text NULL, matching DEFAULT NULL in createAllTables.
        _columnsUserTable.put("created_on", TableInfo.Column("created_on", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("signupProvider", TableInfo.Column("signupProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasClosedReconnectEmailCard", TableInfo.Column("hasClosedReconnectEmailCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasClosedAMOSuggestionCard", TableInfo.Column("hasClosedAMOSuggestionCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasClosedConnectEmailCard", TableInfo.Column("hasClosedConnectEmailCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasClosedNewFeaturesMapCard", TableInfo.Column("hasClosedNewFeaturesMapCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasInteractedWithNewFeaturesMapCard", TableInfo.Column("hasInteractedWithNewFeaturesMapCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isUserAmazonSignedIn", TableInfo.Column("isUserAmazonSignedIn", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // Defaults are compared as SQL literals, so the empty-text default is written with its
        // quotes.
        _columnsUserTable.put("amazonSessionEmailAccountId", TableInfo.Column("amazonSessionEmailAccountId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("blockedOnAmazonUrl", TableInfo.Column("blockedOnAmazonUrl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasClosedAmazonSignInMapCard", TableInfo.Column("hasClosedAmazonSignInMapCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasClosedAmazonSignInOrderHistoryCard", TableInfo.Column("hasClosedAmazonSignInOrderHistoryCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("attemptedToReconnectEmailList", TableInfo.Column("attemptedToReconnectEmailList", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("skippedDispatcherConnection", TableInfo.Column("skippedDispatcherConnection", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("lastConnectedEmailsCount", TableInfo.Column("lastConnectedEmailsCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasSignedIntoAmazonBefore", TableInfo.Column("hasSignedIntoAmazonBefore", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasCompletedProfile", TableInfo.Column("hasCompletedProfile", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasSeenVariableOnboarding", TableInfo.Column("hasSeenVariableOnboarding", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasSeenConnectedAccountsWithBadge", TableInfo.Column("hasSeenConnectedAccountsWithBadge", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasClosedConnectPrimaryEmailCard", TableInfo.Column("hasClosedConnectPrimaryEmailCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasInteractedWithConnectGmailVariableOnboardingCard", TableInfo.Column("hasInteractedWithConnectGmailVariableOnboardingCard", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("hasSeenYearInReview", TableInfo.Column("hasSeenYearInReview", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isAnonymous", TableInfo.Column("isAnonymous", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the schema declares no foreign keys or indices on user_table.
        val _foreignKeysUserTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserTable: TableInfo = TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable)
        val _existingUserTable: TableInfo = TableInfo.read(db, "user_table")
        // Any difference in a column's type, nullability, key position or checked default makes
        // the result invalid; the message prints both descriptions so the mismatch can be found.
        if (!_infoUserTable.equals(_existingUserTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user_table(com.soltezo.app.api.model.User).
              | Expected:
              |""".trimMargin() + _infoUserTable + """
              |
              | Found:
              |""".trimMargin() + _existingUserTable)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "221c2c6010098865e1cc56d5283e786a", "833e470e3bc9f1f857d75b2446d1530a")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The !! throws if the configuration carries no open helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so only writes to user_table itself are tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_table")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread unless main-thread queries are allowed, since the
    // delete and VACUUM below can block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The delete runs in a transaction; if it throws, endTransaction in finally rolls it back
      // because success was never marked.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `user_table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full checkpoint moves pending write-ahead log content into the database file; the cursor
      // is closed at once since no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when this call is nested in an outer
      // transaction that is still open, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No automatic migrations are declared, so upgrades rely on migrations supplied to the builder
   * or on destructive fallback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // UserDao needs no converters supplied at build time, so it maps to an empty list.
    _typeConvertersMap.put(UserDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun userDao(): UserDao = _userDao.value
}
