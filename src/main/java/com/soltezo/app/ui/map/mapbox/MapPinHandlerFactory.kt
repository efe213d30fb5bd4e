/*
 * Dagger assisted factory that creates a MapPinHandler for a given ViewAnnotationManager.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapPinHandlerFactory {
    fun create(viewAnnotationManager: ViewAnnotationManager): MapPinHandler
}
