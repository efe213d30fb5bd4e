/*
 * Contract for one pin renderer; every pin is passed to each provider, so an implementation
 * ignores models it does not handle and tracks its own annotations.
 */
package com.soltezo.app.ui.map.pinproviders

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum

interface PinProvider {

    /**
     * Cleared by the orchestrator after all annotations are removed.
     */
    val data: ArrayList<*>?

    fun create(viewAnnotationManager: ViewAnnotationManager, item: MapPinModel)

    fun enableCluster(viewAnnotationManager: ViewAnnotationManager, cluster: Double?)

    fun onCleanUp()

    fun selectItem(
        viewAnnotationManager: ViewAnnotationManager,
        itemId: String,
        pinType: PinTypeEnum
    )

    fun setOnItemClickedListener(listener: PinClick?)

    fun deleteViewAnnotation(viewAnnotationManager: ViewAnnotationManager, item: MapPinModel)
}
