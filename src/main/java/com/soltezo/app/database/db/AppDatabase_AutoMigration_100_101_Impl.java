/*
 * Moves the database schema from version 100 to 101 by adding the shouldSkipPiercing column to
 * shipment_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_100_101_Impl extends Migration {
    public AppDatabase_AutoMigration_100_101_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // SQLite requires a default when adding a NOT NULL column to a table that has rows, so
        // existing shipments read 0.
        db.execSQL("ALTER TABLE `shipment_table` ADD COLUMN `shouldSkipPiercing` INTEGER NOT NULL DEFAULT 0");
    }
}
