/*
 * Drops order_rated_table on the 79 to 80 upgrade, then calls the spec's hook. MIGRATION_78_79 has
 * already copied the ratings into is_rated in order_table.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_79_80_Impl : Migration {
    @JvmField
    val callback: AppDatabase.DeleteOrderRatedTableAutoMigration

    constructor() : super(79, 80) {
        this.callback = AppDatabase.DeleteOrderRatedTableAutoMigration()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE `order_rated_table`")
        callback.onPostMigrate(db)
    }
}
