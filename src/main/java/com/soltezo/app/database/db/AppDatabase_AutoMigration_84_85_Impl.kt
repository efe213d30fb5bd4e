/*
 * Upgrades from version 84 to 85 by rebuilding two tables in turn. shipment_table gets text status
 * and baseStatus columns, and order_table loses hasUnshipped, hasInTransit and hasDelivered. Each
 * rebuild runs create, copy, drop and rename on a _new_ table, and neither depends on the other.
 * The spec's hook runs after both.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_84_85_Impl : Migration {
    @JvmField
    val callback: AppDatabase.DeleteUnusedFilterColumnsAutoMigration

    constructor() : super(84, 85) {
        this.callback = AppDatabase.DeleteUnusedFilterColumnsAutoMigration()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        // status changes from INTEGER NOT NULL to TEXT NOT NULL, and baseStatus changes from
        // INTEGER to TEXT. SQLite stores a number inserted into a TEXT column as text, so a status
        // of 3 comes across as '3', and a null baseStatus stays null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_shipment_table` (`id` TEXT NOT NULL, `trackingNumber` TEXT, `trackingUrl` TEXT, `courier` TEXT, `status` TEXT NOT NULL, `baseStatus` TEXT, `estimatedDeliveryDate` INTEGER, `shipmentFeed` TEXT NOT NULL, `deliveryMethod` TEXT, `trackingMethod` TEXT, `deliveryDateRange` TEXT, `orderId` TEXT NOT NULL, `isShipmentSeen` INTEGER NOT NULL DEFAULT 0, `snoozed` INTEGER NOT NULL DEFAULT 0, `deliveryDate` INTEGER, `dateSeenInMap` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        db.execSQL("INSERT INTO `_new_shipment_table` (`id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`shipmentFeed`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`,`isShipmentSeen`,`snoozed`,`deliveryDate`,`dateSeenInMap`) SELECT `id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`shipmentFeed`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`,`isShipmentSeen`,`snoozed`,`deliveryDate`,`dateSeenInMap` FROM `shipment_table`")
        // The drop must come before the rename so the name shipment_table is free for the new
        // table.
        db.execSQL("DROP TABLE `shipment_table`")
        db.execSQL("ALTER TABLE `_new_shipment_table` RENAME TO `shipment_table`")
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_order_table` (`id` TEXT NOT NULL, `currency` TEXT, `routeOrderNumber` TEXT, `orderNumber` TEXT, `orderDate` INTEGER NOT NULL, `totalPrice` INTEGER, `merchantId` TEXT NOT NULL, `isRouteInsured` INTEGER, `emailAccountId` TEXT, `items` TEXT NOT NULL, `shipping_details` TEXT, `isShared` INTEGER, `sharedBy` TEXT, `permissions` TEXT NOT NULL, `source` TEXT, `status` TEXT, `projectType` TEXT, `show_recommendations` INTEGER, `delivery_date_range` TEXT, `is_map_order` INTEGER NOT NULL DEFAULT 0, `is_snoozed` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // hasUnshipped, hasInTransit and hasDelivered are in neither list, so their stored values
        // are lost, and nothing here recomputes them.
        db.execSQL("INSERT INTO `_new_order_table` (`id`,`currency`,`routeOrderNumber`,`orderNumber`,`orderDate`,`totalPrice`,`merchantId`,`isRouteInsured`,`emailAccountId`,`items`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`delivery_date_range`,`is_map_order`,`is_snoozed`,`is_rated`) SELECT `id`,`currency`,`routeOrderNumber`,`orderNumber`,`orderDate`,`totalPrice`,`merchantId`,`isRouteInsured`,`emailAccountId`,`items`,`shipping_details`,`isShared`,`sharedBy`,`permissions`,`source`,`status`,`projectType`,`show_recommendations`,`delivery_date_range`,`is_map_order`,`is_snoozed`,`is_rated` FROM `order_table`")
        db.execSQL("DROP TABLE `order_table`")
        db.execSQL("ALTER TABLE `_new_order_table` RENAME TO `order_table`")
        callback.onPostMigrate(db)
    }
}
