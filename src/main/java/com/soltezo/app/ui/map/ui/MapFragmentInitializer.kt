package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.MapDeeplinkData

/**
 * Callable as a no-argument function; the view model receives the deeplink data before the card
 * setup runs.
 */
class MapFragmentInitializer(
    val fragment: MapFragment,
    val data: MapDeeplinkData
) : () -> Unit {
    override fun invoke() {
        // Hands the deeplink data to the view model, then wires up the map cards pager and its observers.
        fragment.viewModel.onMapInitialized(data)
        fragment.setupMapCards()
    }
}
