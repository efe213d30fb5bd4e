/*
 * Moves the database schema from version 88 to 89 by adding the show_on_order_history flag to
 * order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_88_89_Impl extends Migration {
    public AppDatabase_AutoMigration_88_89_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // The default is 1, not 0 like the other flags, so every existing order reads 1.
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `show_on_order_history` INTEGER NOT NULL DEFAULT 1");
    }
}
