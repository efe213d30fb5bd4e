/*
 * Moves the database schema from version 71 to 72 by creating order_rated_table, which holds one
 * row per orderId.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_71_72_Impl extends Migration {
    public AppDatabase_AutoMigration_71_72_Impl(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps the statement from failing when the table already exists; the
        // orderId primary key rejects duplicates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_rated_table` (`orderId` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
    }
}
