/*
 * Carries the view annotation manager and a string-keyed map of pin bindings for shipment pins,
 * and supplies the pin layout resource that ViewAnnotationPin asks for.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewShipmentMapPinBinding
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ShipmentPinHandler @AssistedInject constructor(
    @Assisted internal val viewAnnotationManager: ViewAnnotationManager,
) : ViewAnnotationPin {
    internal val pins = HashMap<String, ViewShipmentMapPinBinding>()

    override val layoutResId get() = R.layout.view_shipment_map_pin
}
