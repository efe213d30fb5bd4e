/*
 * Changes coverageAmount from a nullable INTEGER to a non-null TEXT column by rebuilding the
 * purchase-protection record table, because SQLite's ALTER TABLE cannot change a column's type.
 */
package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_96_97_Impl extends Migration {
  public AppDatabase_AutoMigration_96_97_Impl(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The rebuilt table uses a temporary name, so the old table can still be read while rows are
    // copied.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_post_purchase_protect_record_table` (`orderId` TEXT NOT NULL, `coverageAmount` TEXT NOT NULL DEFAULT '', `sourceId` TEXT NOT NULL DEFAULT '', `routeOrderId` TEXT NOT NULL DEFAULT '', `isClaimSubmitted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`orderId`))");
    // The TEXT column affinity turns copied integers into text; for example, a stored 500 becomes
    // '500'.
    db.execSQL("INSERT INTO `_new_post_purchase_protect_record_table` (`orderId`,`coverageAmount`,`sourceId`,`routeOrderId`,`isClaimSubmitted`) SELECT `orderId`,`coverageAmount`,`sourceId`,`routeOrderId`,`isClaimSubmitted` FROM `post_purchase_protect_record_table`");
    // The drop must come before the rename so the original table name is free.
    db.execSQL("DROP TABLE `post_purchase_protect_record_table`");
    db.execSQL("ALTER TABLE `_new_post_purchase_protect_record_table` RENAME TO `post_purchase_protect_record_table`");
  }
}
