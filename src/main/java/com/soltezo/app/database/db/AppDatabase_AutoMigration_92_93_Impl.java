/*
 * Moves the database schema from version 92 to 93 by creating shipment_to_status_table, which maps
 * each id to one status.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_92_93_Impl extends Migration {
    public AppDatabase_AutoMigration_92_93_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // The id primary key allows one status row per id, and both columns are required; IF NOT
        // EXISTS skips creation when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shipment_to_status_table` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
