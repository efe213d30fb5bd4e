/*
 * Drops map_order_table on the 75 to 76 upgrade, then calls the spec's post-migrate hook. No data
 * from that table carries into version 76.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_75_76_Impl : Migration {
    @JvmField
    val callback: AppDatabase.DeleteMapOrderTableAutoMigration

    constructor() : super(75, 76) {
        this.callback = AppDatabase.DeleteMapOrderTableAutoMigration()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE `map_order_table`")
        callback.onPostMigrate(db)
    }
}
