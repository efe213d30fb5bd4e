package com.soltezo.app

import androidx.test.core.app.ApplicationProvider
import java.util.Collections
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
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
        val logged = Collections.synchronizedList(mutableListOf<String>())
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message.orEmpty() }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("").addHandler(handler)
        signIn()
        val activity = launchMain()
        waitUntil(what = "the map tab") { activity.nav.inGraph(R.id.mapNavGraph) }
        val tabs = activity.binding.mainBottomNavigationView
        assertEquals(4, tabs.menu.size())
        for (graph in listOf(R.id.discoverNavGraph, R.id.orderHistoryNavGraph, R.id.profileNavGraph, R.id.mapNavGraph)) {
            tabs.selectedItemId = graph
            waitUntil(what = "tab $graph") { activity.nav.inGraph(graph) }
        }
        // The root logger outlives this test: later tests' lines are not collected.
        Logger.getLogger("").removeHandler(handler)
        // The requests' headers are logged, the session token in them is not.
        val lines = logged.toList()
        assertTrue(lines.any { it.startsWith("Authorization:") } && lines.none { "access-1" in it })
    }

    @Test
    fun routeDeepLinkOpensItsTab() {
        signIn()
        val activity = launchMain("route://orderHistory")
        waitUntil(what = "the order history tab") { activity.nav.inGraph(R.id.orderHistoryNavGraph) }
        assertEquals(R.id.orderHistoryNavGraph, activity.binding.mainBottomNavigationView.selectedItemId)
    }
}
