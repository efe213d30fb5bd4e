/*
 * Draws clustered shipment pins on a Mapbox map as stacked logo views. Each createClusterIfNeeded
 * call removes the views from the previous call, asks the clustering use case for clusters at the
 * given zoom, and adds up to three views per cluster, recording each one in clusterPinsList.
 * showClusters acts on that list. Clicks go to whatever listener setOnItemClickListener last
 * stored.
 */
package com.soltezo.app.ui.map.pinproviders.cluster

import android.view.View
import androidx.core.view.isVisible
import com.mapbox.geojson.Point
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewClusteredMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.map.pinproviders.cluster.domain.GetClusteredPinsUseCaseImpl
import com.soltezo.app.ui.map.pinproviders.listeners.PinClick
import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum
import kotlin.math.min

class ShipmentClusterPinProviderImpl(
    private val getClusteredPins: GetClusteredPinsUseCaseImpl
) : ClusterPinProvider<MapPinModel.ShipmentPinModel> {

    private var onItemClickListener: PinClick? = null
    /**
     * Holds one entry per added view, so a cluster owns up to three entries; each is keyed by the
     * cluster's id, or an empty string when the id is null.
     */
    private val clusterPinsList = ArrayList<Pair<String, View>>()

    override fun createClusterIfNeeded(
        pinsList: ArrayList<MapPinModel.ShipmentPinModel>,
        zoom: Double,
        viewAnnotationManager: ViewAnnotationManager
    ): ArrayList<MapPinModel> {

        // Removing the old views first keeps a redraw from leaving stale clusters on the map.
        clusterPinsList.forEach { (_, view) ->
            viewAnnotationManager.removeViewAnnotation(view)
        }
        clusterPinsList.clear()

        val clusterList = getClusteredPins(pinsList, zoom)

        clusterList.forEach { clusterPinModel ->
            val numberOfImages = min(clusterPinModel.pinsList.size, 3)

            // Each further view shifts 15 more pixels left, so three pins sit at -15, -30 and -45;
            // a cluster of ten pins still shows only three logos.
            var offsetX = -15
            for (i in 0..<numberOfImages) {
                val shipmentPin = (clusterPinModel.pinsList[i] as MapPinModel.ShipmentPinModel)
                val viewAnnotationOptions = ViewAnnotationOptions.Builder()
                    .allowOverlap(true)
                    .offsetX(offsetX)
                    .anchor(ViewAnnotationAnchor.BOTTOM)
                    .geometry(
                        Point.fromLngLat(
                            clusterPinModel.latLng!!.long,
                            clusterPinModel.latLng!!.lat
                        )
                    )
                    .build()
                val clusterLayout =
                    ViewClusteredMapPinBinding.bind(
                        viewAnnotationManager.addViewAnnotation(
                            R.layout.view_clustered_map_pin,
                            viewAnnotationOptions
                        )
                    )

                // Only the success callback swaps the placeholder for the logo, so the placeholder
                // stays until a load succeeds.
                clusterLayout.shipmentImage.glide(
                    shipmentPin.merchantLogo,
                    onSuccess = {
                        clusterLayout.shipmentImagePlaceholder.gone(true)
                        clusterLayout.shipmentImage.visible(true)
                    }
                )
                // The listener is read at click time, so every view of a cluster reports the same
                // cluster model, and a listener set after drawing still receives the click.
                clusterLayout.root.setOnClickListener {
                    onItemClickListener?.onClusterClick(
                        clusterPinModel,
                        PinTypeEnum.CLUSTER
                    )
                }

                clusterPinsList.add(Pair(clusterPinModel.id.orEmpty(), clusterLayout.root))

                offsetX -= 15
            }
        }

        // Returns every pin that ended up in a cluster, base pins included; pins outside all
        // clusters are not in the result.
        return clusterList
            .map { clusterPinModel -> clusterPinModel.pinsList }
            .flatten() as ArrayList<MapPinModel>
    }

    override fun setOnItemClickListener(onItemClickListener: PinClick) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Hides or shows each recorded view without removing it from the map.
     */
    override fun showClusters(show: Boolean) {
        clusterPinsList.forEach { (_, view) ->
            view.isVisible = show
        }
    }

    override fun onCleanUp() {
        onItemClickListener = null
        clusterPinsList.clear()
    }
}
