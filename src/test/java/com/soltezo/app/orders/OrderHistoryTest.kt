package com.soltezo.app.orders

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order history tab (route://orderHistory): the orders from the backend are listed in cells. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    @Test
    fun ordersFromTheBackendAreListed() {
        signIn()
        Backend.server.put("orders", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        val activity = launchMain("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.orderHistoryRv)!!
        waitUntil(what = "the order cell") { visibleTexts(list).containsAll(listOf("Acme Shoes", "Trail Runner")) }
    }
}
