/*
 * Applies each emitted map content snapshot to the Mapbox map in two phases. First it clears the
 * previous emission: it hides every initialized pin group, detaches click listeners from shipment,
 * user and cluster pins, hides the checkpoint and route layers, and stops the destination
 * animation. Then it moves the camera, shows the new pins, checkpoints, route and animated
 * destination, and toggles two view-mode controls. All map work goes through the fragment's
 * mapboxContentHandler. When that handler is null, only the control toggles run. Clearing before
 * showing keeps pins and layers from one emission from mixing with the next.
 */
package com.soltezo.app.ui.mapv2

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.animation.flyTo
import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.mapv2.domain.GetClusteredPinsUseCase
import com.soltezo.app.ui.mapv2.mapbox.HideCheckpointsLayerOnStyleLoaded
import com.soltezo.app.ui.mapv2.mapbox.HideRoutesLayerOnStyleLoaded
import com.soltezo.app.ui.mapv2.mapbox.ShowCheckpointsLayerOnStyleLoaded
import com.soltezo.app.ui.mapv2.mapbox.ShowRoutesLayerOnStyleLoaded
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.util.asPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

internal class MapCardsContentCollector(val fragment: MapV2Fragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every emission must be a MapboxContent; any other value makes this cast throw
        // ClassCastException.
        val content = value as MapboxContent
        fragment.mapboxContentHandler?.apply {
            pinHandler.apply {
                if (isCarbonPinHandlerInitialized) {
                    carbonProjectPinHandler.pins.forEach {
                        it.value.root.gone(true)
                    }
                }
                if (isShipmentPinHandlerInitialized) {
                    shipmentPinHandler.pins.forEach {
                        it.value.root.gone(true)
                        it.value.root.setOnClickListener(null)
                    }
                }
                if (isUserPinHandlerInitialized) {
                    userPinHandler.pins.forEach {
                        it.value.root.gone(true)
                        it.value.root.setOnClickListener(null)
                    }
                }
                if (isShipmentClusterPinHandlerInitialized) {
                    shipmentClusterPinHandler.pins.forEach {
                        it.value.root.gone(true)
                        it.value.root.setOnClickListener(null)
                    }
                }
            }

            checkpointsHandler.apply {
                mapbox.getStyle(HideCheckpointsLayerOnStyleLoaded())
            }

            linesHandler.apply {
                mapbox.getStyle(HideRoutesLayerOnStyleLoaded())
            }

            animatedDestinationHandler.apply {
                stopAnimation()
                hideLayers()
            }

            cameraHandler.apply {
                val cameraState = content.cameraState
                // The running flight is cancelled so two camera animations never compete, and the
                // new one is stored so the next emission can cancel it in turn.
                cameraOperation?.cancel()
                cameraOperation = mapbox.flyTo(getCameraOptions(cameraState))
                if (cameraState.allowZoomGesture) {
                    gesturesPlugin.enableZoom()
                } else {
                    gesturesPlugin.disableZoom()
                }
            }
            // Clustering uses the zoom from the computed camera options. It falls back to the
            // state's zoom level only when that is null.
            val currentZoom = cameraHandler.getCameraOptions(content.cameraState).zoom ?: content.cameraState.zoom.level

            if (content.clusterizePins) {
                val onClusterClicked = content.onClusterClicked
                // Only shipment pins take part in clustering. In this mode, other pin kinds in
                // content.pins are not passed to show.
                val remainingPins = content.pins.filterIsInstance<MapPin.Shipment>().toMutableList()
                val clusteredPins = mutableListOf<MapPin>()
                // Clustering is greedy: each pass takes the first remaining pin as the seed and
                // gathers every remaining pin within the radius of that seed, not of each other.
                // Every pin ends up in exactly one output entry, and the loop ends because each
                // pass removes at least the seed.
                while (remainingPins.isNotEmpty()) {
                    val shipment = remainingPins.removeFirst()
                    // Great-circle distance in meters, compared against a radius that shrinks as the zoom grows
                    val nearbyPins = remainingPins.filter {
                        val lat = it.position.lat * Math.PI / 180.0
                        val shipmentLat = shipment.position.lat * Math.PI / 180.0
                        val deltaLong = it.position.long - shipment.position.long
                        // coerceIn keeps rounding just outside [-1, 1] from making acos return
                        // NaN. The angle in degrees times 69.09 miles per degree, times 1.609344
                        // km per mile, times 1000 gives meters.
                        val distance = acos(
                            (cos(deltaLong * Math.PI / 180.0) * (cos(shipmentLat) * cos(lat)) +
                                sin(shipmentLat) * sin(lat)).coerceIn(-1.0, 1.0)
                        ) * 180.0 / Math.PI * 69.09 * 1.609344 * 1000
                        // The radius halves with each zoom step. At zoom 10 it is 1983750 / 1024,
                        // about 1937 m, and at zoom 11 it is about 969 m.
                        distance <= 1983750 / 2.0.pow(currentZoom)
                    }
                    if (nearbyPins.isNotEmpty()) {
                        // Grouped pins leave the pool so no later seed can claim them again.
                        remainingPins.removeAll(nearbyPins)
                        val clusterPins = nearbyPins + listOf(shipment)
                        // The center averages pins deduplicated by position: lat/long (10,20),
                        // (10,20) and (12,22) give (11,21). The cluster still holds all its pins.
                        val uniquePins = clusterPins.distinctBy { it.position.lat to it.position.long }
                        val latitude = uniquePins.sumOf { it.position.lat } / uniquePins.size
                        val longitude = uniquePins.sumOf { it.position.long } / uniquePins.size
                        // The click callback captures this cluster's own pin list, seed included.
                        clusteredPins.add(
                            GetClusteredPinsUseCase.createShipmentClusterPin(
                                clusterPins,
                                LatLngModel(latitude, longitude)
                            ) { onClusterClicked(clusterPins) }
                        )
                    } else {
                        // A seed with no neighbours stays a plain shipment pin.
                        clusteredPins.add(shipment)
                    }
                }
                pinHandler.show(clusteredPins)
            } else {
                pinHandler.show(content.pins)
            }

            checkpointsHandler.apply {
                // Point.fromLngLat takes longitude first. An empty checkpoint list gives an empty
                // collection, so nothing is drawn.
                mapbox.getStyle(
                    ShowCheckpointsLayerOnStyleLoaded(
                        FeatureCollection.fromFeatures(
                            content.checkpoints.map { Feature.fromGeometry(Point.fromLngLat(it.long, it.lat)) }
                        )
                    )
                )
            }

            linesHandler.apply {
                val connectedCheckpoints = content.connectedCheckpoints
                // A LineString needs at least two points. With fewer, the route layer stays hidden
                // from the clearing step above.
                if (connectedCheckpoints.size >= 2) {
                    val points = connectedCheckpoints.map { Point.fromLngLat(it.long, it.lat) }
                    mapbox.getStyle(
                        ShowRoutesLayerOnStyleLoaded(
                            FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(points)))
                        )
                    )
                }
            }

            content.animatedDestination?.let {
                animatedDestinationHandler.apply {
                    val destinationLine = FeatureCollection.fromFeature(
                        Feature.fromGeometry(
                            LineString.fromLngLats(listOfNotNull(it.destination?.asPoint(), it.source?.asPoint()))
                        )
                    )
                    // setupAnimation starts the animation loop; the layers are shown right after.
                    setupAnimation(destinationLine)
                    showLayers()
                }
            }
        }

        // These toggles run even when mapboxContentHandler is null.
        fragment.binding.apply {
            tooltipIv.visible(content.showViewModeTooltip)
            imagebuttonViewMode.visible(content.showViewModeButton)

        }

    }
}
