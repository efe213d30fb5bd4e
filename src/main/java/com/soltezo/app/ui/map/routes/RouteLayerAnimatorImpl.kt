/*
 * Draws a shipment's route on the map and animates a dashed segment toward it. drawRoutes turns
 * checkpoint coordinates into Points and writes a route line and checkpoint markers into named
 * GeoJSON sources. For an undelivered shipment with a known location, it also writes a segment
 * from that location to the first checkpoint, shows the animated line layers and starts a
 * coroutine loop. The loop calls tryToAnim repeatedly until an IllegalArgumentException sets
 * hasError. stopAnimation cancels that loop.
 */
package com.soltezo.app.ui.map.routes

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.mapv2.RefreshDashAndGapRunnable
import com.soltezo.app.ui.mapv2.showLayer
import androidx.lifecycle.LifecycleCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RouteLayerAnimatorImpl @AssistedInject constructor(
    @Assisted val mapBoxMap: MapboxMap,
    @Assisted val coroutineScope: LifecycleCoroutineScope,
    val errorManager: ErrorManager,
) {

    /**
     * Holds the current animation loop, so drawRoutes can cancel it before starting another.
     */
    private var animator: Job? = null
    private val refreshDashAndGapRunnable = RefreshDashAndGapRunnable(mapBoxMap)

    /**
     * Only ever set to true, so after one failure every later loop on this instance ends at its
     * first check.
     */
    private var hasError = false
    /**
     * Waits 25 ms before each animation step, so the loop advances about once per 25 ms. Only
     * IllegalArgumentException is caught here, so the cancellation raised inside delay still ends
     * the loop.
     */
    private suspend fun tryToAnim() {
        try {
            delay(25)
            refreshDashAndGapRunnable.animate()
        } catch (e: IllegalArgumentException) {
            hasError = true
            errorManager.makeAppError(
                appError = RouteAppError.MAP_ANIMATION_ERROR,
                exception = e,
            )
        }
    }

    fun drawRoutes(shipment: Shipment, locationCurrent: LatLngModel?) {
        val routePointsSaved =
            shipment.checkpointCoordinates.map { Point.fromLngLat(it.longitude, it.latitude) }.toMutableList()
        val status = shipment.status

        // For a delivered shipment, the driver's location becomes the first point, so it starts
        // both the route line and the marker list.
        if (locationCurrent != null && status == ShippingStatus.DELIVERED) {
            // if delivered, we want the shipment to start from the last known location of the driver
            // then go to route points
            routePointsSaved.add(
                0,
                Point.fromLngLat(locationCurrent.long, locationCurrent.lat),
            )
        }

        // A LineString needs at least two points, so with zero or one point the route source is
        // left unchanged.
        if (routePointsSaved.size > 1) {
            val yourLineString: LineString = LineString.fromLngLats(routePointsSaved)

            val featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(yourLineString))
            mapBoxMap.style
                ?.getSourceAs<GeoJsonSource>("MAP_SYMBOLS_ROUTE_SOURCE_ID")
                ?.featureCollection(featureCollection)
        }

        // Every point gets a marker, including the prepended driver location when one was added.
        val featureList = routePointsSaved.map { point ->
            Feature.fromGeometry(
                Point.fromLngLat(
                    point.longitude(),
                    point.latitude(),
                ),
            )
        }
        val checkpointCollection = FeatureCollection.fromFeatures(featureList)
        mapBoxMap.style
            ?.getSourceAs<GeoJsonSource>("MAP_SYMBOLS_CHECKPOINTS_SOURCE_ID")
            ?.featureCollection(checkpointCollection)

        // With location L and checkpoints A and B, the prediction is the two-point line L to A.
        if (status != ShippingStatus.DELIVERED && routePointsSaved.isNotEmpty() && locationCurrent != null) {
            val routePrediction: LineString = LineString.fromLngLats(
                listOf(
                    Point.fromLngLat(locationCurrent.long, locationCurrent.lat),
                    routePointsSaved.first(),
                ),
            )
            val predictionCollection = FeatureCollection.fromFeature(Feature.fromGeometry(routePrediction))

            mapBoxMap.style
                ?.getSourceAs<GeoJsonSource>("MAP_DESTINATION_SOURCE")
                ?.featureCollection(predictionCollection)

            // Cancelling first keeps at most one loop running per instance when drawRoutes is
            // called again.
            animator?.cancel()
            animator = coroutineScope.launch {
                while (isActive) {
                    when {
                        hasError -> {
                            break
                        }
                    }
                    tryToAnim()
                }
            }

            mapBoxMap.style?.apply {
                showLayer("BACKGROUND_ANIMATE_LINE_LAYER_ID")
                showLayer("ANIMATE_LINE_LAYER_ID")
            }
        }
    }

    fun stopAnimation() {
        refreshDashAndGapRunnable.step = 0.0
        animator?.cancel()
    }

    /**
     * Dagger supplies errorManager, and the caller passes the map and the lifecycle scope to
     * create.
     */
    @AssistedFactory
    fun interface RouteLayerFactory {
        fun create(mapBoxMap: MapboxMap, coroutineScope: LifecycleCoroutineScope): RouteLayerAnimatorImpl
    }
}
