/*
 * Settings callback that turns off the Mapbox attribution control when it is applied.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class DisableAttribution: (AttributionSettings) -> Unit {
    override fun invoke(attributionSettings: AttributionSettings) {
        attributionSettings.enabled = false
    }
}
