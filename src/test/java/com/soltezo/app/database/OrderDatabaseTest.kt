package com.soltezo.app.database

import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.database.inject.DatabaseModule
import com.soltezo.app.tracker.model.order.NetworkOrder
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Orders stored through the app's OrderDao stay in its database file across an app restart. */
@RunWith(RobolectricTestRunner::class)
class OrderDatabaseTest {
    @Test
    fun ordersSurviveARestart() {
        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        val order = NetworkOrder("o-1", "R-100", "100", Date(1_700_000_000_000), "m-1", true, null, emptyList(), emptyList(),
            null, false, null, emptyList(), null, null, null, false, false, null, null)
        DatabaseModule().provideDB(app).apply { runBlocking { orderDao().upsertOrders(listOf(order)) } }.close()
        val restarted = DatabaseModule().provideDB(app)
        val stored = runBlocking { restarted.orderDao().getOrder("o-1") }!!.order
        assertEquals("R-100", stored.routeOrderNumber)
        assertEquals("m-1", stored.merchantId)
        restarted.close()
    }
}
