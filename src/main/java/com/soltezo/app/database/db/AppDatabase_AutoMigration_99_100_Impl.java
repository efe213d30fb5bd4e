/*
 * Adds a nullable piercerShipmentInfo text column to the shipment table, and existing rows hold
 * NULL. No constraint applies, so the column is added in place.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_99_100_Impl extends Migration {
  public AppDatabase_AutoMigration_99_100_Impl(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `shipment_table` ADD COLUMN `piercerShipmentInfo` TEXT DEFAULT NULL");
  }
}
