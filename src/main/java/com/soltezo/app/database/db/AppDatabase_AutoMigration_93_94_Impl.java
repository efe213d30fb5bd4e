/*
 * Upgrades the schema by creating the purchase-protection record table, keyed by order id, with a
 * nullable integer coverage amount.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_93_94_Impl extends Migration {
  public AppDatabase_AutoMigration_93_94_Impl(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Because of IF NOT EXISTS, running this against a database that already has the table does
    // not throw.
    db.execSQL("CREATE TABLE IF NOT EXISTS `post_purchase_protect_record_table` (`orderId` TEXT NOT NULL, `coverageAmount` INTEGER, PRIMARY KEY(`orderId`))");
  }
}
