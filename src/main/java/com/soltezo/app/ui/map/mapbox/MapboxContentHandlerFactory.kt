/*
 * Dagger assisted factory that builds a MapboxContentHandler from a MapView and a lifecycle scope,
 * and injects the remaining dependencies.
 */
package com.soltezo.app.ui.map.mapbox

import androidx.lifecycle.LifecycleCoroutineScope
import com.mapbox.maps.MapView
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapboxContentHandlerFactory  {
    fun create(mapView: MapView, viewScope: LifecycleCoroutineScope): MapboxContentHandler
}
