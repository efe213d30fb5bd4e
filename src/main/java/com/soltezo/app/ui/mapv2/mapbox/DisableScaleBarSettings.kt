/*
 * Hides the Mapbox scale bar by turning off its settings.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

object DisableScaleBarSettings : (ScaleBarSettings) -> Unit {
    override fun invoke(newSettings: ScaleBarSettings) {
        newSettings.enabled = false
    }
}
