/*
 * Settings callback that hides the Mapbox logo by disabling it.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.plugin.logo.generated.LogoSettings

class DisableLogo: (LogoSettings) -> Unit {
    override fun invoke(logoSettings: LogoSettings) {
        logoSettings.enabled = false
    }
}
