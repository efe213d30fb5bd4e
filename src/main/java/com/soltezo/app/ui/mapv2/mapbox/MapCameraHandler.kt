/*
 * Turns a MapboxContent.CameraState into Mapbox CameraOptions without moving the camera. FOCUS
 * centres on the main point, flat and facing north, at the state's zoom. POINTS_OF_INTEREST fits
 * every point into the view inside fixed pixel padding, then caps the zoom at the state's level.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.Cancelable
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

class MapCameraHandler @AssistedInject constructor(
    @Assisted internal val mapbox: MapboxMap,
    @Assisted internal val gesturesPlugin: GesturesPlugin
) {
    internal var cameraOperation: Cancelable? = null

    fun getCameraOptions(
        state: MapboxContent.CameraState
    ): CameraOptions {
        return when (state.viewMode) {
            MapboxContent
                .CameraViewMode
                .FOCUS -> CameraOptions.Builder()
                .center(state.mainPoint)
                .pitch(0.0)
                .bearing(0.0)
                .zoom(state.zoom.level)
                .build()

            MapboxContent.CameraViewMode
                .POINTS_OF_INTEREST -> {
                val zoom = state.zoom.level
                val points = state.pointsOfInterest
                // The points are passed as a single ring, since Polygon.fromLngLats takes a list
                // of rings, and the polygon's extent drives the fit.
                val listOfPoint = listOf(points)
                val geometry = Polygon.fromLngLats(listOfPoint)

                // The insets are 300 top, 200 on each side and 650 bottom, with bearing and pitch
                // both 0.
                var cameraOptions = mapbox.cameraForGeometry(
                    geometry,
                    EdgeInsets(
                        MAP_CAM_PADDING_TOP.toDouble(),
                        MAP_CAM_PADDING_SIDE.toDouble(),
                        MAP_CAM_PADDING_BOTTOM.toDouble(),
                        MAP_CAM_PADDING_SIDE.toDouble(),
                    ),
                    0.0,
                    0.0
                )
                // This caps the zoom: if the fit wants 16 and the state says 14, the result is 14,
                // while a fit of 12 stays 12; a missing zoom counts as 0 and is kept.
                if ((cameraOptions.zoom ?: 0.0) > zoom) {
                    cameraOptions = cameraOptions.toBuilder().zoom(zoom).build()
                }
                cameraOptions
            }
        }
    }
}

// camera stuff
private const val MAP_CAM_PADDING_SIDE = 200
/**
 * The larger bottom inset pushes the fitted points higher on the screen.
 */
private const val MAP_CAM_PADDING_TOP = 300
private const val MAP_CAM_PADDING_BOTTOM = 650
