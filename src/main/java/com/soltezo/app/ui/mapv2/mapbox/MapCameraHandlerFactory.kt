/*
 * Dagger assisted factory that builds MapCameraHandler from a map and gestures plugin supplied at
 * runtime.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import dagger.assisted.AssistedFactory

@AssistedFactory
fun interface MapCameraHandlerFactory {
    fun create(mapbox: MapboxMap, gesturesPlugin: GesturesPlugin): MapCameraHandler
}
