/*
 * Callable with no arguments that hides a shipment pin's placeholder and shows its image instead,
 * so it can be passed wherever a () -> Unit is expected.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import com.soltezo.app.databinding.ViewShipmentMapPinBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

internal class ShipmentImageLoaded(
    private val binding: ViewShipmentMapPinBinding,
) : () -> Unit {
    override fun invoke() {
        binding.shipmentImagePlaceholder.gone(true)
        binding.shipmentImage.visible(true)
    }
}
