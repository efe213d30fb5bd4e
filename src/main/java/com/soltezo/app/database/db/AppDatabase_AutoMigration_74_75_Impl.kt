/*
 * Drops merchant_voted_table on the 74 to 75 upgrade, then runs the spec's hook. MIGRATION_73_74
 * has already copied the votes into merchant_table.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_74_75_Impl : Migration {
    @JvmField
    val callback: AppDatabase.DeleteMerchantVotedTableAutoMigration

    constructor() : super(74, 75) {
        this.callback = AppDatabase.DeleteMerchantVotedTableAutoMigration()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE `merchant_voted_table`")
        callback.onPostMigrate(db)
    }
}
