package com.soltezo.app.analytics.events

import com.soltezo.app.databinding.ViewClusteredMapPinBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

fun TappedLambda(source: TrackEvent.Tapped): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["action"] = source.action.value

    // If custom params toss them all in the map.
    if (source.customParams != null) {
        // Custom entries go in after action, so a custom "action" key overwrites it.
        parameters.putAll(source.customParams)
    }
    parameters
}

// Hides the placeholder and shows the loaded shipment image on a clustered map pin.
fun ShowClusteredPinShipmentImage(binding: ViewClusteredMapPinBinding): () -> Any? = lambda@ {
    binding.shipmentImagePlaceholder.gone(true)
    binding.shipmentImage.visible(true)
    // Returns Unit to fit the () -> Any? lambda shape.
    Unit
}
