package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.GesturesPlugin

/**
 * Builds a camera handler bound to one map and its gestures plugin.
 */
fun interface MapCameraHandlerFactory {
    fun create(mapbox: MapboxMap, gesturesPlugin: GesturesPlugin): MapCameraHandler
}
