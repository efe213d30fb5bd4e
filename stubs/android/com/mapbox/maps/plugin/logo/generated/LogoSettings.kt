// Stand-in for the Mapbox Maps SDK v10 LogoSettings.
package com.mapbox.maps.plugin.logo.generated

data class LogoSettings(var enabled: Boolean = true)
