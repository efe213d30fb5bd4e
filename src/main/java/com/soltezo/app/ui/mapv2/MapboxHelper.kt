/*
 * Extension helpers that show or hide a style layer by its id, and turn all four zoom gestures off
 * or on together in one settings update each.
 */
package com.soltezo.app.ui.mapv2

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.plugin.gestures.generated.GesturesSettingsInterface

fun Style.showLayer(layerId: String) {
    // If the style has no layer with this id, the safe call does nothing; hideLayer behaves the
    // same way.
    getLayer(layerId)?.visibility(Visibility.VISIBLE)
}

fun Style.hideLayer(layerId: String) {
    getLayer(layerId)?.visibility(Visibility.NONE)
}

fun GesturesSettingsInterface.disableZoom() {
    updateSettings {
        quickZoomEnabled = false
        pinchToZoomEnabled = false
        doubleTapToZoomInEnabled = false
        doubleTouchToZoomOutEnabled = false
    }
}

fun GesturesSettingsInterface.enableZoom() {
    updateSettings {
        quickZoomEnabled = true
        pinchToZoomEnabled = true
        doubleTapToZoomInEnabled = true
        doubleTouchToZoomOutEnabled = true
    }
}
