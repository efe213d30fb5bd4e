/*
 * Dagger assisted factory where callers pass the MapView and lifecycle scope, and Dagger injects
 * the five handler factories.
 */
package com.soltezo.app.ui.mapv2.mapbox

import androidx.lifecycle.LifecycleCoroutineScope
import com.mapbox.maps.MapView
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapboxContentHandlerFactory {
    fun create(mapView: MapView, viewScope: LifecycleCoroutineScope): MapboxContentHandler
}
