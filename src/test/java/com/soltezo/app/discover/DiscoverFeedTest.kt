package com.soltezo.app.discover

import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.orders.trackedEvents
import com.soltezo.app.signIn
import com.soltezo.app.inGraph
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The discover tab opens its feed, which shows the merchants and products the backend holds: For You's and the followed ones, a tab each. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    private val forYou = listOf("Acme Outfitters", "Blue Kettle")
    private val following = listOf("Fern Goods")

    private fun openDiscover(): MainActivity {
        signIn()
        Backend.server.put("discover/feed", page(Triple("brand_item", "Acme Outfitters", ""), Triple("product_item", "Blue Kettle", "")))
        Backend.server.put("discover/following/feed", page(Triple("brand_item", "Fern Goods", "")))
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        activity.binding.mainBottomNavigationView.selectedItemId = R.id.discoverNavGraph
        waitUntil(what = "the feed") { activity.nav.currentDestination?.id == R.id.discoverFeedFragment }
        return activity
    }

    /** Whether the feed shows [shown] and none of [hidden]. */
    private fun MainActivity.shows(shown: List<String>, hidden: List<String>) = texts(top).let { it.containsAll(shown) && it.none(hidden::contains) }

    @Test
    fun discoverTabShowsFeedFromBackend() {
        val activity = openDiscover()
        // The feed opens on its first tab, Following.
        waitUntil(what = "the followed feed's items") { activity.shows(following, forYou) }
    }

    @Test
    fun choosingATabSwitchesTheListAndTheTrackedScreen() {
        val activity = openDiscover()
        waitUntil(what = "the followed feed's items") { activity.shows(following, forYou) }
        val events = trackedEvents()
        val tabs = activity.findViewById<TabLayout>(R.id.feedTabs)!!
        checkNotNull(tabs.getTabAt(1)) { "no For You tab beside Following" }.view.performClick()
        waitUntil(what = "the For You feed's items") { activity.shows(forYou, following) }
        tabs.getTabAt(0)!!.view.performClick()
        waitUntil(what = "the followed feed's items again") { activity.shows(following, forYou) }
        assertEquals(
            listOf(ScreenViewed.DISCOVER_FEED, ScreenViewed.DISCOVER_FOLLOWING_FEED),
            events.filterIsInstance<TrackEvent.ViewScreen>().map { it.screen },
        )
    }

    @Test
    fun feedOpenedOnForYouMarksTheUnseenFollowingTab() {
        // A link with search text opens the feed on For You; Following, never viewed, shows its new-content mark.
        val mark = startAt("route://discover/feed/Kettle", R.id.discoverFeedFragment).findViewById<ImageView>(R.id.notificationIcon)!!
        waitUntil(what = "Following's new-content mark drawn") { mark.isShown && mark.drawable?.bounds?.isEmpty == false }
    }
}
