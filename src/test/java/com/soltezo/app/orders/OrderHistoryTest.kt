package com.soltezo.app.orders

import android.view.View
import android.widget.ImageView
import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.nav
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order history tab (route://orderHistory): the orders from the backend are listed in cells, each with its menu button shown. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {
    @Test
    fun ordersFromTheBackendAreListed() {
        val activity = launchWithOrder("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        val list = activity.currentFragment!!.requireView().findViewById<View>(R.id.orderHistoryRv)!!
        waitUntil(what = "the order cell") { visibleTexts(list).containsAll(listOf("Acme Shoes", "Trail Runner")) }
        val menu = list.findViewById<ImageView>(R.id.kebabButton)!!
        assertTrue("the cell's menu button shows no image", menu.drawable != null && menu.width > 0 && menu.height > 0)
    }
}
