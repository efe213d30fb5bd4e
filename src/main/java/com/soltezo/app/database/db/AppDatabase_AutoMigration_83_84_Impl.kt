/*
 * Drops shipment_seen_table on the 83 to 84 upgrade, then calls the spec's hook. MIGRATION_82_83
 * has already moved its seen flags and dates onto shipment_table.
 */
package com.soltezo.app.database.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabase_AutoMigration_83_84_Impl : Migration {
    @JvmField
    val callback: AppDatabase.DeleteShipmentSeenTableAutoMigration

    constructor() : super(83, 84) {
        this.callback = AppDatabase.DeleteShipmentSeenTableAutoMigration()
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE `shipment_seen_table`")
        callback.onPostMigrate(db)
    }
}
