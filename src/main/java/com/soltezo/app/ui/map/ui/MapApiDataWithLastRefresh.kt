/*
 * Returns the given map data unchanged; the refresh timestamp it receives is not used.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.data.MapApiData

internal class MapApiDataWithLastRefresh : suspend (MapApiData, Long) -> MapApiData {
    override suspend fun invoke(mapApiData: MapApiData, _lastRefresh: Long): MapApiData{
        return mapApiData
    }
}
