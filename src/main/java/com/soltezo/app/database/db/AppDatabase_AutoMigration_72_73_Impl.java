/*
 * Moves the database schema from version 72 to 73 by adding three nullable text columns for
 * recommendations to map_order_table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_72_73_Impl extends Migration {
    public AppDatabase_AutoMigration_72_73_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // SQLite's ALTER TABLE adds only one column per statement, hence three statements.
        // Existing rows get NULL in each new column.
        db.execSQL("ALTER TABLE `map_order_table` ADD COLUMN `recommendation_title` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `map_order_table` ADD COLUMN `recommendation_secondary_text` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `map_order_table` ADD COLUMN `recommendation_display_type` TEXT DEFAULT NULL");
    }
}
