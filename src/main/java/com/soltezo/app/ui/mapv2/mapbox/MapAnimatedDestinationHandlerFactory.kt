/*
 * Dagger assisted factory that builds MapAnimatedDestinationHandler from a map and scope passed at
 * call time.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.MapboxMap
import kotlinx.coroutines.CoroutineScope
import dagger.assisted.AssistedFactory

@AssistedFactory
fun interface MapAnimatedDestinationHandlerFactory {
    fun create(mapbox: MapboxMap, viewScope: CoroutineScope): MapAnimatedDestinationHandler
}
