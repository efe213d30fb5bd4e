package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.viewannotation.ViewAnnotationManager

/**
 * Builds a pin handler on the given annotation manager.
 */
interface MapPinHandlerFactory {
    fun create(viewAnnotationManager: ViewAnnotationManager): MapPinHandler
}
