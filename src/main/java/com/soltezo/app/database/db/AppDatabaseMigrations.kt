/*
 * Supplies hand-written Migration objects for the version steps that AppDatabase's auto-migration
 * list skips. Three of them copy flags from a side table into a main table. A later auto migration
 * drops that side table, so each copy must run while its source still exists. All three catch
 * SQLException, so a missing or unreadable source does not stop the upgrade.
 */
package com.soltezo.app.database.db

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Clears all stored user locations
val MIGRATION_70_71: Migration = object : Migration(70, 71) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM user_location_table")
    }
}

/**
 * Sets the flag one merchant id at a time. The 74 to 75 step drops merchant_voted_table, so this
 * is the last point at which it can be read.
 */
val MIGRATION_73_74: Migration = object : Migration(73, 74) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Check the merchants that the user has voted
            val c: Cursor = database.query("SELECT id FROM merchant_voted_table")

            val values = ContentValues()
            values.put("isMerchantVoted", "1")

            c.use { if (c.moveToFirst()) {
                do {
                    database.execSQL("UPDATE merchant_table SET isMerchantVoted = 1 WHERE id = ?", arrayOf<Any?>(c.getString(0)))
                } while (c.moveToNext())
            } }
        } catch (e: SQLException) {
            // Migration goes on without the old data
        }
    }
}

// Carries rated orders over to order_table
val MIGRATION_78_79: Migration = object : Migration(78, 79) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // SELECT * means getString(0) reads whichever column comes first. This relies on id
            // being the first column of order_rated_table.
            val c: Cursor = database.query("SELECT * FROM order_rated_table")
            c.use { if (c.moveToFirst()) {
                do {
                    database.execSQL("UPDATE order_table SET is_rated = 1 WHERE id = ?", arrayOf<Any?>(c.getString(0)))
                } while (c.moveToNext())
            } }
        } catch (e: SQLException) {
            // Migration goes on without the old data
        }
    }
}

val MIGRATION_82_83: Migration = object : Migration(82, 83) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val c: Cursor = database.query("SELECT * FROM shipment_seen_table")
            c.use { if (c.moveToFirst()) {
                do {
                    // Columns are read by position, so shipment_seen_table must hold id,
                    // isShipmentSeen, deliveryDate and dateSeenInMap in that order. An id with no
                    // row in shipment_table updates nothing. Any SQLException ends the loop and
                    // leaves later rows as they were.
                    val id: String? = c.getString(0)
                    val isShipmentSeen: String? = c.getString(1)
                    val deliveryDate: String? = c.getString(2)
                    val dateSeenInMap: String? = c.getString(3)
                    database.execSQL(
                        "UPDATE shipment_table SET isShipmentSeen = ?, deliveryDate = ?, dateSeenInMap = ? WHERE id = ?",
                        arrayOf<Any?>(isShipmentSeen, deliveryDate, dateSeenInMap, id)
                    )
                } while (c.moveToNext())
            } }
        } catch (e: SQLException) {
            // Migration goes on without the old data
        }
    }
}
