package com.soltezo.app.orders

import android.view.View
import androidx.databinding.DataBindingUtil
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentImportOrderBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Adding an order: order history's add button -> import sheet -> tracking number (AddTrackInfoV2Fragment). */
@RunWith(RobolectricTestRunner::class)
class AddOrderTest {
    private fun openAddTrackInfo(): Pair<MainActivity, View> {
        signIn()
        Backend.server.put("orders", """{"orders":[],"merchants":{}}""")
        val activity = launchMain("route://orderHistory")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        activity.shown().requireView().findViewById<View>(R.id.addOrderBtn)!!.performClick()
        waitUntil(what = "the import sheet") { activity.nav.currentDestination?.id == R.id.importOrderFragment && activity.shown().view != null }
        DataBindingUtil.getBinding<FragmentImportOrderBinding>(activity.shown().requireView())!!.trackingNumber.performClick()
        waitUntil(what = "add tracking info") { activity.nav.currentDestination?.id == R.id.addTrackInfoV2Fragment && activity.shown().view != null }
        val screen = activity.shown().requireView()
        waitUntil(what = "the tracking number field") { composeNodes(screen).isNotEmpty() }
        return activity to screen
    }

    @Test
    fun trackingNumberEnteredIsSentAndTheOrderListed() {
        val (activity, screen) = openAddTrackInfo()
        Backend.server.put("orders/o-1", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        Backend.server.answers["orders"] = """{"id":"o-1"}"""
        typeInto(screen, "1Z999")
        tapText(screen, activity.getString(R.string.done))
        waitUntil(what = "the new order sent") { Backend.server.requests.any { it.startsWith("POST orders ") && "\"1Z999\"" in it } }
        Backend.server.put("orders", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        waitUntil(what = "order history") { activity.nav.currentDestination?.id == R.id.orderHistoryFragment }
        waitUntil(what = "the new order") { visibleTexts(activity.shown().requireView()).contains("Trail Runner") }
    }

    @Test
    fun amazonAndRouteIdLikeNumbersAreNotSent() {
        val (activity, screen) = openAddTrackInfo()
        typeInto(screen, "TBA123456789012")
        tapText(screen, activity.getString(R.string.done))
        typeInto(screen, "RT1234567890abc")
        tapText(screen, activity.getString(R.string.done))
        waitUntil(what = "the route id dialog") { activity.getString(R.string.route_id_dialog_title) in visibleTexts(ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.window.decorView) }
        check(Backend.server.requests.none { it.startsWith("POST orders") })
    }
}
