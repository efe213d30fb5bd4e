/*
 * Dagger assisted factory that builds a UserPinHandler from a ViewAnnotationManager passed at the
 * call site.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import dagger.assisted.AssistedFactory

@AssistedFactory
interface UserPinHandlerFactory {
    fun create(viewAnnotationManager: ViewAnnotationManager): UserPinHandler
}
