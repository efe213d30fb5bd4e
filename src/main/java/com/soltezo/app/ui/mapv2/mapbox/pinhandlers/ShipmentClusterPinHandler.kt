/*
 * Draws a shipment cluster on the map as a stack of up to three image pins, all at the cluster
 * position. Each image gets its own view annotation, created once through getPinView and then
 * cached in pins. Later calls to show reuse the cached bindings. They make each view visible
 * again, rebind its click handler and move it to the pin's current position.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewClusteredMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.util.asPoint
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ShipmentClusterPinHandler @AssistedInject constructor(
    @Assisted val viewAnnotationManager: ViewAnnotationManager,
) : ViewAnnotationPin {

    override val layoutResId: Int
        get() = R.layout.view_clustered_map_pin

    /**
     * Keyed by "<pin id>#<image index>"
     */
    val pins = HashMap<String, ViewClusteredMapPinBinding>()

    /**
     * For 0 images the loop never runs, so nothing is added or shown.
     */
    fun show(pin: MapPin.ShipmentCluster) {
        val shipmentImages = pin.shipmentImages

        // Caps the stack at three images; for example, 5 images give min = 3 and 2 give min = 2.
        val min = shipmentImages.size.coerceAtMost(3)

        // Horizontal offset for each stacked view, decreasing by 15 per image: index 0 gets -15,
        // index 1 gets -30 and index 2 gets -45.
        var currentShift = -15
        for (i in 0 until min) {
            val id = "${pin.id}#$i"
            val imageUrl = shipmentImages[i]
            // A new view is only created on a cache miss, so the offset and allowOverlap = true
            // are fixed when the view is first made. Overlap must be allowed so the stacked views
            // can cover each other.
            val binding = pins[id]
                ?: ViewClusteredMapPinBinding.bind(
                    getPinView(
                        viewAnnotationManager,
                        pin.position,
                        true,
                        currentShift,
                    )
                ).also {
                    // The image is only loaded for a newly created view; a cached view keeps
                    // whatever image it first loaded for this key.
                    it.shipmentImage.glide(imageUrl, onSuccess = {
                        it.shipmentImagePlaceholder.gone(true)
                        it.shipmentImage.visible(true)
                    })
                    pins[id] = it
                }
            val onPinClicked = pin.onPinClicked
            binding.root.visible(true)
            binding.root.setOnClickListener {
                onPinClicked()
            }
            // Only the geometry is updated here, so the view follows a moved cluster while keeping
            // its original anchor and offset.
            viewAnnotationManager.updateViewAnnotation(
                binding.root,
                ViewAnnotationOptions.Builder()
                    .geometry(pin.position.asPoint())
                    .build(),
            )
            currentShift -= 15
        }
    }
}
