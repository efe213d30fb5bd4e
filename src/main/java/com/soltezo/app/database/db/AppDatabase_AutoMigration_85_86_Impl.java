/*
 * Moves the database schema from version 85 to 86 by rebuilding shipment_table and
 * OrderProductsCrossRef. SQLite's ALTER TABLE cannot change keys or constraints, so each table is
 * rebuilt with the same steps: create a new table, copy the rows, drop the old table, rename the
 * new one, and recreate its index. The order of these steps matters.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_85_86_Impl extends Migration {
    public AppDatabase_AutoMigration_85_86_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // The new table's primary key is the pair (id, orderId), so the copy fails if two old rows
        // share the same pair or if any NOT NULL column holds a null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_shipment_table` (`id` TEXT NOT NULL, `trackingNumber` TEXT, `trackingUrl` TEXT, `courier` TEXT, `status` TEXT NOT NULL, `baseStatus` TEXT, `estimatedDeliveryDate` INTEGER, `shipmentFeed` TEXT NOT NULL, `deliveryMethod` TEXT, `trackingMethod` TEXT, `deliveryDateRange` TEXT, `orderId` TEXT NOT NULL, `isShipmentSeen` INTEGER NOT NULL DEFAULT 0, `snoozed` INTEGER NOT NULL DEFAULT 0, `deliveryDate` INTEGER, `dateSeenInMap` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `orderId`))");
        // Both column lists are in the same order, so each value lands in the column of the same
        // name.
        db.execSQL("INSERT INTO `_new_shipment_table` (`id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`shipmentFeed`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`,`isShipmentSeen`,`snoozed`,`deliveryDate`,`dateSeenInMap`) SELECT `id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`shipmentFeed`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`,`isShipmentSeen`,`snoozed`,`deliveryDate`,`dateSeenInMap` FROM `shipment_table`");
        // The old table is dropped only after its rows are copied, so no data is lost between the
        // steps.
        db.execSQL("DROP TABLE `shipment_table`");
        // Renaming restores the table name that queries expect.
        db.execSQL("ALTER TABLE `_new_shipment_table` RENAME TO `shipment_table`");
        // Indexes are dropped with the old table, so the orderId index is recreated on the renamed
        // one.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_shipment_table_orderId` ON `shipment_table` (`orderId`)");
        // Same rebuild for the cross-reference table, keyed on the pair (id, product_id).
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_OrderProductsCrossRef` (`id` TEXT NOT NULL, `product_id` TEXT NOT NULL, PRIMARY KEY(`id`, `product_id`))");
        db.execSQL("INSERT INTO `_new_OrderProductsCrossRef` (`id`,`product_id`) SELECT `id`,`product_id` FROM `OrderProductsCrossRef`");
        db.execSQL("DROP TABLE `OrderProductsCrossRef`");
        db.execSQL("ALTER TABLE `_new_OrderProductsCrossRef` RENAME TO `OrderProductsCrossRef`");
        // Recreates the composite index lost when the old table was dropped.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderProductsCrossRef_id_product_id` ON `OrderProductsCrossRef` (`id`, `product_id`)");
    }
}
