/*
 * Holds the map annotation manager for single shipment pins and names the layout that getPinView
 * inflates for them. It also keeps a string-keyed map of their view bindings.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewShipmentMapPinBinding
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ShipmentPinHandler @AssistedInject constructor(
    @Assisted val viewAnnotationManager: ViewAnnotationManager,
) : ViewAnnotationPin {

    override val layoutResId: Int
        get() = R.layout.view_shipment_map_pin

    val pins = HashMap<String, ViewShipmentMapPinBinding>()
}
