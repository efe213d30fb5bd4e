/*
 * Dagger assisted factory that builds a MapLinesHandler for a MapboxMap passed in at runtime.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.MapboxMap
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapLinesHandlerFactory {

    fun create(mapbox: MapboxMap): MapLinesHandler
}
