package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.Flow

/**
 * Suspends collecting status strings until the flow ends or is cancelled.
 */
suspend fun ArmorPiercerObserve6(flow: Flow<String>, fragment: ArmorPiercerFragment) {
    flow.collect(ArmorPiercerObserve6Collector(fragment))
}
