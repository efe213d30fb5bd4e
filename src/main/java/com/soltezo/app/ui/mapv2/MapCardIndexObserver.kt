package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.Flow

/**
 * Collects the selected map card index and pages the map cards pager to it.
 */
suspend fun mapCardIndex(
    flow: Flow<Int>,
    fragment: MapV2Fragment
) = flow.collect(MapCardIndexCollector(fragment))
