/*
 * Moves the database schema from version 91 to 92 by adding the nullable claims text column to
 * order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_91_92_Impl extends Migration {
    public AppDatabase_AutoMigration_91_92_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // Existing orders get NULL in claims until a value is written.
        db.execSQL("ALTER TABLE `order_table` ADD COLUMN `claims` TEXT DEFAULT NULL");
    }
}
