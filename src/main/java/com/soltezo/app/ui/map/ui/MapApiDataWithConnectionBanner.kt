/*
 * Returns a copy of the map data whose shouldShowConnectionBanner field is set directly from the
 * isConnected flag passed in.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.data.MapApiData

internal class MapApiDataWithConnectionBanner : suspend (MapApiData, Boolean) -> MapApiData {
    override suspend fun invoke(mapApiData: MapApiData, isConnected: Boolean): MapApiData{
        return mapApiData.copy(shouldShowConnectionBanner = isConnected)
    }
}
