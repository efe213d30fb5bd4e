package com.soltezo.app.ui.map.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager

/**
 * Creates a handler tied to the given view annotation manager.
 */
interface ShipmentClusterPinHandlerFactory {
    fun create(viewAnnotationManager: ViewAnnotationManager): ShipmentClusterPinHandler
}
