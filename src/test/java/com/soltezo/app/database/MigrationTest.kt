package com.soltezo.app.database

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.inject.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A version-70 database is brought to 105 by the app's database builder, its manual and automatic migrations, keeping its data. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    /**
     * The v70 file: the tables no migration touches as they are at 105; the order table as the 80->81 copy reads it, less the
     * columns 76->78 add; the tables later migrations drop; none of the tables they create.
     */
    private fun writeVersion70(path: String) = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).run {
        listOf("order_table", "shipment_table", "OrderProductsCrossRef", "recommendation_data", "shipment_to_status_table",
            "post_purchase_protect_record_table", "purchase_protect_popup_record_table").forEach { execSQL("DROP TABLE `$it`") }
        execSQL("CREATE TABLE `order_table` (`id` TEXT NOT NULL, `currency` TEXT, `routeOrderNumber` TEXT, `orderNumber` TEXT, " +
            "`orderDate` INTEGER NOT NULL, `totalPrice` INTEGER, `merchantId` TEXT NOT NULL, `isRouteInsured` INTEGER, `emailAccountId` TEXT, " +
            "`shipments` TEXT NOT NULL, `items` TEXT NOT NULL, `hasUnshipped` INTEGER NOT NULL DEFAULT 0, `hasInTransit` INTEGER NOT NULL DEFAULT 0, " +
            "`hasDelivered` INTEGER NOT NULL DEFAULT 0, `shipping_details` TEXT, `isShared` INTEGER, `sharedBy` TEXT, `permissions` TEXT NOT NULL, " +
            "`source` TEXT, `status` TEXT, `projectType` TEXT, `show_recommendations` INTEGER, `delivery_date_range` TEXT, PRIMARY KEY(`id`))")
        execSQL("CREATE TABLE `merchant_voted_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        execSQL("CREATE TABLE `map_order_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        execSQL("CREATE TABLE `shipment_seen_table` (`id` TEXT NOT NULL, `isShipmentSeen` INTEGER, `deliveryDate` INTEGER, `dateSeenInMap` INTEGER, PRIMARY KEY(`id`))")
        execSQL("INSERT INTO order_table (id, routeOrderNumber, orderNumber, orderDate, merchantId, shipments, items, permissions) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("o-1", "R-100", "100", 1_700_000_000_000, "m-1", "[]", "[]", "[]"))
        execSQL("INSERT INTO merchant_table (id, name) VALUES (?, ?)", arrayOf("m-1", "Acme Shoes"))
        execSQL("INSERT INTO merchant_voted_table (id) VALUES (?)", arrayOf("m-1"))
        execSQL("INSERT INTO user_location_table VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any>("l-1", "Austin", "TX", "US", 30.3, -97.7, "GPS", "GRANTED", "ON"))
        version = 70
        close()
    }

    /** The v70 file written over a fresh database, then opened (and so migrated) by the app's database module. */
    private fun openMigratedVersion70(): AppDatabase {
        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        DatabaseModule().provideDB(app).apply { openHelper.writableDatabase }.close()
        writeVersion70(app.getDatabasePath("route_db").path)
        return DatabaseModule().provideDB(app)
    }

    @Test
    fun aVersion70DatabaseIsMigratedTo105WithItsData() {
        val db = openMigratedVersion70()
        val order = runBlocking { db.orderDao().getOrder("o-1") }!!
        assertEquals(105, db.openHelper.readableDatabase.version)
        assertEquals(listOf("R-100", "100", "m-1"), order.order.run { listOf(routeOrderNumber, orderNumber, merchantId) })
        assertEquals(1_700_000_000_000, order.order.orderDate.time)
        assertTrue("the vote carried to the merchant (73->74)", order.internalMerchant!!.isMerchantVoted)
        assertNull("stored locations cleared (70->71)", runBlocking { db.userLocationDao().getUserLocation() })
        db.close()
    }

    @Test
    fun aMigratedOrderWithNoShippingDetailsAndNoSharerIsFoundBySearch() {
        val db = openMigratedVersion70()
        // the v70 row leaves shipping_details and sharedBy NULL
        val found = runBlocking(Dispatchers.IO) { db.orderDao().searchLocalOrders("100") }
        assertEquals(listOf("o-1"), found.map { it.order.id })
        db.close()
    }
}
