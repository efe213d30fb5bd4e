/*
 * Dagger assisted factory that builds a MapLinesHandler around a supplied MapboxMap.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapLinesHandlerFactory {
    fun create(mapbox: MapboxMap): MapLinesHandler
}
