/*
 * Upgrades from version 81 to 82. It creates shipment_table, with one row per shipment keyed by id
 * and linked to its order through orderId. It also rebuilds order_table without its shipments
 * column by copying the other 25 columns into _new_order_table, dropping the old table and
 * renaming the copy. The spec's hook runs after both.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_81_82_Impl : Migration {
    @JvmField
    val callback: AppDatabase.DeleteShipmentsColumnFromOrdersTable

    constructor() : super(81, 82) {
        this.callback = AppDatabase.DeleteShipmentsColumnFromOrdersTable()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table as it is. MIGRATION_82_83 later fills
        // isShipmentSeen, deliveryDate and dateSeenInMap only for rows already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shipment_table` (`id` TEXT NOT NULL, `trackingNumber` TEXT, `trackingUrl` TEXT, `courier` TEXT, `status` INTEGER NOT NULL, `baseStatus` INTEGER, `estimatedDeliveryDate` INTEGER, `shipmentFeed` TEXT NOT NULL, `deliveryMethod` TEXT, `trackingMethod` TEXT, `deliveryDateRange` TEXT, `orderId` TEXT NOT NULL, `isShipmentSeen` INTEGER NOT NULL DEFAULT 0, `snoozed` INTEGER NOT NULL DEFAULT 0, `deliveryDate` INTEGER, `dateSeenInMap` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_order_table` (`id` TEXT NOT NULL, `currency` TEXT, `routeOrderNumber` TEXT, `orderNumber` TEXT, `orderDate` INTEGER NOT NULL, `totalPrice` INTEGER, `merchantId` TEXT NOT NULL, `isRouteInsured` INTEGER, `emailAccountId` TEXT, `items` TEXT NOT NULL, `hasUnshipped` INTEGER NOT NULL DEFAULT 0, `hasInTransit` INTEGER NOT NULL DEFAULT 0, `hasDelivered` INTEGER NOT NULL DEFAULT 0, `shipping_details` TEXT, `isShared` INTEGER, `sharedBy` TEXT, `permissions` TEXT NOT NULL, `source` TEXT, `status` TEXT, `projectType` TEXT, `show_recommendations` INTEGER, `delivery_date_range` TEXT, `is_map_order` INTEGER NOT NULL DEFAULT 0, `is_snoozed` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // shipments appears in neither column list, so its contents are discarded rather than
        // moved. For example, an order whose shipments text listed two shipments gets no
        // shipment_table rows from this step.
        db.execSQL("INSERT INTO `_new_order_table` (`id`,`currency`,`routeOrderNumber`,`orderNumber`,`orderDate`,`totalPrice`,`merchantId`,`isRouteInsured`,`emailAccountId`,`items`,`hasUnshipped`,`hasInTransit`,`hasDelivered`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`delivery_date_range`,`is_map_order`,`is_snoozed`,`is_rated`) SELECT `id`,`currency`,`routeOrderNumber`,`orderNumber`,`orderDate`,`totalPrice`,`merchantId`,`isRouteInsured`,`emailAccountId`,`items`,`hasUnshipped`,`hasInTransit`,`hasDelivered`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`delivery_date_range`,`is_map_order`,`is_snoozed`,`is_rated` FROM `order_table`")
        db.execSQL("DROP TABLE `order_table`")
        db.execSQL("ALTER TABLE `_new_order_table` RENAME TO `order_table`")
        callback.onPostMigrate(db)
    }
}
