// Stand-in for the Mapbox Maps SDK v10 AttributionSettings.
package com.mapbox.maps.plugin.attribution.generated

data class AttributionSettings(var enabled: Boolean = true)
