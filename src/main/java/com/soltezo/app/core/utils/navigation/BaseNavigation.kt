package com.soltezo.app.core.utils.navigation

import androidx.navigation.NavDirections

/**
 * Lets a destination be reached either through NavDirections or through a deep link.
 */
interface BaseNavigation {
    fun toNavDirections(): NavDirections
    fun toDeeplinkDirection(): DeepLinkDirections
}
