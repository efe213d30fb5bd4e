/*
 * Gesture settings callback that switches off rotate and pitch gestures and leaves every other
 * gesture setting unchanged.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

class DisableRotationAndPitch: (GesturesSettings) -> Unit {
    override fun invoke(gesturesSettings: GesturesSettings) {
        gesturesSettings.rotateEnabled = false
        gesturesSettings.pitchEnabled = false
    }
}
