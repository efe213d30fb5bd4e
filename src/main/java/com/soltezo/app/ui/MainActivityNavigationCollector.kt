/*
 * Turns each emitted pair of deep-link request and optional navigation options into a navigation
 * on the activity's controller. It finds the target inside a nested graph, drops a welcome request
 * while the welcome carousel already shows, and replaces the current screen instead of stacking a
 * copy when that screen is requested again without options.
 */
package com.soltezo.app.ui

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import kotlinx.coroutines.flow.FlowCollector

class MainActivityNavigationCollector<T>(
    private val activity: MainActivity,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (request: NavDeepLinkRequest, options: NavOptions?) = value as Pair<NavDeepLinkRequest, NavOptions?>
        val navController = activity.navController

        val graphDestination = navController.graph.firstOrNull {
            it.hasDeepLink(request)
        } as? NavGraph

        // The search goes only one level deep, so a top-level match that is not a graph leaves
        // this null.
        val destination = graphDestination?.firstOrNull {
            it.hasDeepLink(request)
        }

        val current = navController.currentDestination

        if (request.uri.toString() == "route://launchScreen?destination=welcome") {
            if (current?.id == R.id.welcomeCarouselFragment) {
                return
            }
        }

        // Popping first makes the navigation below replace the current entry. Requiring more than
        // one non-graph entry keeps the last real screen from being popped.
        if (destination == current && options == null) {
            val count = navController.currentBackStack.value.count {
                it.destination !is NavGraph
            }
            if (count > 1) {
                navController.popBackStack()
            }
        }

        navController.navigateSafe(request, options, activity.errorManager)
    }
}
