package com.soltezo.app.ui.map.ui

import kotlinx.coroutines.flow.Flow

/**
 * Observes requests to navigate to the product carousel.
 */
suspend fun MapFragment.observeRecCarouselNav(flow: Flow<Boolean>) {
    // Suspends while the flow emits; cancel the calling coroutine to stop.
    flow.collect(RecCarouselNavCollector(this))
}
