/*
 * Upgrades from version 80 to 81. It adds an order-to-product link table and a per-order
 * recommendation table, then rebuilds products and order_table with new column sets. Each rebuild
 * creates a _new_ table, copies the kept columns, drops the old table and renames the copy,
 * because SQLite's ALTER TABLE cannot change column constraints or defaults. The spec's hook runs
 * last.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_80_81_Impl : Migration {
    @JvmField
    val callback: AppDatabase.CleanUpProductRecommendationAutoMigration

    constructor() : super(80, 81) {
        this.callback = AppDatabase.CleanUpProductRecommendationAutoMigration()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        // The composite key lets one order link to many products and one product to many orders,
        // but it stores each pair only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderProductsCrossRef` (`id` TEXT NOT NULL, `product_id` TEXT NOT NULL, PRIMARY KEY(`id`, `product_id`))")
        // Keyed by orderId, so each order has at most one row. A row inserted without
        // secondary_text or display_type gets an empty string in that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recommendation_data` (`orderId` TEXT NOT NULL, `title` TEXT NOT NULL, `secondary_text` TEXT NOT NULL DEFAULT '', `display_type` TEXT DEFAULT '', PRIMARY KEY(`orderId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_products` (`description` TEXT, `images` TEXT, `name` TEXT, `price` TEXT, `product_id` TEXT NOT NULL, `compare_at_price` TEXT, `purchase_url` TEXT, PRIMARY KEY(`product_id`))")
        // Only these seven columns are copied, so any other old column is discarded. A duplicate
        // or null product_id in the old rows breaks the primary key, and the exception leaves
        // migrate uncaught.
        db.execSQL("INSERT INTO `_new_products` (`description`,`images`,`name`,`price`,`product_id`,`compare_at_price`,`purchase_url`) SELECT `description`,`images`,`name`,`price`,`product_id`,`compare_at_price`,`purchase_url` FROM `products`")
        // The drop must come before the rename so that the name products is free again.
        db.execSQL("DROP TABLE `products`")
        db.execSQL("ALTER TABLE `_new_products` RENAME TO `products`")
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_order_table` (`id` TEXT NOT NULL, `currency` TEXT, `routeOrderNumber` TEXT, `orderNumber` TEXT, `orderDate` INTEGER NOT NULL, `totalPrice` INTEGER, `merchantId` TEXT NOT NULL, `isRouteInsured` INTEGER, `emailAccountId` TEXT, `shipments` TEXT NOT NULL, `items` TEXT NOT NULL, `hasUnshipped` INTEGER NOT NULL DEFAULT 0, `hasInTransit` INTEGER NOT NULL DEFAULT 0, `hasDelivered` INTEGER NOT NULL DEFAULT 0, `shipping_details` TEXT, `isShared` INTEGER, `sharedBy` TEXT, `permissions` TEXT NOT NULL, `source` TEXT, `status` TEXT, `projectType` TEXT, `show_recommendations` INTEGER, `delivery_date_range` TEXT, `is_map_order` INTEGER NOT NULL DEFAULT 0, `is_snoozed` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // The SELECT supplies every column explicitly, so the DEFAULT 0 clauses do not apply. A
        // null in any NOT NULL column of an old row makes this insert fail.
        db.execSQL("INSERT INTO `_new_order_table` (`id`,`currency`,`routeOrderNumber`,`orderNumber`,`orderDate`,`totalPrice`,`merchantId`,`isRouteInsured`,`emailAccountId`,`shipments`,`items`,`hasUnshipped`,`hasInTransit`,`hasDelivered`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`delivery_date_range`,`is_map_order`,`is_snoozed`,`is_rated`) SELECT `id`,`currency`,`routeOrderNumber`,`orderNumber`,`orderDate`,`totalPrice`,`merchantId`,`isRouteInsured`,`emailAccountId`,`shipments`,`items`,`hasUnshipped`,`hasInTransit`,`hasDelivered`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`delivery_date_range`,`is_map_order`,`is_snoozed`,`is_rated` FROM `order_table`")
        db.execSQL("DROP TABLE `order_table`")
        db.execSQL("ALTER TABLE `_new_order_table` RENAME TO `order_table`")
        callback.onPostMigrate(db)
    }
}
