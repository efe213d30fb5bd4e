/*
 * Implements the app's Room database: it creates, drops, validates and clears twenty SQLite tables
 * and hands out one lazily built DAO per accessor. Room calls createOpenHelper with the builder's
 * configuration. The RoomOpenHelper built there runs createAllTables on a new file, runs
 * migrations followed by onValidateSchema on an upgrade, and runs onOpen on each open, which
 * starts the invalidation tracker. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. A schema change therefore has to
 * touch every one of them, together with the version 105 and the identity hash.
 */
package com.soltezo.app.database.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Collections

/**
 * Supplies each abstract piece of AppDatabase that Room needs: the open helper with its schema
 * delegate, the invalidation tracker, table clearing, the migration list, the converter and spec
 * requirements, and the DAO accessors. Its only fields are the eighteen Lazy DAO holders. The
 * helper, tracker and lists are built inside the methods whenever Room calls them.
 */
public class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy uses synchronized mode by default. If several threads call orderDao() for the
     * first time at once, OrderDao_Impl is still built exactly once, and later calls get that same
     * instance. The lambda passes this database object to the DAO, so a DAO is created only when
     * its accessor is first used.
     */
    private val _orderDao: Lazy<OrderDao> = lazy {
        OrderDao_Impl(this)
    }

    /**
     * Same lazy pattern as _orderDao. This holder is read only through discoverProductDao(), which
     * returns its value.
     */
    private val _discoverProductDao: Lazy<DiscoverProductDao> = lazy {
        DiscoverProductDao_Impl(this)
    }

    /**
     * Built on first access to discoverMerchantDao(), with this database passed in.
     */
    private val _discoverMerchantDao: Lazy<DiscoverMerchantDao> = lazy {
        DiscoverMerchantDao_Impl(this)
    }

    /**
     * Built on first access to merchantDao(). Like every holder here, it is never reset, so the
     * instance lives as long as this database object.
     */
    private val _merchantDao: Lazy<MerchantDao> = lazy {
        MerchantDao_Impl(this)
    }

    /**
     * Built on first access to carbonOffsetProjectDao().
     */
    private val _carbonOffsetProjectDao: Lazy<CarbonOffsetProjectDao> = lazy {
        CarbonOffsetProjectDao_Impl(this)
    }

    private val _projectInfoDao: Lazy<ProjectInfoDao> = lazy {
        ProjectInfoDao_Impl(this)
    }

    /**
     * Built on first access to sharedOrderDao().
     */
    private val _sharedOrderDao: Lazy<SharedOrderDao> = lazy {
        SharedOrderDao_Impl(this)
    }

    private val _collectionDao: Lazy<CollectionDao> = lazy {
        CollectionDao_Impl(this)
    }

    private val _collectionProductDao: Lazy<CollectionProductDao> = lazy {
        CollectionProductDao_Impl(this)
    }

    /**
     * Built on first access to shipmentDao(). Like the other holders, it is a val, so it cannot be
     * swapped for another DAO instance after construction.
     */
    private val _shipmentDao: Lazy<ShipmentDao> = lazy {
        ShipmentDao_Impl(this)
    }

    private val _shipmentToStatusDao: Lazy<ShipmentToStatusDao> = lazy {
        ShipmentToStatusDao_Impl(this)
    }

    private val _discoverFollowingDao: Lazy<DiscoverFollowingDao> = lazy {
        DiscoverFollowingDao_Impl(this)
    }

    /**
     * This holder is returned by the accessor named discoverPopoverRecordDao. The accessor name
     * and the field name differ, so search for both when renaming.
     */
    private val _popoverRecordDao: Lazy<PopoverRecordDao> = lazy {
        PopoverRecordDao_Impl(this)
    }

    private val _productDao: Lazy<ProductDao> = lazy {
        ProductDao_Impl(this)
    }

    private val _userLocationDao: Lazy<UserLocationDao> = lazy {
        UserLocationDao_Impl(this)
    }

    private val _variableOnboardingCardDao: Lazy<VariableOnboardingCardDao> = lazy {
        VariableOnboardingCardDao_Impl(this)
    }

    private val _postPurchaseProtectDao: Lazy<PostPurchaseProtectDao> = lazy {
        PostPurchaseProtectDao_Impl(this)
    }

    /**
     * The last of the eighteen holders. Each holder has a matching accessor at the end of the
     * class and a matching entry in getRequiredTypeConverters, so a new DAO needs all three.
     */
    private val _purchaseProtectPopupDao: Lazy<PurchaseProtectPopupDao> = lazy {
        PurchaseProtectPopupDao_Impl(this)
    }

    /**
     * Room calls this during initialisation with the builder's configuration. It wraps the schema
     * delegate below in a RoomOpenHelper callback, then asks the configured factory for the
     * SupportSQLiteOpenHelper that DAO queries and clearAllTables use. The delegate methods run
     * only when the helper actually opens the database, not while this method runs.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 105 passed to Delegate is the schema version. A file already at a lower version must
        // reach 105 through the migrations from getAutoMigrations plus any given to the builder. A
        // file with no schema gets createAllTables instead. This number must match the target of
        // the newest auto-migration (104 to 105) and move together with the identity hash.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
            object : RoomOpenHelper.Delegate(105) {
              // Runs on a database that has no schema yet. It also runs again right after
              // dropAllTables when Room takes the destructive path. IF NOT EXISTS makes each
              // statement do nothing for a table that is already present. Every column name, type,
              // NOT NULL flag, DEFAULT and key listed here must agree with the matching TableInfo
              // in onValidateSchema, or validation reports that table as mismatched.
              public override fun createAllTables(db: SupportSQLiteDatabase) {
                // The 28 columns here match the map capacity and the entries in the order_table
                // validation. With these DEFAULT clauses, a row inserted without is_map_order
                // reads 0, and one without show_on_order_history reads 1. SQLite accepts ALTER
                // TABLE ADD COLUMN for a NOT NULL column only when it has a non-null default,
                // which all of these NOT NULL default columns have. nickname is nullable, and
                // validation expects its explicit DEFAULT NULL as the literal text NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_table` (`id` TEXT NOT NULL, `routeOrderNumber` TEXT, `orderNumber` TEXT, `orderDate` INTEGER NOT NULL, `merchantId` TEXT NOT NULL, `isRouteInsured` INTEGER, `emailAccountId` TEXT, `items` TEXT NOT NULL, `shipping_details` TEXT, `isShared` INTEGER, `sharedBy` TEXT, `permissions` TEXT NOT NULL, `source` TEXT, `status` TEXT, `projectType` TEXT, `eligibleForAppProtect` INTEGER, `show_recommendations` INTEGER, `claims` TEXT, `is_map_order` INTEGER NOT NULL DEFAULT 0, `is_snoozed` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, `last_pierced_at` INTEGER NOT NULL DEFAULT 0, `show_on_order_history` INTEGER NOT NULL DEFAULT 1, `is_engage_cell_open` INTEGER NOT NULL DEFAULT 0, `has_signed_out_piercer` INTEGER NOT NULL DEFAULT 0, `piercedShippingDetails` TEXT, `eligible_for_cleanup_toast` INTEGER NOT NULL DEFAULT 0, `nickname` TEXT DEFAULT NULL, PRIMARY KEY(`id`))")
                // id and name are NOT NULL with no default, so each insert must supply them.
                // isMerchantVoted is the only column here with a default, 0, so rows inserted
                // without it read 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `merchant_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT, `heroUrl` TEXT, `websiteUrl` TEXT, `trackingSupported` INTEGER, `isRouteMerchant` INTEGER, `mobileClaimProcess` TEXT, `contacts` TEXT, `brandedContentImageUrl` TEXT, `brandedContentImageLinkUrl` TEXT, `isReturnsEnabled` INTEGER, `isMerchantVoted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
                // A one-column table keyed by id, so each id can be stored once. What happens on a
                // duplicate insert depends on the conflict strategy of the DAO statement that
                // writes it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shared_order_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Only id is NOT NULL. Every other column, including the INTEGER routeVerified,
                // accepts NULL. The discover_merchant_table below declares its routeVerified as
                // NOT NULL, so the two tables do not share column rules.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`compareAtPrice` TEXT, `createdOn` TEXT, `description` TEXT, `id` TEXT NOT NULL, `images` TEXT, `merchantId` TEXT, `name` TEXT, `price` TEXT, `purchaseUrl` TEXT, `routeVerified` INTEGER, `storeDomain` TEXT, `storeHero` TEXT, `storeLogo` TEXT, `storeName` TEXT, `tags` TEXT, `updatedOn` TEXT, `vendor` TEXT, PRIMARY KEY(`id`))")
                // routeVerified and isInNetwork are NOT NULL with no default, so an insert that
                // leaves either one out fails. Adding a column of that kind through ALTER TABLE
                // would also need a default. Its validation entries set notNull to true for both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `discover_merchant_table` (`blacklisted` INTEGER, `createdOn` TEXT, `id` TEXT NOT NULL, `routeVerified` INTEGER NOT NULL, `shopifyAccessToken` TEXT, `description` TEXT, `storeDomain` TEXT, `storeHero` TEXT, `storeLogo` TEXT, `storeName` TEXT, `storeHandle` TEXT, `storeFollowerCount` TEXT, `updatedOn` TEXT, `city` TEXT, `tags` TEXT, `stories` TEXT, `contactEmail` TEXT, `contactPhone` TEXT, `contactLink` TEXT, `isShareable` INTEGER, `isFollowable` INTEGER, `isInNetwork` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // product_ids is a single TEXT column, so the product list of a collection is
                // stored inside one value rather than in a join table, and SQLite cannot index or
                // check the ids it contains.
                db.execSQL("CREATE TABLE IF NOT EXISTS `collection_table` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `cover_image_url` TEXT, `owner_id` TEXT, `owner_type` TEXT, `visibility` TEXT, `product_ids` TEXT, `updated_time` TEXT, PRIMARY KEY(`id`))")
                // Only id is NOT NULL. merchant is a plain TEXT column with no foreign key, so no
                // referenced row is checked.
                db.execSQL("CREATE TABLE IF NOT EXISTS `collection_product_table` (`compareAtPrice` TEXT, `createdOn` TEXT, `id` TEXT NOT NULL, `images` TEXT, `merchant` TEXT, `name` TEXT, `routeVerified` INTEGER, `updatedOn` TEXT, PRIMARY KEY(`id`))")
                // 19 columns, all nullable apart from id. This table shares several column names
                // with discover_merchant_table but differs in nullability, for example
                // routeVerified, and in which columns it has, so the two cannot be swapped by
                // name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `discover_followed_merchants` (`blacklisted` INTEGER, `city` TEXT, `contactEmail` TEXT, `contactLink` TEXT, `contactPhone` TEXT, `createdOn` TEXT, `description` TEXT, `id` TEXT NOT NULL, `isShareable` INTEGER, `productCount` INTEGER, `productsDiscoverable` INTEGER, `province` TEXT, `routeVerified` INTEGER, `storeDescription` TEXT, `storeDomain` TEXT, `storeHero` TEXT, `storeLogo` TEXT, `storeName` TEXT, `updatedOn` TEXT, PRIMARY KEY(`id`))")
                // The primary key is the pair (id, orderId), so a shipment id can appear once per
                // order. Rows (s1, o1) and (s1, o2) can both exist, but a second (s1, o1)
                // conflicts. Both feed columns are NOT NULL with the text '[]' as default.
                // Validation compares that default with the quotes included.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shipment_table` (`id` TEXT NOT NULL, `trackingNumber` TEXT, `trackingUrl` TEXT, `courier` TEXT, `status` TEXT NOT NULL, `baseStatus` TEXT, `estimatedDeliveryDate` INTEGER, `shipmentFeedWithoutGeocodedCheckpoints` TEXT NOT NULL DEFAULT '[]', `deliveryMethod` TEXT, `trackingMethod` TEXT, `deliveryDateRange` TEXT, `orderId` TEXT NOT NULL, `piercerShipmentInfo` TEXT, `isShipmentSeen` INTEGER NOT NULL DEFAULT 0, `snoozed` INTEGER NOT NULL DEFAULT 0, `deliveryDate` INTEGER, `dateSeenInMap` INTEGER NOT NULL DEFAULT 0, `shipmentFeed` TEXT NOT NULL DEFAULT '[]', `shouldSkipPiercing` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `orderId`))")
                // orderId is the second key column, and SQLite can use a composite index only from
                // its leading column. A lookup by orderId alone therefore relies on this separate,
                // non-unique index. Its name, single column and ASC order are repeated in the
                // shipment_table validation and must stay identical.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shipment_table_orderId` ON `shipment_table` (`orderId`)")
                // shouldNotify is a nullable INTEGER, so a record can hold 0, 1 or NULL. Any code
                // reading it has to treat NULL as its own case.
                db.execSQL("CREATE TABLE IF NOT EXISTS `popover_record` (`id` TEXT NOT NULL, `shouldNotify` INTEGER, PRIMARY KEY(`id`))")
                // Every column is NOT NULL and none has a default, so each insert must supply all
                // eight values, cardDismissed included. Adding a column here via ALTER TABLE would
                // need a default to satisfy SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `carbon_offset_table` (`id` TEXT NOT NULL, `cardTitle` TEXT NOT NULL, `cardSubtitle` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `iconTitle` TEXT NOT NULL, `iconSubtitle` TEXT NOT NULL, `location` TEXT NOT NULL, `cardDismissed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // project is one NOT NULL TEXT value per id, so whatever it holds is stored as a
                // single string.
                db.execSQL("CREATE TABLE IF NOT EXISTS `project_info_table` (`id` TEXT NOT NULL, `project` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // latitude and longitude are nullable REAL columns, so a row can exist with city,
                // state, country and the three status columns filled but no coordinates. Every
                // TEXT column here is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_location_table` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `source` TEXT NOT NULL, `permissionStatus` TEXT NOT NULL, `locationStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // dismissed defaults to 0, so a card inserted without that column starts as 0.
                // actionCardType has no default and must be supplied.
                db.execSQL("CREATE TABLE IF NOT EXISTS `variable_onboarding_card_table` (`id` TEXT NOT NULL, `actionCardType` TEXT NOT NULL, `dismissed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
                // The key column here is product_id, not id as in product_table. The two product
                // tables are separate and are validated against different entity classes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`description` TEXT, `images` TEXT, `name` TEXT, `price` TEXT, `product_id` TEXT NOT NULL, `compare_at_price` TEXT, `purchase_url` TEXT, PRIMARY KEY(`product_id`))")
                // Each (id, product_id) pair can be stored once, and one id can pair with many
                // product_id values. No foreign key is declared, so SQLite does not check that
                // either value exists in any other table. Deleting a row elsewhere therefore
                // leaves pairs here until they are removed on their own.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OrderProductsCrossRef` (`id` TEXT NOT NULL, `product_id` TEXT NOT NULL, PRIMARY KEY(`id`, `product_id`))")
                // Covers (id, product_id) in that order and is non-unique. Its name, columns and
                // two ASC orders must match the OrderProductsCrossRef validation exactly, or
                // opening fails after a migration.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderProductsCrossRef_id_product_id` ON `OrderProductsCrossRef` (`id`, `product_id`)")
                // Keyed by orderId alone, so there is at most one row per order. secondary_text is
                // NOT NULL with default ''. display_type is nullable with default '', so leaving
                // it out gives '' while an explicit NULL is stored as NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recommendation_data` (`orderId` TEXT NOT NULL, `title` TEXT NOT NULL, `secondary_text` TEXT NOT NULL DEFAULT '', `display_type` TEXT DEFAULT '', PRIMARY KEY(`orderId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `shipment_to_status_table` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Four of the five columns have defaults ('' for the three TEXT columns, 0 for
                // isClaimSubmitted). An insert with only orderId gives empty strings and 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `post_purchase_protect_record_table` (`orderId` TEXT NOT NULL, `coverageAmount` TEXT NOT NULL DEFAULT '', `sourceId` TEXT NOT NULL DEFAULT '', `routeOrderId` TEXT NOT NULL DEFAULT '', `isClaimSubmitted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`orderId`))")
                // timePopupSeen is NOT NULL with no default, so each insert must supply it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_protect_popup_record_table` (`orderId` TEXT NOT NULL, `timePopupSeen` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
                // This is Room's own bookkeeping table. It is absent from dropAllTables,
                // clearAllTables and the invalidation tracker, so clearing or dropping the app's
                // tables leaves its row in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores this schema's identity hash in the row with the fixed id 42. INSERT OR
                // REPLACE overwrites whatever hash that row held before. The string must be
                // identical to the first hash passed to RoomOpenHelper below, because Room
                // compares the stored value against it when opening and refuses a mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4db66dfba4c99a7dd063a51f2c4dccfb')")
              }

              // Used on Room's destructive path, when no migration leads to version 105 and
              // destructive fallback is enabled. It drops the twenty app tables, leaving
              // room_master_table, and Room then rebuilds them with createAllTables, so all stored
              // rows are lost. DROP TABLE IF EXISTS does not fail on a table an older schema never
              // had.
              public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `order_table`")
                db.execSQL("DROP TABLE IF EXISTS `merchant_table`")
                db.execSQL("DROP TABLE IF EXISTS `shared_order_table`")
                db.execSQL("DROP TABLE IF EXISTS `product_table`")
                db.execSQL("DROP TABLE IF EXISTS `discover_merchant_table`")
                db.execSQL("DROP TABLE IF EXISTS `collection_table`")
                db.execSQL("DROP TABLE IF EXISTS `collection_product_table`")
                db.execSQL("DROP TABLE IF EXISTS `discover_followed_merchants`")
                db.execSQL("DROP TABLE IF EXISTS `shipment_table`")
                db.execSQL("DROP TABLE IF EXISTS `popover_record`")
                db.execSQL("DROP TABLE IF EXISTS `carbon_offset_table`")
                db.execSQL("DROP TABLE IF EXISTS `project_info_table`")
                db.execSQL("DROP TABLE IF EXISTS `user_location_table`")
                db.execSQL("DROP TABLE IF EXISTS `variable_onboarding_card_table`")
                db.execSQL("DROP TABLE IF EXISTS `products`")
                db.execSQL("DROP TABLE IF EXISTS `OrderProductsCrossRef`")
                db.execSQL("DROP TABLE IF EXISTS `recommendation_data`")
                db.execSQL("DROP TABLE IF EXISTS `shipment_to_status_table`")
                db.execSQL("DROP TABLE IF EXISTS `post_purchase_protect_record_table`")
                db.execSQL("DROP TABLE IF EXISTS `purchase_protect_popup_record_table`")
                // config.callbacks is null when the builder registered no callbacks, hence the null
                // check before each loop.
                val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
                if (_callbacks != null) {
                  for (_callback: RoomDatabase.Callback in _callbacks) {
                    // The callbacks run after every drop above but before createAllTables
                    // recreates the tables. A callback here therefore sees none of the app tables.
                    _callback.onDestructiveMigration(db)
                  }
                }
              }

              // Runs after createAllTables on a new database, so each callback finds the tables
              // already created and can insert starting rows into them. Callbacks run in the order
              // of config.callbacks.
              public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
                if (_callbacks != null) {
                  for (_callback: RoomDatabase.Callback in _callbacks) {
                    _callback.onCreate(db)
                  }
                }
              }

              // Runs on every open, after Room's identity check has accepted the stored hash.
              public override fun onOpen(db: SupportSQLiteDatabase) {
                // Sets up the invalidation tracker on this connection before any callback's onOpen
                // runs. Moving this below the loop would let callbacks run against a connection
                // whose tracker is not yet set up.
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
                if (_callbacks != null) {
                  for (_callback: RoomDatabase.Callback in _callbacks) {
                    _callback.onOpen(db)
                  }
                }
              }

              // Runs before any migration step. It removes Room's FTS sync triggers so that
              // migrations can alter tables without those triggers firing. None of the tables
              // created here is an FTS table, and createInvalidationTracker declares no shadow
              // tables, so this schema adds no such triggers.
              public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
              }

              // Room calls this after migrations to prove the on-disk schema matches the entities.
              // For each table in turn it builds the expected TableInfo, reads the actual one with
              // read(db, name), and compares them. The first mismatch returns a failed result
              // naming the table, the entity class and both descriptions, and the remaining tables
              // are not checked. Success is returned only after all twenty compare equal.
              public override fun onValidateSchema(db: SupportSQLiteDatabase):
                  RoomOpenHelper.ValidationResult {
                // The capacity 28 equals the column count of order_table but is only a sizing
                // hint. Each Column is built from the name, declared type, NOT NULL flag,
                // primary-key position, default as SQL text, and a marker saying the expectation
                // comes from the entity.
                val _columnsOrder: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(28)
                // Position 1 marks id as the first and only key column. A column outside the key
                // gets 0, as in every other entry of this table.
                _columnsOrder.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("routeOrderNumber", TableInfo.Column("routeOrderNumber", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("orderNumber", TableInfo.Column("orderNumber", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // orderDate is NOT NULL with no default (null in the default slot), matching the
                // bare INTEGER NOT NULL in createAllTables.
                _columnsOrder.put("orderDate", TableInfo.Column("orderDate", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("merchantId", TableInfo.Column("merchantId", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("isRouteInsured", TableInfo.Column("isRouteInsured", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("emailAccountId", TableInfo.Column("emailAccountId", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("items", TableInfo.Column("items", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("shipping_details", TableInfo.Column("shipping_details", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("isShared", TableInfo.Column("isShared", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("sharedBy", TableInfo.Column("sharedBy", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("permissions", TableInfo.Column("permissions", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("source", TableInfo.Column("source", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("projectType", TableInfo.Column("projectType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("eligibleForAppProtect",
                    TableInfo.Column("eligibleForAppProtect", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("show_recommendations",
                    TableInfo.Column("show_recommendations", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("claims", TableInfo.Column("claims", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // The default is written as the SQL text "0", the same as DEFAULT 0 in the CREATE
                // statement. A different spelling in either place can make the default comparison
                // fail.
                _columnsOrder.put("is_map_order", TableInfo.Column("is_map_order", "INTEGER", true, 0,
                    "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("is_snoozed", TableInfo.Column("is_snoozed", "INTEGER", true, 0,
                    "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("is_rated", TableInfo.Column("is_rated", "INTEGER", true, 0, "0",
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("last_pierced_at", TableInfo.Column("last_pierced_at", "INTEGER",
                    true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                // show_on_order_history is the one order_table column defaulting to "1". Changing
                // the DEFAULT in createAllTables without changing this string makes validation
                // fail.
                _columnsOrder.put("show_on_order_history",
                    TableInfo.Column("show_on_order_history", "INTEGER", true, 0, "1",
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("is_engage_cell_open",
                    TableInfo.Column("is_engage_cell_open", "INTEGER", true, 0, "0",
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("has_signed_out_piercer",
                    TableInfo.Column("has_signed_out_piercer", "INTEGER", true, 0, "0",
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("piercedShippingDetails",
                    TableInfo.Column("piercedShippingDetails", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrder.put("eligible_for_cleanup_toast",
                    TableInfo.Column("eligible_for_cleanup_toast", "INTEGER", true, 0, "0",
                    TableInfo.CREATED_FROM_ENTITY))
                // Because the CREATE statement says DEFAULT NULL, the expected default here is the
                // four-letter text NULL, not a Kotlin null. A Kotlin null would mean the column
                // has no DEFAULT clause at all.
                _columnsOrder.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, "NULL",
                    TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys and no indices are expected for order_table. Adding either one
                // in createAllTables requires adding it to these sets too.
                val _foreignKeysOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoOrder: TableInfo = TableInfo("order_table", _columnsOrder, _foreignKeysOrder,
                    _indicesOrder)
                // Reads the table's actual columns, foreign keys and indices from the open
                // database, so the comparison below reflects the schema left by migrations, not
                // the entity code.
                val _existingOrder: TableInfo = read(db, "order_table")
                // The comparison covers the table name, every column, the foreign keys and the
                // indices. A column added to the CREATE statement but not put into the map above
                // makes this fail, and so does the reverse.
                if (!_infoOrder.equals(_existingOrder)) {
                  // RoomOpenHelper turns a false result into an exception, so the database does
                  // not open. The message starts with the table and entity,
                  // order_table(com.soltezo.app.database.model.Order)., followed by the Expected
                  // and Found descriptions.
                  return RoomOpenHelper.ValidationResult(false,
                      "order_table(com.soltezo.app.database.model.Order).\n Expected:\n" + _infoOrder +
                      "\n Found:\n" + _existingOrder)
                }
                // 13 columns. Only id, name and isMerchantVoted are NOT NULL, matching the CREATE
                // statement.
                val _columnsMerchant: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(13)
                _columnsMerchant.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("logoUrl", TableInfo.Column("logoUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("heroUrl", TableInfo.Column("heroUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("websiteUrl", TableInfo.Column("websiteUrl", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("trackingSupported", TableInfo.Column("trackingSupported",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("isRouteMerchant", TableInfo.Column("isRouteMerchant", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("mobileClaimProcess", TableInfo.Column("mobileClaimProcess",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("contacts", TableInfo.Column("contacts", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("brandedContentImageUrl",
                    TableInfo.Column("brandedContentImageUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("brandedContentImageLinkUrl",
                    TableInfo.Column("brandedContentImageLinkUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMerchant.put("isReturnsEnabled", TableInfo.Column("isReturnsEnabled",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The only merchant_table column with a default. Its "0" must match DEFAULT 0 in
                // createAllTables.
                _columnsMerchant.put("isMerchantVoted", TableInfo.Column("isMerchantVoted", "INTEGER",
                    true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMerchant: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesMerchant: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoMerchant: TableInfo = TableInfo("merchant_table", _columnsMerchant,
                    _foreignKeysMerchant, _indicesMerchant)
                val _existingMerchant: TableInfo = read(db, "merchant_table")
                if (!_infoMerchant.equals(_existingMerchant)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "merchant_table(com.soltezo.app.database.model.Merchant).\n Expected:\n" +
                      _infoMerchant + "\n Found:\n" + _existingMerchant)
                }
                // One column, id, at key position 1. There are no foreign keys or indices, so any
                // extra column added to the table would fail this check.
                val _columnsSharedOrder: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(1)
                _columnsSharedOrder.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSharedOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSharedOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSharedOrder: TableInfo = TableInfo("shared_order_table",
                    _columnsSharedOrder, _foreignKeysSharedOrder, _indicesSharedOrder)
                val _existingSharedOrder: TableInfo = read(db, "shared_order_table")
                if (!_infoSharedOrder.equals(_existingSharedOrder)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "shared_order_table(com.soltezo.app.database.model.SharedOrder).\n Expected:\n" +
                      _infoSharedOrder + "\n Found:\n" + _existingSharedOrder)
                }
                // 17 columns. The failure message names DiscoverProduct as the entity for
                // product_table, while the products table further down is checked against Product.
                val _columnsProduct: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(17)
                _columnsProduct.put("compareAtPrice", TableInfo.Column("compareAtPrice", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("createdOn", TableInfo.Column("createdOn", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("description", TableInfo.Column("description", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("images", TableInfo.Column("images", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("merchantId", TableInfo.Column("merchantId", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("price", TableInfo.Column("price", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("purchaseUrl", TableInfo.Column("purchaseUrl", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("routeVerified", TableInfo.Column("routeVerified", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("storeDomain", TableInfo.Column("storeDomain", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("storeHero", TableInfo.Column("storeHero", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("storeLogo", TableInfo.Column("storeLogo", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("storeName", TableInfo.Column("storeName", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("updatedOn", TableInfo.Column("updatedOn", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProduct.put("vendor", TableInfo.Column("vendor", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProduct: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesProduct: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoProduct: TableInfo = TableInfo("product_table", _columnsProduct,
                    _foreignKeysProduct, _indicesProduct)
                val _existingProduct: TableInfo = read(db, "product_table")
                if (!_infoProduct.equals(_existingProduct)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "product_table(com.soltezo.app.database.model.DiscoverProduct).\n Expected:\n" +
                      _infoProduct + "\n Found:\n" + _existingProduct)
                }
                val _columnsDiscoverMerchant: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(22)
                _columnsDiscoverMerchant.put("blacklisted", TableInfo.Column("blacklisted", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("createdOn", TableInfo.Column("createdOn", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // notNull is true here, matching routeVerified INTEGER NOT NULL in
                // discover_merchant_table. The same column in product_table and
                // discover_followed_merchants is checked as nullable.
                _columnsDiscoverMerchant.put("routeVerified", TableInfo.Column("routeVerified",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("shopifyAccessToken",
                    TableInfo.Column("shopifyAccessToken", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("description", TableInfo.Column("description", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("storeDomain", TableInfo.Column("storeDomain", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("storeHero", TableInfo.Column("storeHero", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("storeLogo", TableInfo.Column("storeLogo", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("storeName", TableInfo.Column("storeName", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("storeHandle", TableInfo.Column("storeHandle", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("storeFollowerCount",
                    TableInfo.Column("storeFollowerCount", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("updatedOn", TableInfo.Column("updatedOn", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("stories", TableInfo.Column("stories", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("contactEmail", TableInfo.Column("contactEmail", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("contactPhone", TableInfo.Column("contactPhone", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("contactLink", TableInfo.Column("contactLink", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("isShareable", TableInfo.Column("isShareable", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverMerchant.put("isFollowable", TableInfo.Column("isFollowable",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // isInNetwork is the last of the 22 columns and, like routeVerified, NOT NULL with
                // no default.
                _columnsDiscoverMerchant.put("isInNetwork", TableInfo.Column("isInNetwork", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDiscoverMerchant: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDiscoverMerchant: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDiscoverMerchant: TableInfo = TableInfo("discover_merchant_table",
                    _columnsDiscoverMerchant, _foreignKeysDiscoverMerchant,
                    _indicesDiscoverMerchant)
                val _existingDiscoverMerchant: TableInfo = read(db, "discover_merchant_table")
                if (!_infoDiscoverMerchant.equals(_existingDiscoverMerchant)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "discover_merchant_table(com.soltezo.app.database.model.DiscoverMerchant).\n Expected:\n" +
                      _infoDiscoverMerchant + "\n Found:\n" + _existingDiscoverMerchant)
                }
                // Nine columns, all nullable except the key id. Column names here use underscores
                // (cover_image_url, product_ids, updated_time) exactly as created.
                val _columnsCollection: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(9)
                _columnsCollection.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("description", TableInfo.Column("description", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("cover_image_url", TableInfo.Column("cover_image_url", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("owner_id", TableInfo.Column("owner_id", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("owner_type", TableInfo.Column("owner_type", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("visibility", TableInfo.Column("visibility", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("product_ids", TableInfo.Column("product_ids", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollection.put("updated_time", TableInfo.Column("updated_time", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCollection: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCollection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCollection: TableInfo = TableInfo("collection_table", _columnsCollection,
                    _foreignKeysCollection, _indicesCollection)
                val _existingCollection: TableInfo = read(db, "collection_table")
                if (!_infoCollection.equals(_existingCollection)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "collection_table(com.soltezo.app.database.model.Collection).\n Expected:\n" +
                      _infoCollection + "\n Found:\n" + _existingCollection)
                }
                // Eight columns. The key is id at position 1, and the others are nullable.
                val _columnsCollectionProduct: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(8)
                _columnsCollectionProduct.put("compareAtPrice", TableInfo.Column("compareAtPrice",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollectionProduct.put("createdOn", TableInfo.Column("createdOn", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollectionProduct.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCollectionProduct.put("images", TableInfo.Column("images", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollectionProduct.put("merchant", TableInfo.Column("merchant", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollectionProduct.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCollectionProduct.put("routeVerified", TableInfo.Column("routeVerified",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCollectionProduct.put("updatedOn", TableInfo.Column("updatedOn", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCollectionProduct: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCollectionProduct: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCollectionProduct: TableInfo = TableInfo("collection_product_table",
                    _columnsCollectionProduct, _foreignKeysCollectionProduct,
                    _indicesCollectionProduct)
                val _existingCollectionProduct: TableInfo = read(db, "collection_product_table")
                if (!_infoCollectionProduct.equals(_existingCollectionProduct)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "collection_product_table(com.soltezo.app.database.model.CollectionProduct).\n Expected:\n" +
                      _infoCollectionProduct + "\n Found:\n" + _existingCollectionProduct)
                }
                // 19 columns. id is the only NOT NULL column and the only key column.
                val _columnsDiscoverFollowing: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(19)
                _columnsDiscoverFollowing.put("blacklisted", TableInfo.Column("blacklisted", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("contactEmail", TableInfo.Column("contactEmail", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("contactLink", TableInfo.Column("contactLink", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("contactPhone", TableInfo.Column("contactPhone", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("createdOn", TableInfo.Column("createdOn", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("description", TableInfo.Column("description", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("isShareable", TableInfo.Column("isShareable", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("productCount", TableInfo.Column("productCount",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("productsDiscoverable",
                    TableInfo.Column("productsDiscoverable", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("province", TableInfo.Column("province", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("routeVerified", TableInfo.Column("routeVerified",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("storeDescription", TableInfo.Column("storeDescription",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("storeDomain", TableInfo.Column("storeDomain", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("storeHero", TableInfo.Column("storeHero", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("storeLogo", TableInfo.Column("storeLogo", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("storeName", TableInfo.Column("storeName", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDiscoverFollowing.put("updatedOn", TableInfo.Column("updatedOn", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDiscoverFollowing: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDiscoverFollowing: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDiscoverFollowing: TableInfo = TableInfo("discover_followed_merchants",
                    _columnsDiscoverFollowing, _foreignKeysDiscoverFollowing,
                    _indicesDiscoverFollowing)
                val _existingDiscoverFollowing: TableInfo = read(db, "discover_followed_merchants")
                if (!_infoDiscoverFollowing.equals(_existingDiscoverFollowing)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "discover_followed_merchants(com.soltezo.app.database.model.FollowMerchant).\n Expected:\n" +
                      _infoDiscoverFollowing + "\n Found:\n" + _existingDiscoverFollowing)
                }
                // 19 columns. The key spans two entries: id at position 1 and orderId at position
                // 2.
                val _columnsShipment: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(19)
                _columnsShipment.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingNumber", TableInfo.Column("trackingNumber", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingUrl", TableInfo.Column("trackingUrl", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("courier", TableInfo.Column("courier", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("baseStatus", TableInfo.Column("baseStatus", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("estimatedDeliveryDate", TableInfo.Column("estimatedDeliveryDate",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The default includes its quotes, "'[]'", because the CREATE statement declares
                // DEFAULT '[]'. The comparison is done on this SQL text.
                _columnsShipment.put("shipmentFeedWithoutGeocodedCheckpoints",
                    TableInfo.Column("shipmentFeedWithoutGeocodedCheckpoints", "TEXT", true, 0, "'[]'",
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("deliveryMethod", TableInfo.Column("deliveryMethod", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("trackingMethod", TableInfo.Column("trackingMethod", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("deliveryDateRange", TableInfo.Column("deliveryDateRange", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Position 2 makes orderId the second key column, giving PRIMARY KEY(id, orderId).
                // Swapping the positions would describe PRIMARY KEY(orderId, id) and fail against
                // the created table.
                _columnsShipment.put("orderId", TableInfo.Column("orderId", "TEXT", true, 2, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("piercerShipmentInfo", TableInfo.Column("piercerShipmentInfo",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("isShipmentSeen", TableInfo.Column("isShipmentSeen", "INTEGER",
                    true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("snoozed", TableInfo.Column("snoozed", "INTEGER", true, 0, "0",
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("deliveryDate", TableInfo.Column("deliveryDate", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("dateSeenInMap", TableInfo.Column("dateSeenInMap", "INTEGER", true,
                    0, "0", TableInfo.CREATED_FROM_ENTITY))
                // Same quoted '[]' default as shipmentFeedWithoutGeocodedCheckpoints. Both feed
                // columns must keep identical defaults in the CREATE statement and here.
                _columnsShipment.put("shipmentFeed", TableInfo.Column("shipmentFeed", "TEXT", true, 0,
                    "'[]'", TableInfo.CREATED_FROM_ENTITY))
                _columnsShipment.put("shouldSkipPiercing", TableInfo.Column("shouldSkipPiercing",
                    "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysShipment: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                // Capacity 1 because shipment_table has exactly one declared index.
                val _indicesShipment: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The arguments are the name, unique set to false, the column list and the sort
                // orders. They must match the CREATE INDEX for shipment_table in createAllTables,
                // so renaming that index or making it unique means changing both places.
                _indicesShipment.add(TableInfo.Index("index_shipment_table_orderId", false,
                    listOf("orderId"), listOf("ASC")))
                val _infoShipment: TableInfo = TableInfo("shipment_table", _columnsShipment,
                    _foreignKeysShipment, _indicesShipment)
                val _existingShipment: TableInfo = read(db, "shipment_table")
                if (!_infoShipment.equals(_existingShipment)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "shipment_table(com.soltezo.app.database.model.Shipment).\n Expected:\n" +
                      _infoShipment + "\n Found:\n" + _existingShipment)
                }
                // Two columns: id as key and shouldNotify as nullable INTEGER.
                val _columnsPopoverRecord: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(2)
                _columnsPopoverRecord.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPopoverRecord.put("shouldNotify", TableInfo.Column("shouldNotify", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPopoverRecord: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPopoverRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoPopoverRecord: TableInfo = TableInfo("popover_record", _columnsPopoverRecord,
                    _foreignKeysPopoverRecord, _indicesPopoverRecord)
                val _existingPopoverRecord: TableInfo = read(db, "popover_record")
                if (!_infoPopoverRecord.equals(_existingPopoverRecord)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "popover_record(com.soltezo.app.database.model.PopoverRecord).\n Expected:\n" +
                      _infoPopoverRecord + "\n Found:\n" + _existingPopoverRecord)
                }
                // Eight columns, and every entry has notNull true. This matches the CREATE
                // statement, where no column is nullable and none has a default.
                val _columnsCarbonOffsetProject: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(8)
                _columnsCarbonOffsetProject.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCarbonOffsetProject.put("cardTitle", TableInfo.Column("cardTitle", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarbonOffsetProject.put("cardSubtitle", TableInfo.Column("cardSubtitle", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarbonOffsetProject.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarbonOffsetProject.put("iconTitle", TableInfo.Column("iconTitle", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarbonOffsetProject.put("iconSubtitle", TableInfo.Column("iconSubtitle", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarbonOffsetProject.put("location", TableInfo.Column("location", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarbonOffsetProject.put("cardDismissed",
                    TableInfo.Column("cardDismissed", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCarbonOffsetProject: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCarbonOffsetProject: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCarbonOffsetProject: TableInfo = TableInfo("carbon_offset_table",
                    _columnsCarbonOffsetProject, _foreignKeysCarbonOffsetProject,
                    _indicesCarbonOffsetProject)
                val _existingCarbonOffsetProject: TableInfo = read(db, "carbon_offset_table")
                if (!_infoCarbonOffsetProject.equals(_existingCarbonOffsetProject)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "carbon_offset_table(com.soltezo.app.database.model.CarbonOffsetProject).\n Expected:\n" +
                      _infoCarbonOffsetProject + "\n Found:\n" + _existingCarbonOffsetProject)
                }
                // Two NOT NULL TEXT columns, id as key and project.
                val _columnsProjectInfo: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(2)
                _columnsProjectInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProjectInfo.put("project", TableInfo.Column("project", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProjectInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesProjectInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoProjectInfo: TableInfo = TableInfo("project_info_table", _columnsProjectInfo,
                    _foreignKeysProjectInfo, _indicesProjectInfo)
                val _existingProjectInfo: TableInfo = read(db, "project_info_table")
                if (!_infoProjectInfo.equals(_existingProjectInfo)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "project_info_table(com.soltezo.app.database.model.ProjectInfoWrapper).\n Expected:\n" +
                      _infoProjectInfo + "\n Found:\n" + _existingProjectInfo)
                }
                // Nine columns. Seven are NOT NULL TEXT, and latitude and longitude are nullable.
                val _columnsUserLocation: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(9)
                _columnsUserLocation.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsUserLocation.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsUserLocation.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsUserLocation.put("country", TableInfo.Column("country", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // The type is REAL, matching the CREATE statement. The comparison works on SQLite
                // type affinity, so changing a column to INTEGER would not match.
                _columnsUserLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserLocation.put("longitude", TableInfo.Column("longitude", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserLocation.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsUserLocation.put("permissionStatus",
                    TableInfo.Column("permissionStatus", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsUserLocation.put("locationStatus", TableInfo.Column("locationStatus", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUserLocation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUserLocation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoUserLocation: TableInfo = TableInfo("user_location_table", _columnsUserLocation,
                    _foreignKeysUserLocation, _indicesUserLocation)
                val _existingUserLocation: TableInfo = read(db, "user_location_table")
                if (!_infoUserLocation.equals(_existingUserLocation)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "user_location_table(com.soltezo.app.database.model.UserLocationModel).\n Expected:\n" +
                      _infoUserLocation + "\n Found:\n" + _existingUserLocation)
                }
                // Three columns. dismissed carries the default "0".
                val _columnsVariableOnboardingCard: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(3)
                _columnsVariableOnboardingCard.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVariableOnboardingCard.put("actionCardType",
                    TableInfo.Column("actionCardType", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVariableOnboardingCard.put("dismissed", TableInfo.Column("dismissed", "INTEGER",
                    true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysVariableOnboardingCard: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesVariableOnboardingCard: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoVariableOnboardingCard: TableInfo = TableInfo("variable_onboarding_card_table",
                    _columnsVariableOnboardingCard, _foreignKeysVariableOnboardingCard,
                    _indicesVariableOnboardingCard)
                val _existingVariableOnboardingCard: TableInfo = read(db,
                    "variable_onboarding_card_table")
                if (!_infoVariableOnboardingCard.equals(_existingVariableOnboardingCard)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "variable_onboarding_card_table(com.soltezo.app.database.model.VariableOnboardingCard).\n Expected:\n" +
                      _infoVariableOnboardingCard + "\n Found:\n" + _existingVariableOnboardingCard)
                }
                // Seven columns, with product_id as the key at position 1. There is no id column
                // in this table.
                val _columnsProducts: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(7)
                _columnsProducts.put("description", TableInfo.Column("description", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProducts.put("images", TableInfo.Column("images", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProducts.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProducts.put("price", TableInfo.Column("price", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsProducts.put("product_id", TableInfo.Column("product_id", "TEXT", true, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProducts.put("compare_at_price", TableInfo.Column("compare_at_price", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsProducts.put("purchase_url", TableInfo.Column("purchase_url", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysProducts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesProducts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoProducts: TableInfo = TableInfo("products", _columnsProducts,
                    _foreignKeysProducts, _indicesProducts)
                val _existingProducts: TableInfo = read(db, "products")
                if (!_infoProducts.equals(_existingProducts)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "products(com.soltezo.app.database.model.Product).\n Expected:\n" +
                      _infoProducts + "\n Found:\n" + _existingProducts)
                }
                // Two NOT NULL key columns, id at position 1 and product_id at position 2,
                // matching PRIMARY KEY(id, product_id).
                val _columnsOrderProductsCrossRef: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(2)
                _columnsOrderProductsCrossRef.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsOrderProductsCrossRef.put("product_id", TableInfo.Column("product_id", "TEXT",
                    true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOrderProductsCrossRef: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesOrderProductsCrossRef: HashSet<TableInfo.Index> =
                    HashSet<TableInfo.Index>(1)
                // Describes the two-column, non-unique index in (id, product_id) order with ASC
                // for each column, and must mirror the CREATE INDEX for OrderProductsCrossRef.
                _indicesOrderProductsCrossRef.add(TableInfo.Index("index_OrderProductsCrossRef_id_product_id",
                    false, listOf("id","product_id"), listOf("ASC","ASC")))
                val _infoOrderProductsCrossRef: TableInfo = TableInfo("OrderProductsCrossRef",
                    _columnsOrderProductsCrossRef, _foreignKeysOrderProductsCrossRef,
                    _indicesOrderProductsCrossRef)
                val _existingOrderProductsCrossRef: TableInfo = read(db, "OrderProductsCrossRef")
                if (!_infoOrderProductsCrossRef.equals(_existingOrderProductsCrossRef)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "OrderProductsCrossRef(com.soltezo.app.database.model.OrderProductsCrossRef).\n Expected:\n" +
                      _infoOrderProductsCrossRef + "\n Found:\n" + _existingOrderProductsCrossRef)
                }
                // Four columns, keyed by orderId alone.
                val _columnsRecommendationData: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(4)
                _columnsRecommendationData.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecommendationData.put("title", TableInfo.Column("title", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // secondary_text is NOT NULL with default "''", the SQL text of an empty string.
                _columnsRecommendationData.put("secondary_text",
                    TableInfo.Column("secondary_text", "TEXT", true, 0, "''",
                    TableInfo.CREATED_FROM_ENTITY))
                // display_type has notNull false but still a default of "''". The expectation
                // needs both flags to match the nullable DEFAULT '' column.
                _columnsRecommendationData.put("display_type", TableInfo.Column("display_type", "TEXT",
                    false, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRecommendationData: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesRecommendationData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRecommendationData: TableInfo = TableInfo("recommendation_data",
                    _columnsRecommendationData, _foreignKeysRecommendationData,
                    _indicesRecommendationData)
                val _existingRecommendationData: TableInfo = read(db, "recommendation_data")
                if (!_infoRecommendationData.equals(_existingRecommendationData)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "recommendation_data(com.soltezo.app.database.model.RecommendationData).\n Expected:\n" +
                      _infoRecommendationData + "\n Found:\n" + _existingRecommendationData)
                }
                // Two NOT NULL TEXT columns, id as key and status.
                val _columnsShipmentToStatus: HashMap<String, TableInfo.Column> = HashMap<String,
                    TableInfo.Column>(2)
                _columnsShipmentToStatus.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShipmentToStatus.put("status", TableInfo.Column("status", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysShipmentToStatus: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesShipmentToStatus: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoShipmentToStatus: TableInfo = TableInfo("shipment_to_status_table",
                    _columnsShipmentToStatus, _foreignKeysShipmentToStatus,
                    _indicesShipmentToStatus)
                val _existingShipmentToStatus: TableInfo = read(db, "shipment_to_status_table")
                if (!_infoShipmentToStatus.equals(_existingShipmentToStatus)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "shipment_to_status_table(com.soltezo.app.database.model.ShipmentToStatus).\n Expected:\n" +
                      _infoShipmentToStatus + "\n Found:\n" + _existingShipmentToStatus)
                }
                // Five columns. Four of them have defaults, "''" for the TEXT ones and "0" for
                // isClaimSubmitted.
                val _columnsPostPurchaseProtectRecord: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(5)
                _columnsPostPurchaseProtectRecord.put("orderId", TableInfo.Column("orderId", "TEXT",
                    true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPostPurchaseProtectRecord.put("coverageAmount", TableInfo.Column("coverageAmount",
                    "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsPostPurchaseProtectRecord.put("sourceId", TableInfo.Column("sourceId", "TEXT",
                    true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsPostPurchaseProtectRecord.put("routeOrderId", TableInfo.Column("routeOrderId",
                    "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsPostPurchaseProtectRecord.put("isClaimSubmitted",
                    TableInfo.Column("isClaimSubmitted", "INTEGER", true, 0, "0",
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPostPurchaseProtectRecord: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesPostPurchaseProtectRecord: HashSet<TableInfo.Index> =
                    HashSet<TableInfo.Index>(0)
                val _infoPostPurchaseProtectRecord: TableInfo = TableInfo("post_purchase_protect_record_table",
                    _columnsPostPurchaseProtectRecord, _foreignKeysPostPurchaseProtectRecord,
                    _indicesPostPurchaseProtectRecord)
                val _existingPostPurchaseProtectRecord: TableInfo = read(db,
                    "post_purchase_protect_record_table")
                if (!_infoPostPurchaseProtectRecord.equals(_existingPostPurchaseProtectRecord)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "post_purchase_protect_record_table(com.soltezo.app.database.model.PostPurchaseProtectRecord).\n Expected:\n" +
                      _infoPostPurchaseProtectRecord + "\n Found:\n" + _existingPostPurchaseProtectRecord)
                }
                // Two NOT NULL columns. timePopupSeen has no default, so a null sits in the
                // default slot.
                val _columnsPurchaseProtectPopupRecord: HashMap<String, TableInfo.Column> =
                    HashMap<String, TableInfo.Column>(2)
                _columnsPurchaseProtectPopupRecord.put("orderId", TableInfo.Column("orderId", "TEXT",
                    true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseProtectPopupRecord.put("timePopupSeen",
                    TableInfo.Column("timePopupSeen", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPurchaseProtectPopupRecord: HashSet<TableInfo.ForeignKey> =
                    HashSet<TableInfo.ForeignKey>(0)
                val _indicesPurchaseProtectPopupRecord: HashSet<TableInfo.Index> =
                    HashSet<TableInfo.Index>(0)
                val _infoPurchaseProtectPopupRecord: TableInfo = TableInfo("purchase_protect_popup_record_table",
                    _columnsPurchaseProtectPopupRecord, _foreignKeysPurchaseProtectPopupRecord,
                    _indicesPurchaseProtectPopupRecord)
                val _existingPurchaseProtectPopupRecord: TableInfo = read(db,
                    "purchase_protect_popup_record_table")
                if (!_infoPurchaseProtectPopupRecord.equals(_existingPurchaseProtectPopupRecord)) {
                  return RoomOpenHelper.ValidationResult(false,
                      "purchase_protect_popup_record_table(com.soltezo.app.database.model.PurchaseProtectPopupRecord).\n Expected:\n" +
                      _infoPurchaseProtectPopupRecord + "\n Found:\n" + _existingPurchaseProtectPopupRecord)
                }
                // Reached only when all twenty tables compared equal. No message is needed for
                // success, hence the null.
                return RoomOpenHelper.ValidationResult(true, null)
              }
            }, "4db66dfba4c99a7dd063a51f2c4dccfb", "80d4f5fef23bc123ebcc1d1b5d762c4e")
        // The configuration carries the builder's context and database name, plus the
        // RoomOpenHelper callback built above, so SQLite open events reach the delegate methods.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The !! throws if the configuration has no open-helper factory. The factory decides which
        // SQLite implementation backs every DAO.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Room calls this while setting up the database. The tracker is the component DAO observers
     * rely on for change notifications, and it can report changes only for the table names passed
     * to it.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because no table here is an FTS table with shadow tables and no
        // views are defined.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Lists the same twenty tables as createAllTables. A table missing from this list could
        // not be observed, so a new table belongs here as well.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "order_table", "merchant_table", "shared_order_table", "product_table", "discover_merchant_table", "collection_table", "collection_product_table", "discover_followed_merchants", "shipment_table", "popover_record", "carbon_offset_table", "project_info_table", "user_location_table", "variable_onboarding_card_table", "products", "OrderProductsCrossRef", "recommendation_data", "shipment_to_status_table", "post_purchase_protect_record_table", "purchase_protect_popup_record_table")
    }

    /**
     * Empties all twenty app tables in one transaction, then shrinks the file. Table definitions
     * and room_master_table stay, so the schema and identity hash are unchanged afterwards.
     */
    public override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes, checkpoint and VACUUM block.
        super.assertNotMainThread()
        // Opens or reuses the writable connection from the helper that createOpenHelper returned.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The transaction is started through the database object rather than _db directly, so
            // Room's own transaction handling applies to these deletes.
            super.beginTransaction()
            // No table declares a foreign key, so the order of these deletes is not constrained.
            // room_master_table is left out on purpose, which keeps the identity row.
            _db.execSQL("DELETE FROM `order_table`")
            _db.execSQL("DELETE FROM `merchant_table`")
            _db.execSQL("DELETE FROM `shared_order_table`")
            _db.execSQL("DELETE FROM `product_table`")
            _db.execSQL("DELETE FROM `discover_merchant_table`")
            _db.execSQL("DELETE FROM `collection_table`")
            _db.execSQL("DELETE FROM `collection_product_table`")
            _db.execSQL("DELETE FROM `discover_followed_merchants`")
            _db.execSQL("DELETE FROM `shipment_table`")
            _db.execSQL("DELETE FROM `popover_record`")
            _db.execSQL("DELETE FROM `carbon_offset_table`")
            _db.execSQL("DELETE FROM `project_info_table`")
            _db.execSQL("DELETE FROM `user_location_table`")
            _db.execSQL("DELETE FROM `variable_onboarding_card_table`")
            _db.execSQL("DELETE FROM `products`")
            _db.execSQL("DELETE FROM `OrderProductsCrossRef`")
            _db.execSQL("DELETE FROM `recommendation_data`")
            _db.execSQL("DELETE FROM `shipment_to_status_table`")
            _db.execSQL("DELETE FROM `post_purchase_protect_record_table`")
            _db.execSQL("DELETE FROM `purchase_protect_popup_record_table`")
            // If any DELETE throws, this call is skipped and endTransaction rolls back every
            // delete, so the tables are either all cleared or all unchanged.
            super.setTransactionSuccessful()
        } finally {
            // Commits or rolls back depending on whether the transaction was marked successful. If
            // clearAllTables was called inside an outer transaction, this ends only the nested
            // level.
            super.endTransaction()
            // A FULL checkpoint copies the write-ahead log into the main database file. The
            // returned cursor is closed at once because only the side effect matters. This runs
            // even after a failed delete, since it sits in finally.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. When an outer transaction is still open,
            // this skips the VACUUM rather than failing.
            if (!_db.inTransaction()) {
              // Rebuilds the database file so pages freed by the deletes are given back and the
              // file shrinks.
              _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Returns the auto-migrations Room may chain to reach version 105. The autoMigrationSpecs map
     * is not read, which fits getRequiredAutoMigrationSpecs returning an empty set. The chain runs
     * from 71 up but has no entries for 73 to 74, 78 to 79 and 82 to 83. A file starting below 71,
     * or needing one of those steps, must rely on migrations given to the builder or on Room's
     * missing-migration handling.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
        AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        // Some migration classes take the from and to versions as constructor arguments, while
        // others, such as the 74 to 75 step, take none.
        _autoMigrations.add(AppDatabase_AutoMigration_71_72_Impl(71, 72))
        _autoMigrations.add(AppDatabase_AutoMigration_72_73_Impl(72, 73))
        // The step 73 to 74 is not in this list, so an upgrade from 73 needs it from somewhere
        // other than these auto-migrations.
        _autoMigrations.add(AppDatabase_AutoMigration_74_75_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_75_76_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_76_77_Impl(76, 77))
        _autoMigrations.add(AppDatabase_AutoMigration_77_78_Impl(77, 78))
        // There is no 78 to 79 step before this entry, so upgrades starting at 78 cannot use this
        // chain alone.
        _autoMigrations.add(AppDatabase_AutoMigration_79_80_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_80_81_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_81_82_Impl())
        // This entry follows 81 to 82 without an 82 to 83 step in between.
        _autoMigrations.add(AppDatabase_AutoMigration_83_84_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_84_85_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_85_86_Impl(85, 86))
        _autoMigrations.add(AppDatabase_AutoMigration_86_87_Impl(86, 87))
        _autoMigrations.add(AppDatabase_AutoMigration_87_88_Impl(87, 88))
        _autoMigrations.add(AppDatabase_AutoMigration_88_89_Impl(88, 89))
        _autoMigrations.add(AppDatabase_AutoMigration_89_90_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_90_91_Impl(90, 91))
        _autoMigrations.add(AppDatabase_AutoMigration_91_92_Impl(91, 92))
        _autoMigrations.add(AppDatabase_AutoMigration_92_93_Impl(92, 93))
        _autoMigrations.add(AppDatabase_AutoMigration_93_94_Impl(93, 94))
        _autoMigrations.add(AppDatabase_AutoMigration_94_95_Impl(94, 95))
        _autoMigrations.add(AppDatabase_AutoMigration_95_96_Impl(95, 96))
        _autoMigrations.add(AppDatabase_AutoMigration_96_97_Impl(96, 97))
        _autoMigrations.add(AppDatabase_AutoMigration_97_98_Impl(97, 98))
        _autoMigrations.add(AppDatabase_AutoMigration_98_99_Impl(98, 99))
        _autoMigrations.add(AppDatabase_AutoMigration_99_100_Impl(99, 100))
        _autoMigrations.add(AppDatabase_AutoMigration_100_101_Impl(100, 101))
        _autoMigrations.add(AppDatabase_AutoMigration_101_102_Impl(101, 102))
        _autoMigrations.add(AppDatabase_AutoMigration_102_103_Impl(102, 103))
        _autoMigrations.add(AppDatabase_AutoMigration_103_104_Impl(103, 104))
        // The last target, 105, equals the version given to the delegate. Raising the schema
        // version needs a new step whose target matches it.
        _autoMigrations.add(AppDatabase_AutoMigration_104_105_Impl(104, 105))
        return _autoMigrations
    }

    /**
     * Tells Room which type converter classes each DAO needs supplied at build time. Each of the
     * eighteen DAOs maps to an empty list, so no converter instance has to be passed to the
     * builder for any of them.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
            List<Class<*>>>()
        // Collections.emptyList() returns a shared immutable list, so the entries cannot be added
        // to later.
        _typeConvertersMap.put(OrderDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DiscoverProductDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DiscoverMerchantDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(MerchantDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CarbonOffsetProjectDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ProjectInfoDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SharedOrderDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CollectionDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CollectionProductDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ShipmentDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ShipmentToStatusDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(DiscoverFollowingDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PopoverRecordDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ProductDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(UserLocationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(VariableOnboardingCardDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PostPurchaseProtectDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PurchaseProtectPopupDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * An empty set, so no AutoMigrationSpec class has to be registered with the builder. This
     * agrees with getAutoMigrations constructing every step without reading its spec map.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
            HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Reading value builds the DAO on first use and then returns the cached instance. The
     * remaining accessors follow the same pattern.
     */
    public override fun orderDao(): OrderDao = _orderDao.value

    public override fun discoverProductDao(): DiscoverProductDao = _discoverProductDao.value

    public override fun discoverMerchantDao(): DiscoverMerchantDao = _discoverMerchantDao.value

    public override fun merchantDao(): MerchantDao = _merchantDao.value

    public override fun carbonOffsetProjectDao(): CarbonOffsetProjectDao =
        _carbonOffsetProjectDao.value

    public override fun projectInfoDao(): ProjectInfoDao = _projectInfoDao.value

    public override fun sharedOrderDao(): SharedOrderDao = _sharedOrderDao.value

    public override fun collectionDao(): CollectionDao = _collectionDao.value

    public override fun collectionProductDao(): CollectionProductDao = _collectionProductDao.value

    public override fun shipmentDao(): ShipmentDao = _shipmentDao.value

    public override fun shipmentToStatusDao(): ShipmentToStatusDao = _shipmentToStatusDao.value

    public override fun discoverFollowingDao(): DiscoverFollowingDao = _discoverFollowingDao.value

    /**
     * The only accessor whose name does not follow its field: discoverPopoverRecordDao returns
     * _popoverRecordDao.
     */
    public override fun discoverPopoverRecordDao(): PopoverRecordDao = _popoverRecordDao.value

    public override fun productDao(): ProductDao = _productDao.value

    public override fun userLocationDao(): UserLocationDao = _userLocationDao.value

    public override fun variableOnboardingCardDao(): VariableOnboardingCardDao =
        _variableOnboardingCardDao.value

    public override fun postPurchaseProtectDao(): PostPurchaseProtectDao = _postPurchaseProtectDao.value

    /**
     * The last accessor. Like the others, it returns the same PurchaseProtectPopupDao_Impl
     * instance for the lifetime of this database object.
     */
    public override fun purchaseProtectPopupDao(): PurchaseProtectPopupDao =
        _purchaseProtectPopupDao.value
}
