/*
 * Describes what a Mapbox map should show: pins, checkpoint routes, an optional animated move from
 * a source to a destination, camera placement and flags for the view-mode button and tooltip.
 * Subclasses must supply every value except the cluster click callback, which by default does
 * nothing.
 */
package com.soltezo.app.ui.mapv2.ui

import com.mapbox.geojson.Point
import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.ui.map.domain.mapContent.MapPin

abstract
class MapboxContent {
    abstract val pins: List<MapPin>
    abstract val cameraState: CameraState
    abstract val checkpoints: List<LatLngModel>
    abstract val connectedCheckpoints: List<LatLngModel>
    abstract val animatedDestination: AnimatedDestination?
    open val onClusterClicked: (List<MapPin>) -> Unit = {}
    abstract val clusterizePins: Boolean
    abstract val showViewModeButton: Boolean
    abstract val showViewModeTooltip: Boolean

    data class AnimatedDestination(
        val source: LatLngModel?,
        val destination: LatLngModel?
    )

    /**
     * Only mainPoint has to be given, and it may be null; the other fields default to no points of
     * interest, DEFAULT zoom (level 8.0), zoom gestures allowed and FOCUS view mode.
     */
    data class CameraState(
        val mainPoint: Point?,
        val pointsOfInterest: List<Point> = listOf(),
        val zoom: CameraZoom = CameraZoom.DEFAULT,
        val allowZoomGesture: Boolean = true,
        val viewMode: CameraViewMode = CameraViewMode.FOCUS
    )

    enum class CameraViewMode {
        FOCUS, POINTS_OF_INTEREST
    }

    enum class CameraZoom(val level: Double) {
        DEFAULT(8.0),
        USA(2.0)
    }

    companion object {
        /**
         * Point.fromLngLat takes longitude first, so -98.55673 is the longitude and 39.809879 the
         * latitude.
         */
        val USA_POINT: Point = (
                Point.fromLngLat(-98.55673, 39.809879)
                )

        val SALT_LAKE_CITY_POINT: Point = (
                Point.fromLngLat(-111.874459, 40.43081)
        )
    }
}
