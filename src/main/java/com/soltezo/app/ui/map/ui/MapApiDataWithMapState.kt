/*
 * Returns a copy of the map data whose mapState field is replaced by the raw order-page list.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.data.MapApiData

internal class MapApiDataWithMapState : suspend (MapApiData, List<Any>) -> MapApiData {
    override suspend fun invoke(mapApiData: MapApiData, orderPages: List<Any>): MapApiData{
        return mapApiData.copy(mapState = orderPages)
    }
}
