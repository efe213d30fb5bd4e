package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.plugin.gestures.gestures

/**
 * Hide the layer specified by [layerId]
 * @param layerId id of the layer which will be hidden
 */
fun Style.hideLayer(
    layerId: String,
) {
    // A missing layer id is ignored, since getLayer returns null and nothing is changed.
    getLayer(layerId)?.visibility(Visibility.NONE)
}

/**
 * Show the layer specified by [layerId]
 * @param layerId id of the layer which will be shown
 */
fun Style.showLayer(
    layerId: String,
) {
    getLayer(layerId)?.visibility(Visibility.VISIBLE)
}

/**
 * Enables the zoom gestures on the map
 */
fun MapView.enableGestures() {
    // Only the four zoom gestures are switched on; other gesture settings keep their current
    // values.
    gestures.updateSettings {
        quickZoomEnabled = true
        pinchToZoomEnabled = true
        doubleTapToZoomInEnabled = true
        doubleTouchToZoomOutEnabled = true
    }
}

/**
 * Disables the zoom gestures on the map
 */
fun MapView.disableGestures() {
    gestures.updateSettings {
        quickZoomEnabled = false
        pinchToZoomEnabled = false
        doubleTapToZoomInEnabled = false
        doubleTouchToZoomOutEnabled = false
    }
}
