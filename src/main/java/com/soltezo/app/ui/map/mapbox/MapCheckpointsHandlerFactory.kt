/*
 * Dagger assisted factory that builds a MapCheckpointsHandler around a supplied MapboxMap.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapCheckpointsHandlerFactory {
    fun create(mapbox: MapboxMap): MapCheckpointsHandler
}
