package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.MapDeeplinkData
import kotlinx.coroutines.flow.Flow

/**
 * Observes deeplink data together with the requested bottom sheet state.
 */
suspend fun MapFragment.observeDeeplink(flow: Flow<Pair<Int, MapDeeplinkData?>>) {
    // Each emission sets the scroll targets and the bottom sheet state together.
    flow.collect(DeeplinkCollector(this))
}
