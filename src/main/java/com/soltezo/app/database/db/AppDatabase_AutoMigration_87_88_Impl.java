/*
 * Moves the database schema from version 87 to 88 by adding last_pierced_at to order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_87_88_Impl extends Migration {
    public AppDatabase_AutoMigration_87_88_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // NOT NULL with DEFAULT 0 lets the column be added to existing rows, which all read 0.
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `last_pierced_at` INTEGER NOT NULL DEFAULT 0");
    }
}
