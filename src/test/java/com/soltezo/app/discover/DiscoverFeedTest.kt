package com.soltezo.app.discover

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.inGraph
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discover tab opens its feed, which shows the merchants and products the backend holds. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    @Test
    fun discoverTabShowsFeedFromBackend() {
        signIn()
        Backend.server.put("discover/feed", page(Triple("brand_item", "Acme Outfitters", ""), Triple("product_item", "Blue Kettle", "")))
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.binding.mainBottomNavigationView.selectedItemId = R.id.discoverNavGraph
        waitUntil(what = "the feed") { activity.nav.currentDestination?.id == R.id.discoverFeedFragment }
        waitUntil(what = "the feed's items") { texts(activity.top).containsAll(listOf("Acme Outfitters", "Blue Kettle")) }
    }
}
