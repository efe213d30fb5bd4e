/*
 * Turns off rotate and pitch gestures, which keeps the map flat and north-up.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

object DisableGesturesRotateAndPitch : (GesturesSettings) -> Unit {
    override fun invoke(newSettings: GesturesSettings) {
        newSettings.rotateEnabled = false
        newSettings.pitchEnabled = false
    }
}
