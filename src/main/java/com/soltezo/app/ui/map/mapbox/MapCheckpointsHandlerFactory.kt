package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap

/**
 * Builds a handler bound to the given map instance.
 */
interface MapCheckpointsHandlerFactory {
    fun create(mapbox: MapboxMap): MapCheckpointsHandler
}
