/*
 * Moves the database schema from version 76 to 77 by adding the is_map_order flag to order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_76_77_Impl extends Migration {
    public AppDatabase_AutoMigration_76_77_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // The NOT NULL column needs DEFAULT 0 to be added to a table with rows; existing orders
        // read 0.
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `is_map_order` INTEGER NOT NULL DEFAULT 0");
    }
}
