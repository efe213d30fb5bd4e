package com.soltezo.app.core.extensions

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import timber.log.Timber

/**
 * Navigates with [navDirections], logging instead of throwing when the destination can't be resolved
 */
fun NavController.navigateSafe(
    navDirections: NavDirections
) {
    try {
        navigate(navDirections)
    } catch (e: Exception) {
        // Only IllegalArgumentException, thrown when navigate can't resolve the action or
        // destination, is logged; anything else is rethrown.
        when (e) {
            is IllegalArgumentException -> Timber.e("It was not possible to navigate to ${navDirections.actionId} ${e.message}")
            else -> throw e
        }
    }
}

/** Navigates to [resId] with [args], logging instead of throwing when it can't be resolved */
fun NavController.navigateSafe(
    resId: Int,
    args: Bundle?,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        navigate(resId, args, navOptions, navigatorExtras)
    } catch (e: IllegalArgumentException) {
        Timber.e("It was not possible to navigate to $resId ${e.message}")
    }
}

/**
 * Handle deep link navigation
 */
fun NavController.navigateSafe(
        uri: Uri,
        navOptions: NavOptions? = null,
        errorManager: ErrorManager? = null
) {
     // Null action and mime type leave the URI as the only matching criterion.
     navigateSafe(
        NavDeepLinkRequest(uri, null, null),
        navOptions,
        errorManager
    )
}

/**
 * Handle cross graph deep link navigation
 */
fun NavController.navigateSafe(
        deepLinkRequest: NavDeepLinkRequest,
        navOptions: NavOptions? = null,
        errorManager: ErrorManager? = null
) {
    try {
        // Cross graph handling only applies when no navOptions are given
        if (navOptions == null) {
            // Any failure here is reported, then the request still goes to the plain navigate
            // below.
            try {
                // Top level graph ("mapNavGraph", "discoverNavGraph", "orderHistoryNavGraph", "profileNavGraph")
                // that can handle the deep link
                val firstOrNull = graph.firstOrNull {
                    (it.route == "mapNavGraph"
                            || it.route == "discoverNavGraph"
                            || it.route == "orderHistoryNavGraph"
                            || it.route == "profileNavGraph"
                            ) && it.hasDeepLink(deepLinkRequest)
                }

                if (firstOrNull != null) {
                    val latestPopUpId = graph.findStartDestination().id

                    // Pops up to the start destination, keeping its state, and restores the top level graph
                    val navOptionsPopUpNavGraph = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setRestoreState(true)
                        .setPopUpTo(latestPopUpId, false, true)
                        .build()

                    // This changes the back stack even when the deep link is then handed to the
                    // plain navigate below.
                    navigate(
                        firstOrNull.id,
                        null,
                        navOptionsPopUpNavGraph
                    )

                    // Destination inside the top level graph that handles the deep link
                    val firstOrNull2 = (firstOrNull as? NavGraph)?.firstOrNull { it.hasDeepLink(deepLinkRequest) }
                    val deepLinkDestination = graph.findNode(firstOrNull.id)

                    // True when the deep link destination is the start destination of the top level graph
                    val cameOfDeepLinkURL =
                        (deepLinkDestination as? NavGraph)?.startDestinationId == firstOrNull2?.id

                    // If the matched node isn't a NavGraph both sides are null and compare equal,
                    // so this branch still runs.
                    if (cameOfDeepLinkURL) {
                        // Popping to the graph, not inclusive, keeps its entry under the deep
                        // link; return skips the second navigate.
                        navigate(
                            deepLinkRequest,
                            NavOptions.Builder().setPopUpTo(firstOrNull.id, false).build()
                        )
                        return
                    }
                }
            } catch (exception: Exception) {
                // Reported with the URI as message; without an errorManager the error is dropped.
                errorManager?.makeAppError(
                    appError = RouteAppError.DEEP_LINK_NAVIGATION_ERROR,
                    exception = exception,
                    contextDescription = deepLinkRequest.uri.toString()
                )
            }
        }

        navigate(
            deepLinkRequest,
            navOptions
        )
    } catch (e: Exception) {
        when (e) {
            is IllegalArgumentException -> Unit
            else -> throw e
        }
    }
}
