/*
 * Hides the Mapbox logo by turning off its settings.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.plugin.logo.generated.LogoSettings

object DisableLogoSettings : (LogoSettings) -> Unit {
    override fun invoke(newSettings: LogoSettings) {
        newSettings.enabled = false
    }
}
