package com.soltezo.app.core.extensions

import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.utils.navigation.BackDirection
import com.soltezo.app.core.utils.navigation.BaseNavigation
import com.soltezo.app.core.utils.navigation.PopToDirection

/**
 * Process navigation directions, supports [BackDirection], [PopToDirection] or app deep link directions
 */
fun BaseRouteFragment.handleNavigation(
        navigation: BaseNavigation?,
        onNavigated: () -> Unit
) {
    // A null navigation gives neither directions nor a deep link, so nothing happens and
    // onNavigated is not called.
    val navDirections = navigation?.toNavDirections()
    val deeplinkDirection = navigation?.toDeeplinkDirection()
    // Nav directions take precedence; the deep link is used only when they are null.
    navDirections?.let { directions ->
        // Handle back stack
        if (directions is BackDirection) {
            findNavController().popBackStack()
            // Handle navigation to specific destination up from the back stack
        } else if (directions is PopToDirection) {
            findNavController().popBackStack(directions.destinationId, directions.inclusive)
            // Handle navigation in app
         } else  findNavController().navigateSafe(directions)
        // Runs even when navigateSafe only logged a failed navigation.
        onNavigated()
        // Without nav directions, fall back to the deep link direction
    } ?: deeplinkDirection?.let {
        findNavController().navigateSafe(it.uri, it.navOptions)
        onNavigated()
    }
}
