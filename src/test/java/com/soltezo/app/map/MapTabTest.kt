package com.soltezo.app.map

import androidx.navigation.fragment.NavHostFragment
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.launchMain
import com.soltezo.app.orders.MERCHANT
import com.soltezo.app.orders.ORDER
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.ui.mapv2.MapV2Fragment
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's stored location, which the map's content waits for. */
const val LOCATION = """{"location":{"city":"Austin","state":"TX","country":"US"}}"""

/** The map tab, the signed-in start: the user's tracked shipments from the backend become map cards and pins. */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {
    @Test
    fun trackedShipmentsFromTheBackendBecomeCardsAndPins() {
        Backend.server.put("discover/recommend/onboarding/location", LOCATION)
        signIn()
        Backend.server.put("orders/map", """{"orders":[$ORDER],"merchants":{"m-1":$MERCHANT}}""")
        val activity = launchMain()
        waitUntil(what = "the map") { activity.nav.currentDestination?.id == R.id.mapV2Fragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val map = host.childFragmentManager.primaryNavigationFragment as MapV2Fragment
        waitUntil(what = "the shipment card") { map.mapV2ViewModel.mapContent.value.any { it is MapContent.Shipment } }
        val shipment = map.mapV2ViewModel.mapContent.value.filterIsInstance<MapContent.Shipment>().single()
        assertEquals("Acme Shoes", shipment.card.merchantName)
        assertEquals("o-1s-1", shipment.card.id)
        val godView = map.mapV2ViewModel.mapContent.value.filterIsInstance<MapContent.GodView>().single()
        assertEquals(listOf(40.7 to -74.0), godView.mapboxState.pins.map { it.position.lat to it.position.long })
        waitUntil(what = "the card on screen") { "Acme Shoes" in visibleTexts(map.binding.mapCards) }
    }
}
