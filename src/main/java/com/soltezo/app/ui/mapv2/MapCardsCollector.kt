package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.ui.MapContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for map contents.
 *
 * Submits the card of each content to the fragment's map card adapter.
 */
class MapCardsCollector(private val fragment: MapV2Fragment) :
    FlowCollector<List<MapContent>> {
    override suspend fun emit(value: List<MapContent>) {
        // Each emission submits the whole list of cards in content order; an empty list submits no
        // cards.
        fragment.mapCardAdapter.submitList(value.map { it.card })
    }
}
