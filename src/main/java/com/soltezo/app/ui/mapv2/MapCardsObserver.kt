package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.ui.MapContent
import kotlinx.coroutines.flow.Flow

/**
 * Collects map contents and shows their cards in the map cards pager.
 */
suspend fun mapCards(
    flow: Flow<List<MapContent>>,
    fragment: MapV2Fragment
) = flow.collect(MapCardsCollector(fragment))
