// Stand-in for the Mapbox Maps SDK v10 scalebar plugin (settings kept, nothing drawn).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

class ScaleBarPlugin {
    val settings = ScaleBarSettings()
    fun updateSettings(block: ScaleBarSettings.() -> Unit) = settings.block()
}

val MapView.scalebar: ScaleBarPlugin get() = plugins.getOrPut("scalebar") { ScaleBarPlugin() } as ScaleBarPlugin
