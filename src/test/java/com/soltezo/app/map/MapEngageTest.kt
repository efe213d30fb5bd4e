package com.soltezo.app.map

import com.soltezo.app.R
import com.soltezo.app.nav
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.orders.shown
import com.soltezo.app.tapText
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The engage pill over the map: a shipment's recommended products (its own JVM: it pauses frames). */
@RunWith(RobolectricTestRunner::class)
class MapEngageTest {
    @Test
    fun shipmentCardWithRecommendationsShowsThemInTheEngagePillAndItsCarousel() {
        val order = ORDER.replace("\"permissions\"", """"engage_data":{"title":"More","secondary_text":"","products":[{"product_id":"p-9",
            "name":"Trail Sock","images":[{"url":"https://img.example/sock.png"}]}]},"permissions"""")
        // The pill's looping animation asks for a frame each frame: frames come as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        val (activity, map) = openMap("""{"orders":[$order],"merchants":{"m-1":$MERCHANT}}""")
        map.showCard { it is MapContent.Card.Shipment }
        val pill = activity.getString(R.string.discover_merchant_more_from, "Acme Shoes")
        waitUntil(what = "the pill's recommendations") { pill in visibleTexts(map.binding.mapEngageComposable) }
        tapText(map.binding.mapEngageComposable, pill)
        waitUntil(what = "the carousel's product") {
            activity.nav.currentDestination?.id == R.id.mapEngageProductCarouselFragment && activity.shown().view?.let { "Trail Sock" in visibleTexts(it) } == true
        }
    }
}
