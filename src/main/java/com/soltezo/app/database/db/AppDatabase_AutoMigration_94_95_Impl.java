/*
 * Adds the sourceId and routeOrderId text columns to the purchase-protection record table.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_94_95_Impl extends Migration {
  public AppDatabase_AutoMigration_94_95_Impl(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite needs a non-null default to add a NOT NULL column with ALTER TABLE, so every existing
    // row receives an empty string.
    db.execSQL("ALTER TABLE `post_purchase_protect_record_table` ADD COLUMN `sourceId` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `post_purchase_protect_record_table` ADD COLUMN `routeOrderId` TEXT NOT NULL DEFAULT ''");
  }
}
