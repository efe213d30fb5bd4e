/*
 * Suspends while each back stack entry goes to a NavBackStackEntryCollector for the activity.
 */
package com.soltezo.app.ui

import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.Flow

internal suspend fun observeNavBackStack(flow: Flow<NavBackStackEntry>, activity: MainActivity) {
    flow.collect(NavBackStackEntryCollector(activity))
}
