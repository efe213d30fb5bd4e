/*
 * Moves the database schema from version 77 to 78 by adding the is_snoozed and is_rated flags to
 * order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_77_78_Impl extends Migration {
    public AppDatabase_AutoMigration_77_78_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // One statement per column because SQLite adds columns one at a time; both default to 0
        // for existing orders.
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `is_snoozed` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `is_rated` INTEGER NOT NULL DEFAULT 0");
    }
}
