package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap

/**
 * Builds a lines handler bound to the given map.
 */
interface MapLinesHandlerFactory {
    fun create(mapbox: MapboxMap): MapLinesHandler
}
