/*
 * Dagger assisted factory that builds a MapCameraHandler from a Mapbox map and its gestures
 * plugin.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapCameraHandlerFactory {
    fun create(
        mapbox: MapboxMap,
        gesturesPlugin: GesturesPlugin
    ): MapCameraHandler
}
