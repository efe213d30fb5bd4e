/*
 * Returns a copy of the map data whose cards are replaced by the given list, leaving every other
 * field as it was.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.data.MapApiData

internal class MapApiDataWithCards : suspend (MapApiData, List<CollapsibleCard>) -> MapApiData {
    override suspend fun invoke(mapApiData: MapApiData, collapsibleCards: List<CollapsibleCard>): MapApiData{
        return mapApiData.copy(cards = collapsibleCards)
    }
}
