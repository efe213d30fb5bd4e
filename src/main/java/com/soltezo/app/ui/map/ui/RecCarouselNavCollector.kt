/*
 * Navigates to the product carousel each time true is emitted, first resetting the view model's
 * request to false; false emissions do nothing.
 */
package com.soltezo.app.ui.map.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.core.extensions.navigateSafe
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that navigates to the product carousel when requested.
 */
class RecCarouselNavCollector(
    private val fragment: MapFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // tryEmit does not suspend; it returns false without emitting when the flow cannot
            // take the value at once.
            fragment.viewModel._navToRecCarousel.tryEmit(false)
            fragment.findNavController()
                .navigateSafe(ActionOnlyNavDirections(R.id.to_productCarousel))
        }
    }
}
