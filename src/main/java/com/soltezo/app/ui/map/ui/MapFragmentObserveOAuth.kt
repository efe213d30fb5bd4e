package com.soltezo.app.ui.map.ui

import kotlinx.coroutines.flow.Flow

/**
 * Collects the given OAuth [Flow] on behalf of this fragment.
 */
suspend fun MapFragment.observeOAuth(flow: Flow<*>){
    // Suspends until the flow completes, passing each emitted value to MapFragmentOAuthCollector.
    flow.collect(MapFragmentOAuthCollector(this))
}
