/*
 * Carries out navigation requests from the map fragment, clearing the view model's pending request
 * before navigating so that the stored request is used only once.
 */
package com.soltezo.app.ui.map.ui

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that performs pending navigation requests.
 */
class NavigationCollector(
    private val fragment: MapFragment,
) : FlowCollector<NavDirections?> {
    override suspend fun emit(value: NavDirections?) {
        // Null emissions are ignored.
        if (value != null) {
            fragment.viewModel._navigation.value = null
            fragment.findNavController().navigateSafe(value)
        }
    }
}
