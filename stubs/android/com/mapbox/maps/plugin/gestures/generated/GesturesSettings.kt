// Stand-in for the Mapbox Maps SDK v10 GesturesSettings and GesturesSettingsInterface.
package com.mapbox.maps.plugin.gestures.generated

data class GesturesSettings(
    var rotateEnabled: Boolean = true,
    var pitchEnabled: Boolean = true,
    var pinchToZoomEnabled: Boolean = true,
    var doubleTapToZoomInEnabled: Boolean = true,
    var doubleTouchToZoomOutEnabled: Boolean = true,
    var quickZoomEnabled: Boolean = true,
)

interface GesturesSettingsInterface {
    val settings: GesturesSettings
    fun updateSettings(block: GesturesSettings.() -> Unit)
}
