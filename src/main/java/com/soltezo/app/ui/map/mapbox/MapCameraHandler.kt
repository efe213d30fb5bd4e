/*
 * Turns a camera state into camera options. FOCUS centers on the main point, and
 * POINTS_OF_INTEREST fits all points inside fixed padding, never zoomed closer than the state's
 * zoom level.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.Cancelable
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MapCameraHandler @AssistedInject constructor(@Assisted private val mapbox: MapboxMap, @Assisted private val gesturesPlugin: GesturesPlugin)  {

    private var cameraOperation: Cancelable? = null

    fun getCameraOptions(state: MapboxContent.CameraState): CameraOptions {
        val minimizedZoom = state.zoom.level
        return when (state.viewMode) {
            MapboxContent.CameraViewMode.FOCUS -> {
                // Pitch and bearing of 0 give a top-down, north-up view.
                CameraOptions.Builder().center(state.mainPoint).pitch(.0).bearing(.0).zoom(minimizedZoom).build()
            }
            MapboxContent.CameraViewMode.POINTS_OF_INTEREST -> {
                val pickupPoInt = state.pointsOfInterest
                // The points become one polygon ring, which cameraForGeometry fits as a whole.
                val polygon = Polygon.fromLngLats(listOf(pickupPoInt))

                // Padding in pixels is top 300, left 200, bottom 650, right 200, so the points sit
                // above the lower part of the view.
                val edgeInsets = EdgeInsets(300.0, 200.0, 650.0, 200.0)
                val cameraOptions = mapbox.cameraForGeometry(geometry = polygon, padding = edgeInsets, bearing = .0, pitch = .0)

                // never zoom in closer than the state's zoom level
                val optimalZoomContains = cameraOptions.zoom ?: 0.0
                // A fit zoom of 16 with a state zoom of 14 gives 14, while a fit zoom of 12 stays
                // 12. A missing zoom counts as 0 and is kept.
                if (optimalZoomContains <= minimizedZoom) {
                    cameraOptions
                } else {
                    cameraOptions.toBuilder()
                        .zoom(minimizedZoom)
                        .build()
                }
            }
        }
    }

}
