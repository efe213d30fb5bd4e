package com.soltezo.app.deeplinks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules by which web and app URLs become app actions. */
class AppActionFactoryTest {
    private val factory = AppActionFactory()

    @Test
    fun urlsBecomeTheirActions() {
        val order = factory.create("https://app.example/orders/o-17", null)
        assertTrue(order is OrderDetails)
        assertEquals("o-17", (order as OrderDetails).orderIdentifier)

        val packages = factory.create("https://app.example/orders/o-17/packages/shipments/s-3", null)
        assertTrue("order packages wins over order details", packages is OrderPackages)

        val shipment = factory.create("https://app.example/map/shipments/s-9?orderId=o-2", null)
        assertTrue(shipment is MapShipment)

        val feed = factory.create("https://app.example/discover/feed/summer", null)
        assertEquals("summer", (feed as DiscoverFeed).header)
    }

    @Test
    fun shareTokenBlankAndMalformedUrls() {
        assertTrue("a share token wins over the url", factory.create("https://app.example/orders/1", "tok") is ShareOrder)
        val blank = factory.create("", null)
        assertTrue(blank is Default)
        assertEquals("route://map", blank.urlString)
        val malformed = factory.create("::not a url::", null)
        assertTrue(malformed is Default)
        assertEquals("::not a url::", malformed.urlString)
    }
}
