/*
 * Dagger assisted factory that builds a ShipmentClusterPinHandler around a caller-supplied
 * ViewAnnotationManager at runtime.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ShipmentClusterPinHandlerFactory {
    fun create(viewAnnotationManager: ViewAnnotationManager): ShipmentClusterPinHandler
}
