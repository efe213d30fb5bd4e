/*
 * Picks the map content whose card matches the current id, else the one at the current card index
 * or zero, else Empty.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.mapContent.MapContent

internal fun MapViewModel.selectMapboxState(
    currentCardId: String?,
    mapContent: List<MapContent>,
): MapContent.MapboxState {
    val currentCard =
        mapContent.firstOrNull { it.card.id == currentCardId }
            ?: mapContent.getOrNull(currentMapCardIndex ?: 0)

    // With two items, no id match and index 5, getOrNull gives null, so Empty is returned.
    return currentCard?.mapboxState
        ?: MapContent.MapboxState.Empty
}
