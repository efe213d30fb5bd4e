/*
 * Adds the has_signed_out_piercer flag column to the order table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_98_99_Impl extends Migration {
  public AppDatabase_AutoMigration_98_99_Impl(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Because the column is NOT NULL, existing orders take the default of 0.
    db.execSQL("ALTER TABLE `order_table` ADD COLUMN `has_signed_out_piercer` INTEGER NOT NULL DEFAULT 0");
  }
}
