package com.soltezo.app.ui.profile

import androidx.navigation.NavDirections

sealed class CollectionsProfileNavigation {
    data class NavDirection(val navDirection: NavDirections) : CollectionsProfileNavigation()
    /**
     * deeplink is typed Nothing?, so it can only be null.
     */
    data class DeepLink(val deeplink: Nothing? = null) : CollectionsProfileNavigation()
}
