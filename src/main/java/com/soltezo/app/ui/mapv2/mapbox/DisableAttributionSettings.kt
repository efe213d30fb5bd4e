/*
 * Turns off the Mapbox attribution control when applied to its settings.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

object DisableAttributionSettings : (AttributionSettings) -> Unit {
    override fun invoke(newSettings: AttributionSettings) {
        newSettings.enabled = false
    }
}
