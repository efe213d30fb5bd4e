package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.MapboxMap

interface MapCheckpointsHandlerFactory {

    /**
     * Each call wraps the given map in a new handler.
     */
    fun create(mapbox: MapboxMap): MapCheckpointsHandler
}
