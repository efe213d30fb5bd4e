package com.soltezo.app.orders

import androidx.navigation.fragment.NavHostFragment
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.inGraph
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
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
        signIn()
        Backend.server.put("orders/o-1", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        val activity = launchMain("route://orderHistory/orders/o-1")
        waitUntil(what = "the order summary") { activity.nav.inGraph(R.id.orderSummaryNavGraph) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val summary = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitUntil(what = "the order's shipment") { visibleTexts(summary).containsAll(listOf("Acme Shoes", "1Z999")) }
    }
}
