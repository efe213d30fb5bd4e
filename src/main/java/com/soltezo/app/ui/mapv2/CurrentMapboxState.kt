package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.ui.MapContent

/**
 * A null or unmatched cardId uses currentMapCardIndex, or 0 when that is null; an out-of-range
 * index gives Empty.
 */
internal typealias CurrentMapboxState       = suspend MapV2ViewModel.(cardId: String?, contents: List<MapContent>) -> MapContent.MapboxState

// Uses the card with the given id, falling back to the card at the current index.
internal val currentMapboxState: CurrentMapboxState = { cardId, contents ->
    val content = contents.firstOrNull { it.card.id == cardId }
        ?: contents.getOrNull(currentMapCardIndex ?: 0)
    content?.mapboxState ?: MapContent.MapboxState.Empty
}
