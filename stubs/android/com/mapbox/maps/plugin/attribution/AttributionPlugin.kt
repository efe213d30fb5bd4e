// Stand-in for the Mapbox Maps SDK v10 attribution plugin (settings kept, nothing drawn).
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class AttributionPlugin {
    val settings = AttributionSettings()
    fun updateSettings(block: AttributionSettings.() -> Unit) = settings.block()
}

val MapView.attribution: AttributionPlugin get() = plugins.getOrPut("attribution") { AttributionPlugin() } as AttributionPlugin
