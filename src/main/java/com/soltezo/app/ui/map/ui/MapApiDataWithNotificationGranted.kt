/*
 * Returns the given map data unchanged; the notification flag it receives is not used.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.data.MapApiData

internal class MapApiDataWithNotificationGranted : suspend (MapApiData, Boolean) -> MapApiData {
    override suspend fun invoke(mapApiData: MapApiData, notificationGranted: Boolean): MapApiData {
        return mapApiData
    }
}
