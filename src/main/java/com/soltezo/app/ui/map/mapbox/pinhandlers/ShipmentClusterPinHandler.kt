/*
 * Draws a shipment cluster as up to three stacked view annotations, one per shipment image, each
 * offset further from the cluster position. Bindings are cached in pins under a per-image key, so
 * show can be called repeatedly for the same cluster: the first call creates and loads each pin,
 * and later calls reuse it, make it visible, rebind the click handler and move it to the current
 * position.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.viewAnnotationOptions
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
    @Assisted private val viewAnnotationManager: ViewAnnotationManager,
) : ViewAnnotationPin {
    internal val pins = HashMap<String, ViewClusteredMapPinBinding>()

    override val layoutResId get() = R.layout.view_clustered_map_pin

    fun show(pin: MapPin.ShipmentCluster) {
        val cid = pin.id
        val maxnum = 3
        val pad = 15
        // A cluster with 5 images shows 3 pins, one with 2 images shows 2, and one with no images
        // skips the loop.
        val numShipmentImages = minOf(pin.shipmentImages.size, maxnum)

        for (i in 0..<numShipmentImages) {
            // Keys join the cluster id and index, so cluster "c1" uses "c1#0" to "c1#2" and the
            // same slots are found again on later calls.
            val pinID = "$cid#$i"
            val imageUrl = pin.shipmentImages[i]

            // Each further pin of the cluster is shifted by another pad
            val pinBinding =
                pins[pinID]
                    ?: getPinView(viewAnnotationManager, pin.position, true, -pad * (i + 1))
                        .run {
                            // The image is loaded only when a binding is first created; a cached
                            // binding keeps the image it was given then, even if the URL at that
                            // index changes. Offsets work out to -15, -30 and -45.
                            ViewClusteredMapPinBinding.bind(this).also {
                                it.shipmentImage.glide(
                                    imageUrl,
                                    onSuccess = {
                                        it.shipmentImagePlaceholder.gone(true)
                                        it.shipmentImage.visible(true)
                                    },
                                )
                                pins[pinID] = it
                            }
                        }

            // Reapplied on every call, so a hidden pin is shown again and the click handler uses
            // the latest pin's callback.
            pinBinding.root.apply {
                visible(true)
                setOnClickListener { pin.onPinClicked.invoke() }
            }
            // Repositions the annotation on every call, whether the binding was just created or
            // came from the cache.
            viewAnnotationManager.updateViewAnnotation(
                pinBinding.root,
                viewAnnotationOptions {
                    geometry(pin.position.asPoint())
                },
            )
        }
    }
}
