/*
 * Contract for mapping a target to NavDirections or deep-link directions, either nullable;
 * isFinalDestination defaults false.
 */
package com.soltezo.app.core.utils.navigation

import androidx.navigation.NavDirections

interface BaseNavigation {
    val isFinalDestination: Boolean get() = false
    fun toNavDirections(): NavDirections?
    fun toDeeplinkDirection(): DeepLinkDirections?
}
