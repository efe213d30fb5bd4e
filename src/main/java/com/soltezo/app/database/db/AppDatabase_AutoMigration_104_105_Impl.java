/*
 * Moves the database schema from version 104 to 105 by adding eligibleForAppProtect to
 * order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_104_105_Impl extends Migration {
    public AppDatabase_AutoMigration_104_105_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // Unlike the NOT NULL flag columns, this integer is nullable, so existing orders read NULL
        // rather than 0.
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `eligibleForAppProtect` INTEGER DEFAULT NULL");
    }
}
