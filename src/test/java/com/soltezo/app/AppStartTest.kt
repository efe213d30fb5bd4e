package com.soltezo.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start: RouteApp, then MainActivity with its launch screen, tabs and route:// deep links. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = ApplicationProvider.getApplicationContext<RouteApp>()

    @Test
    fun withoutSessionTheLaunchScreenRoutesToOnboarding() {
        assertNotNull("RouteApp was injected from its DI graph", app.applicationObserver)
        val activity = launchMain()
        waitUntil(what = "the launch screen to leave") { activity.nav.currentDestination?.id != R.id.launchScreenFragment }
        assertTrue(activity.nav.inGraph(R.id.onboardingNavGraph))
    }

    @Test
    fun signedInTheBottomNavigationOpensEachTabsGraph() {
        signIn()
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        val tabs = activity.binding.mainBottomNavigationView
        assertEquals(4, tabs.menu.size())
        for (graph in listOf(R.id.discoverNavGraph, R.id.orderHistoryNavGraph, R.id.profileNavGraph, R.id.mapNavGraph)) {
            tabs.selectedItemId = graph
            waitUntil(what = "tab $graph") { activity.nav.inGraph(graph) }
        }
    }

    @Test
    fun routeDeepLinkOpensItsTab() {
        signIn()
        val activity = launchMain("route://orderHistory")
        waitUntil(what = "the order history tab") { activity.nav.inGraph(R.id.orderHistoryNavGraph) }
        assertEquals(R.id.orderHistoryNavGraph, activity.binding.mainBottomNavigationView.selectedItemId)
    }
}
