package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.mapContent.MapContent
import kotlinx.coroutines.flow.Flow

/**
 * Submits the cards of the emitted map contents to the map card adapter.
 */
internal suspend fun Flow<List<MapContent>>.collect(fragment: MapFragment) =
    collect { mapContents ->
        fragment.mapCardAdapter.submitList(
            mapContents.map { it.card }
        )
    }
