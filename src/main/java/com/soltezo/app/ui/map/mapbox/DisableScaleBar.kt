/*
 * Settings callback that turns off the Mapbox scale bar when it is applied.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

class DisableScaleBar: (ScaleBarSettings) -> Unit {
    override fun invoke(scaleBarSettings: ScaleBarSettings) {
        scaleBarSettings.enabled = false
    }
}
