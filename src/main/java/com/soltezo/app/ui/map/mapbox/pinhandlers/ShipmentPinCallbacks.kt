/*
 * Loads a shipment image URL into the bound pin's image view through the glide extension, and once
 * loading succeeds hides the placeholder and shows the image.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import com.soltezo.app.databinding.ViewShipmentMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class ShipmentPinCallbacks(
    private val binding: ViewShipmentMapPinBinding,
) {
    fun addCallbacks(shipmentImageUrl: String) {
        binding.shipmentImage.glide(
            shipmentImageUrl,
            onSuccess = {
                binding.shipmentImagePlaceholder.gone(true)
                binding.shipmentImage.visible(true)
            },
        )
    }
}
