/*
 * Turns a CameraModel into a Mapbox camera move. updateCamera picks a state from the model or from
 * memory, builds CameraOptions with the two helpers, and flies there. Each call cancels the
 * previous flight first, so only the newest request animates. The last mutable focus state is kept
 * between calls and fills in whenever a model carries no state.
 */
package com.soltezo.app.ui.map.camerahandler

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.Cancelable
import com.mapbox.maps.plugin.animation.flyTo
import com.soltezo.app.database.model.LatLngModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MapCameraHandlerImpl @AssistedInject constructor(
    @Assisted val mapboxMap: MapboxMap,
) {
    /**
     * Set only for the two MUTABLE_ states, and reused whenever a later model has a null
     * cameraState.
     */
    var currentCameraState: CameraStates? = null
    var auxiliaryCameraState: CameraStates? = null
    var cameraOperation: Cancelable? = null

    /**
     * Receives the zoom of a GOD_VIEW fit, after it has been capped at 8.
     */
    var onZoomLevelChanged: ((Double) -> Unit)? = null

    fun updateCamera(cameraModel: CameraModel) {
        auxiliaryCameraState = cameraModel.cameraState
        if (cameraModel.cameraState == CameraStates.MUTABLE_FOCUS_PIN_PATHS || cameraModel.cameraState == CameraStates.MUTABLE_FOCUS_PIN) {
            currentCameraState = cameraModel.cameraState
        }
        // Example: the model's state is null and none is remembered, so this gives
        // MUTABLE_FOCUS_PIN; with no pin and one checkpoint, the last branch flies to that
        // checkpoint at zoom 7.
        val cameraState =
            cameraModel.cameraState ?: currentCameraState ?: CameraStates.MUTABLE_FOCUS_PIN
        val checkpoints = cameraModel.checkpoints
        val cameraOptions: CameraOptions? =
            if (cameraState == CameraStates.MUTABLE_FOCUS_PIN_PATHS && (checkpoints?.size ?: 0) > 1) {
                getCameraOptionForMultiplePoints(checkpoints!!)
            } else if (cameraState == CameraStates.MUTABLE_FOCUS_PIN && cameraModel.pinPosition != null) {
                getCameraOptionForPoint(cameraModel.pinPosition, 8.0)
            } else if (cameraState == CameraStates.GOD_VIEW && (checkpoints?.size ?: 0) > 1) {
                getCameraOptionForMultiplePoints(checkpoints!!).also {
                    it.zoom?.let { zoom ->
                        onZoomLevelChanged?.invoke(zoom)
                    }
                }
            } else if (cameraState == CameraStates.IMMUTABLE_FOCUS && cameraModel.pinPosition != null) {
                getCameraOptionForPoint(cameraModel.pinPosition, 8.0)
            } else if (cameraState == CameraStates.DEFAULT) {
                CameraOptions.Builder()
                    .center(Point.fromLngLat(-98.55673, 39.809879))
                    .pitch(0.0)
                    .bearing(0.0)
                    .zoom(2.0) // centered on the contiguous US, zoomed far out
                    .build()
            } else if (checkpoints != null && checkpoints.size == 1) {
                // Reached by any state whose own branch did not match, such as GOD_VIEW or
                // IMMUTABLE_FOCUS with a single checkpoint and no pin.
                getCameraOptionForPoint(checkpoints[0], 7.0)
            } else {
                null
            }

        // Cancel any running camera animation before starting a new one
        cameraOperation?.cancel()

        // When no branch matched, the old animation is still cancelled and the camera stays where
        // it is.
        cameraOperation = if (cameraOptions != null) {
            mapboxMap.flyTo(cameraOptions)
        } else {
            null
        }
    }

    fun getCameraOptionForMultiplePoints(latLngModels: List<LatLngModel>): CameraOptions {
        val points = latLngModels.map { pose ->
            Point.fromLngLat(pose.long, pose.lat)
        }
        val polygon = Polygon.fromLngLats(listOf(points))

        val insets = EdgeInsets(
            300.0, // Top
            200.0, // Left
            650.0, // Bottom
            200.0  // Right
        )
        val maxZoom = 8.0

        // Mapbox computes a center and zoom that fit the polygon inside the padded viewport, flat
        // and north-up.
        val cameraOptions = mapboxMap.cameraForGeometry(
            geometry = polygon,
            padding = insets,
            bearing = 0.0,    // Map rotation angle
            pitch = 0.0       // Map tilt angle
        )

        // Zoom is capped at 8, so a fitted 11.3 becomes 8.0; a missing zoom counts as 0 and the
        // options are returned unchanged.
        return if ((cameraOptions.zoom ?: 0.0) <= maxZoom) {
            cameraOptions
        } else {
            cameraOptions.toBuilder()
                .zoom(maxZoom)
                .build()
        }
    }

    /**
     * Gives a flat, north-up view centered on one coordinate at the caller's zoom; Point takes
     * longitude first.
     */
    fun getCameraOptionForPoint(latLng: LatLngModel, zoom: Double): CameraOptions {
        return CameraOptions.Builder()
            .center(Point.fromLngLat(latLng.long, latLng.lat))
            .pitch(0.0)
            .bearing(0.0)
            .zoom(zoom)
            .build()
    }

    /**
     * Dagger assisted factory: the caller passes the MapboxMap rather than taking it from the
     * graph.
     */
    @AssistedFactory
    interface MapCameraHandlerFactory {
        fun create(mapboxMap: MapboxMap): MapCameraHandlerImpl
    }
}
