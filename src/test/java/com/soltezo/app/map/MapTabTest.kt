package com.soltezo.app.map

import android.view.View
import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.inGraph
import com.soltezo.app.nav
import com.soltezo.app.ui.mapv2.MapV2Fragment
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map tab, the signed-in start: the user's tracked shipments from the backend become map cards and pins,
 *  the cards above the collapsed drawer. */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {
    @Test
    fun trackedShipmentsFromTheBackendBecomeCardsAndPins() {
        val (_, map) = openMap()
        waitUntil(what = "the shipment card") { map.mapV2ViewModel.mapContent.value.any { it is MapContent.Shipment } }
        val shipment = map.mapV2ViewModel.mapContent.value.filterIsInstance<MapContent.Shipment>().single()
        assertEquals("Acme Shoes", shipment.card.merchantName)
        assertEquals("o-1s-1", shipment.card.id)
        val godView = map.mapV2ViewModel.mapContent.value.filterIsInstance<MapContent.GodView>().single()
        assertEquals(listOf(40.7 to -74.0), godView.mapboxState.pins.map { it.position.lat to it.position.long })
        waitUntil(what = "the card on screen") { "Acme Shoes" in visibleTexts(map.binding.mapCards) }
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("the cards end above the collapsed drawer", top(map.binding.mapCards) + map.binding.mapCards.height <= top(map.binding.bottomSheet))
    }

    @Test
    fun leavingTheMapTabAndReturningShowsTheSameCard() {
        val (activity, map) = openMap()
        waitUntil(what = "the cards") { map.mapCardAdapter.currentList.size > 1 }
        val left = map.mapCardAdapter.currentList.last()
        map.showCard { it.id == left.id }
        val tabs = activity.binding.mainBottomNavigationView
        tabs.selectedItemId = R.id.discoverNavGraph
        waitUntil(what = "the discover tab") { activity.nav.inGraph(R.id.discoverNavGraph) }
        tabs.selectedItemId = R.id.mapNavGraph
        waitUntil(what = "the map again") { (activity.currentFragment as? MapV2Fragment)?.view != null }
        val back = activity.currentFragment as MapV2Fragment
        waitUntil(what = "the card left shown") {
            back.mapCardAdapter.currentList.getOrNull(back.binding.mapCards.currentItem)?.id == left.id
        }
    }
}
