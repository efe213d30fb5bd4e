package com.soltezo.app.orders

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.inGraph
import com.soltezo.app.nav
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order menu's mark as delivered (in a class of its own: a second order summary in one JVM sometimes never shows its order). */
@RunWith(RobolectricTestRunner::class)
class MarkAsDeliveredTest {
    @Test
    fun markAsDeliveredReachesTheBackend() {
        val activity = openMenu()
        activity.menu().markAsDeliveredContainer.performClick()
        waitUntil(what = "the shipment marked") { Backend.server.requests.any { it.startsWith("POST orders/o-1/shipments/s-1") && "DELIVERED" in it } }
        waitUntil(what = "the menu to close") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
    }
}
