/*
 * Moves the database schema from version 86 to 87 by rebuilding shipment_table. The rebuild adds
 * shipmentFeedWithoutGeocodedCheckpoints and gives both feed columns a default of '[]'. It uses
 * the same steps as the previous rebuild: create, copy, drop, rename, then reindex.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_86_87_Impl extends Migration {
    public AppDatabase_AutoMigration_86_87_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_shipment_table` (`id` TEXT NOT NULL, `trackingNumber` TEXT, `trackingUrl` TEXT, `courier` TEXT, `status` TEXT NOT NULL, `baseStatus` TEXT, `estimatedDeliveryDate` INTEGER, `shipmentFeedWithoutGeocodedCheckpoints` TEXT NOT NULL DEFAULT '[]', `deliveryMethod` TEXT, `trackingMethod` TEXT, `deliveryDateRange` TEXT, `orderId` TEXT NOT NULL, `isShipmentSeen` INTEGER NOT NULL DEFAULT 0, `snoozed` INTEGER NOT NULL DEFAULT 0, `deliveryDate` INTEGER, `dateSeenInMap` INTEGER NOT NULL DEFAULT 0, `shipmentFeed` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`id`, `orderId`))");
        // shipmentFeedWithoutGeocodedCheckpoints is left out of the copy, so every existing row
        // gets its default '[]'; shipmentFeed is copied unchanged.
        db.execSQL("INSERT INTO `_new_shipment_table` (`id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`,`isShipmentSeen`,`snoozed`,`deliveryDate`,`dateSeenInMap`,`shipmentFeed`) SELECT `id`,`trackingNumber`,`trackingUrl`,`courier`,`status`,`baseStatus`,`estimatedDeliveryDate`,`deliveryMethod`,`trackingMethod`,`deliveryDateRange`,`orderId`,`isShipmentSeen`,`snoozed`,`deliveryDate`,`dateSeenInMap`,`shipmentFeed` FROM `shipment_table`");
        // Dropping happens only after the copy, so the rows already live in the new table.
        db.execSQL("DROP TABLE `shipment_table`");
        db.execSQL("ALTER TABLE `_new_shipment_table` RENAME TO `shipment_table`");
        // The index on orderId disappears with the dropped table and must be recreated here.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_shipment_table_orderId` ON `shipment_table` (`orderId`)");
    }
}
