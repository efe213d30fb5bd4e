package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for the selected map card index.
 *
 * Moves the map cards pager to the emitted index.
 */
class MapCardIndexCollector(private val fragment: MapV2Fragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The `!!` throws if the binding is null, so collect only while the view exists.
        fragment._binding!!.mapCards.setCurrentItem(value)
    }
}
