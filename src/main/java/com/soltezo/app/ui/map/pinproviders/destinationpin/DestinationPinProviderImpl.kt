/*
 * Places destination pins on a Mapbox map as view annotations and keeps each one paired with its
 * bound view in data, the list every method reads and writes. create adds at most one annotation
 * per pin id. selectItem then shows only the matching destination and hides the rest, and
 * deleteViewAnnotation drops both the list entry and the map view. Clicks and clustering do
 * nothing here, and onCleanUp just empties the list.
 */
package com.soltezo.app.ui.map.pinproviders.destinationpin

import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.DestinationMapPinBinding
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.GeneratedPinModel
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum

class DestinationPinProviderImpl : DestinationPinProvider {

    override val data: ArrayList<GeneratedPinModel>? = arrayListOf()

    override fun setOnItemClickedListener(click: PinClick?) {}

    override fun create(viewAnnotationManager: ViewAnnotationManager, item: MapPinModel) {
        if (item is MapPinModel.DestinationPinModel) {
            // A pin whose id is already tracked is skipped, so calling create twice for the same
            // destination never stacks a second annotation.
            if (data?.firstOrNull { it.pin.id == item.id } != null) return

            data?.let {
                val mapPin = item as MapPinModel.DestinationPinModel
                val options = ViewAnnotationOptions.Builder().apply {
                    allowOverlap(true)
                    anchor(ViewAnnotationAnchor.CENTER)
                    // Point.fromLngLat takes longitude first, so long is passed before lat.
                    geometry(Point.fromLngLat(mapPin.latLngs.long, mapPin.latLngs.lat))
                }.build()
                viewAnnotationManager.addViewAnnotation(
                    resId = R.layout.destination_map_pin,
                    options = options,
                ).let {
                    // Storing the binding next to its model lets selectItem and
                    // deleteViewAnnotation find the view later by pin id.
                    data?.add(
                        GeneratedPinModel(
                            pin = mapPin,
                            view = DestinationMapPinBinding.bind(it),
                        ),
                    )
                }
            }
        }
    }

    // Only the selected destination pin stays visible; all others are hidden.
    override fun selectItem(
        viewAnnotationManager: ViewAnnotationManager,
        itemId: String,
        pinType: PinTypeEnum,
    ) {
        data?.forEach {
            val availability =
                if (itemId == it.pin.id && pinType == PinTypeEnum.DESTINATION) View.VISIBLE else View.GONE
            it.view.root.visibility = availability
        }
    }

    /**
     * Does nothing, and zoom is ignored: destination pins are not clustered by this provider.
     */
    override fun enableCluster(
        viewAnnotationManager: ViewAnnotationManager,
        zoom: Double?,
    ) {}

    override fun deleteViewAnnotation(
        viewAnnotationManager: ViewAnnotationManager,
        item: MapPinModel,
    ) {
        if (item is MapPinModel.DestinationPinModel) {
            data?.firstOrNull { it.pin.id == item.id }?.let {
                data?.remove(it)
                // Both the list removal and the map removal use the same found entry, so the model
                // and its view leave together.
                viewAnnotationManager.removeViewAnnotation(it.view.root)
            }
        }
    }

    /**
     * Clears the listener, which is a no-op here, and forgets every tracked pin.
     */
    override fun onCleanUp() {
        setOnItemClickedListener(null)
        data?.clear()
    }
}
