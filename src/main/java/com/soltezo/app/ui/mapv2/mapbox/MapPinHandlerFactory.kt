/*
 * Lets injection build a MapPinHandler once a map's ViewAnnotationManager exists at runtime.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MapPinHandlerFactory {
    fun create(viewAnnotationManager: ViewAnnotationManager): MapPinHandler
}
