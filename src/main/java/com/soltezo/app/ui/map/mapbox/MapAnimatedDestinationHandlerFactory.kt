/*
 * Dagger assisted factory that builds a MapAnimatedDestinationHandler from a map and the coroutine
 * scope it animates in.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface MapAnimatedDestinationHandlerFactory {
    fun create(
        mapbox: MapboxMap,
        viewScope: CoroutineScope
    ): MapAnimatedDestinationHandler
}
