package com.soltezo.app.orders

import android.net.Uri
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.launchMain
import com.soltezo.app.map.LOCATION
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.ui.mapv2.MapV2Fragment
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shipment tracking timeline (route://orderHistory/orders/{id}/shipment/{sid}): the checkpoints the map fetch stored. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {
    @Test
    fun shipmentLinkListsItsCheckpoints() {
        Backend.server.put("discover/recommend/onboarding/location", LOCATION)
        signIn()
        Backend.server.put("orders/map", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        Backend.server.put("orders/o-1", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        val activity = launchMain()
        waitUntil(what = "the map's shipment") { (activity.shown() as? MapV2Fragment)?.mapV2ViewModel?.mapContent?.value?.any { it is MapContent.Shipment } == true }
        activity.nav.navigate(Uri.parse("route://orderHistory/orders/o-1/shipment/s-1"))
        waitUntil(what = "the timeline") { activity.nav.currentDestination?.id == R.id.orderTrackingFragment && activity.shown().view != null }
        waitUntil(what = "the checkpoint") { visibleTexts(activity.shown().requireView()).containsAll(listOf("In transit", "On its way")) }
        waitUntil(what = "the labelled tracking number") { listOf("Tracking number", "1Z999") in visibleTexts(activity.shown().requireView()).windowed(2) }
    }
}
