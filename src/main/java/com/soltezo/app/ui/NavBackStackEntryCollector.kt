/*
 * On each back stack emission, compares the bottom navigation's selected item with the view
 * model's selected tab and switches tabs when they differ. A switch records the whole seconds
 * spent on the previous tab as a session attribute, may post a profile icon reload event, stores
 * the new tab and checks connectivity.
 */
package com.soltezo.app.ui

import androidx.navigation.NavBackStackEntry

import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.model.ApplicationTab

import kotlinx.coroutines.flow.FlowCollector

internal class NavBackStackEntryCollector(
    private val activity: MainActivity
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(value: NavBackStackEntry) {
        activity.viewModel.let { viewModel ->

            val currentDestinationId = value.destination.id
            val selectedItemId = activity.binding.mainBottomNavigationView.selectedItemId

            // Read before selectedTab is overwritten below, so it describes the tab being left.
            val profileToMapTransition = (viewModel.selectedTab == ApplicationTab.PROFILE)
            // Also true when no tab is selected yet, because a null graphId never equals an item
            // id.
            val tabNavGraphsChanged = viewModel.selectedTab?.graphId != selectedItemId

            if (tabNavGraphsChanged) {

                // Any item id other than these three maps to PROFILE.
                val newTab = when (selectedItemId) {
                    R.id.mapNavGraph -> ApplicationTab.MAP
                    R.id.discoverNavGraph -> ApplicationTab.DISCOVER
                    R.id.orderHistoryNavGraph -> ApplicationTab.ORDER_HISTORY
                    else -> ApplicationTab.PROFILE
                }

                // Record the time spent on the previous tab before switching
                val tabSessionTracker = viewModel.tabSessionTracker
                val lastTab = tabSessionTracker.lastTab
                if (lastTab != newTab) {
                    if (lastTab != null) {
                        // Integer division truncates, so 2,999 ms counts as 2 seconds.
                        val seconds = (System.currentTimeMillis() - tabSessionTracker.lastTimestamp) / 1000
                        tabSessionTracker.mParticle?.incrementSessionAttribute(lastTab.eventAttribute, seconds.toInt())
                    }
                    tabSessionTracker.lastTimestamp = System.currentTimeMillis()
                    tabSessionTracker.lastTab = newTab
                }

                if (profileToMapTransition || newTab == ApplicationTab.PROFILE) {
                    viewModel._reloadProfileIcon.postValue(Event(Unit))
                }

                viewModel.selectedTab = newTab

                viewModel.verifyConnectivityStatus()
            }
        }
    }
}
