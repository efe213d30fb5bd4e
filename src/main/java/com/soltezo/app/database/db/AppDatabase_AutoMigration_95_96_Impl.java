package com.soltezo.app.database.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_AutoMigration_95_96_Impl extends Migration {
  public AppDatabase_AutoMigration_95_96_Impl(final int startVersion, final int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The NOT NULL default of 0 leaves the claim flag cleared on every existing row.
    db.execSQL("ALTER TABLE `post_purchase_protect_record_table` ADD COLUMN `isClaimSubmitted` INTEGER NOT NULL DEFAULT 0");
  }
}
