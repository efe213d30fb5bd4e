/*
 * Models where the collections profile screen navigates: either a NavDirections action or a deep
 * link string.
 */
package com.soltezo.app.ui.profile

import androidx.navigation.NavDirections

sealed class CollectionsProfileNavigation {
    data class NavDirection(val navDirection: NavDirections) : CollectionsProfileNavigation()
    data class DeepLink(val deeplink: String) : CollectionsProfileNavigation()
}
