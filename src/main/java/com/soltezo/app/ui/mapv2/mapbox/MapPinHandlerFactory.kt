package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.viewannotation.ViewAnnotationManager

/**
 * Builds a MapPinHandler bound to one map's ViewAnnotationManager.
 */
interface MapPinHandlerFactory {
    fun create(viewAnnotationManager: ViewAnnotationManager): MapPinHandler
}
