/*
 * For each emitted map content, it hides the pins of every initialized pin handler, clears
 * checkpoints, lines and the animated destination, moves the camera to the content's camera state,
 * and then draws the new state. When clustering is requested, shipment pins are grouped by
 * distance against a threshold that halves with each zoom step. Each group becomes a cluster pin
 * whose click passes the group's shipments to the content's callback. In that case the list shown
 * holds only shipments and clusters. Tooltip and view-mode button visibility follow the content
 * flags last.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.ui.map.mapbox.GetClusteredPinsUseCase
import kotlinx.coroutines.flow.Flow
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

/**
 * Suspends for the life of the flow, and each emission replaces everything the previous one drew.
 */
internal suspend fun Flow<MapboxContent>.collectMapCards(fragment: MapFragment) {
    collect { content ->
        with(fragment) {
            // With no content handler nothing is drawn, but the tooltip and button visibility at
            // the end still update.
            mapboxContentHandler?.also { controller ->
                controller.pinHandler.apply {
                    // hide previous pins

                    if (isCarbonPinHandlerInitialized) {
                        // Each handler is used only after its initialized flag is checked, so
                        // handlers never created are skipped.
                        carbonProjectPinHandler.pins.forEach {
                            it.value.rootView.gone(animate = true)
                        }
                    }

                    if (isShipmentPinHandlerInitialized) {
                        shipmentPinHandler.pins.forEach {
                            it.value.rootView.gone(animate = true)
                            // Clearing the listener keeps a hidden pin from reacting to taps after
                            // its data is replaced.
                            it.value.rootView.setOnClickListener(null)
                        }
                    }

                    if(isUserPinHandlerInitialized) {
                        userPinHandler.pins.forEach {
                            it.value.rootView.gone(animate = true)
                            it.value.rootView.setOnClickListener(null)
                        }
                    }

                    if (isShipmentClusterPinHandlerInitialized) {
                        shipmentClusterPinHandler.pins.forEach {
                            it.value.rootView.gone(animate = true)
                            it.value.rootView.setOnClickListener(null)
                        }
                    }
                }


                // remove checkpoints, lines & animations
                controller.apply {
                    checkpointsHandler.clear()
                    linesHandler.clear()
                    animatedDestinationHandler.clear()
                }
                // set camera
                controller.cameraHandler.animateCameraToDefaultMapState(content.cameraState)

                // The zoom from the camera options comes first; the content's own zoom level is
                // the fallback when the options carry none.
                val currentZoomLevel = controller.cameraHandler.getCameraOptions(content.cameraState).zoom ?: content.cameraState.zoom.level
                var shouldClusterize = content.clusterizePins

                if (shouldClusterize) {
                    val onClusterClicked = content.onClusterClicked
                    val shipments = content.pins.filterIsInstance<MapPin.Shipment>()
                    val clusteredPins = mutableListOf<MapPin>()
                    val remaining = shipments.toMutableList()
                    // group each shipment with the ones close to it at the current zoom level
                    while (remaining.isNotEmpty()) {
                        // Grouping is greedy and follows list order: each seed takes every
                        // remaining pin within range of itself only. So with A near B and B near
                        // C, but A far from C, A groups with B and C is left for later.
                        val shipment = remaining.removeFirst()
                        val nearby = remaining.filter {
                            // At zoom 10 the threshold is 1983750 / 1024 ≈ 1937 m; at zoom 11 it
                            // is ≈ 969 m.
                            distanceInMeters(it.position, shipment.position) <= 1983750 / 2.0.pow(currentZoomLevel)
                        }
                        if (nearby.isNotEmpty()) {
                            // Removing grouped pins puts each shipment in one cluster or leaves it
                            // single.
                            remaining.removeAll(nearby)
                            val clustered = listOf(shipment) + nearby
                            // The center averages pins with distinct positions, so pins stacked
                            // on one spot count once.
                            val distinctPositions = clustered.distinctBy { it.position.lat to it.position.long }
                            // Pins at (10,20), (10,20) and (12,22) give two distinct positions and
                            // the center (11,21).
                            val center = LatLngModel(
                                distinctPositions.sumOf { it.position.lat } / distinctPositions.size,
                                distinctPositions.sumOf { it.position.long } / distinctPositions.size,
                            )
                            clusteredPins.add(
                                GetClusteredPinsUseCase.createShipmentClusterPin(clustered, center) {
                                    // The lambda captures this group's list, so each cluster
                                    // reports its own shipments.
                                    onClusterClicked(clustered)
                                }
                            )
                        } else {
                            clusteredPins.add(shipment)
                        }
                    }

                    controller.pinHandler.show(clusteredPins)
                } else {
                    controller.pinHandler.show(content.pins)
                }

                controller.checkpointsHandler.show(
                    checkpoints = content.checkpoints
                )

                // A line needs two points; with fewer, no line is drawn.
                content.connectedCheckpoints.let { checkpoints ->
                    if (checkpoints.size >= 2) {
                        controller.linesHandler.show(checkpoints)
                    }
                }

                content.animatedDestination?.also {
                    controller.animatedDestinationHandler.show(
                        animatedDestination = it,
                    )
                }
            }
            // show or hide tooltip and view mode button
            binding.tooltipIv.visible(content.showViewModeTooltip)
            binding.imagebuttonViewMode.visible(content.showViewModeButton)
        }
    }
}

// great-circle distance, using 69.09 miles per degree
private fun distanceInMeters(from: LatLngModel, to: LatLngModel): Double {
    // Degrees to radians.
    val fromLat = from.lat * PI / 180.0
    val toLat = to.lat * PI / 180.0
    val deltaLong = (from.long - to.long) * PI / 180.0
    // Spherical law of cosines; the clamp below stops rounding just past ±1 from making acos
    // return NaN for identical points.
    val angle = cos(deltaLong) * (cos(toLat) * cos(fromLat)) + sin(toLat) * sin(fromLat)
    // Angle back to degrees, then miles, kilometres and metres: one degree is about 111,189 m.
    return acos(angle.coerceIn(-1.0, 1.0)) * 180.0 / PI * 69.09 * 1.609344 * 1000
}
