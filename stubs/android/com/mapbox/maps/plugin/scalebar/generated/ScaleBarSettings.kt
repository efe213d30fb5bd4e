// Stand-in for the Mapbox Maps SDK v10 ScaleBarSettings.
package com.mapbox.maps.plugin.scalebar.generated

data class ScaleBarSettings(var enabled: Boolean = true)
