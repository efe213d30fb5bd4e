/*
 * Creates a table that records, for each order id, when the purchase-protection popup was seen.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_97_98_Impl extends Migration {
  public AppDatabase_AutoMigration_97_98_Impl(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // timePopupSeen is NOT NULL with no default, so every insert must supply it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_protect_popup_record_table` (`orderId` TEXT NOT NULL, `timePopupSeen` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
  }
}
