/*
 * Moves the database schema from version 102 to 103 by adding the eligible_for_cleanup_toast flag
 * to order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_102_103_Impl extends Migration {
    public AppDatabase_AutoMigration_102_103_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // Adding a NOT NULL column needs DEFAULT 0 for the statement to succeed; existing orders
        // read 0.
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `eligible_for_cleanup_toast` INTEGER NOT NULL DEFAULT 0");
    }
}
