package com.soltezo.app.orders

import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.inGraph
import com.soltezo.app.nav
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order summary (route://orderHistory/orders/{id}): the order from the backend with its merchant and shipment. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryTest {
    @Test
    fun orderLinkShowsTheOrdersShipment() {
        val activity = launchWithOrder("route://orderHistory/orders/o-1")
        waitUntil(what = "the order summary") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
        val summary = activity.currentFragment!!.requireView()
        waitUntil(what = "the order's shipment") { visibleTexts(summary).containsAll(listOf("Acme Shoes", "1Z999")) }
    }
}
