/*
 * Suspends while collecting the flow, giving each navigation request to a NavigationCollector for
 * this fragment.
 */
package com.soltezo.app.ui.map.ui

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow

/**
 * Observes navigation requests.
 */
suspend fun MapFragment.observeNavigation(flow: Flow<NavDirections?>) {
    flow.collect(NavigationCollector(this))
}
