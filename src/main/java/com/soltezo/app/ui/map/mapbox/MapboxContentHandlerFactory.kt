package com.soltezo.app.ui.map.mapbox

import androidx.lifecycle.LifecycleCoroutineScope
import com.mapbox.maps.MapView

/**
 * Builds one content handler per map view, tied to that view's lifecycle scope.
 */
interface MapboxContentHandlerFactory  {
    fun create(mapView: MapView, viewScope: LifecycleCoroutineScope): MapboxContentHandler
}
