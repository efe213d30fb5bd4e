// Stand-in for the Mapbox Maps SDK v10 logo plugin (settings kept, nothing drawn).
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin {
    val settings = LogoSettings()
    fun updateSettings(block: LogoSettings.() -> Unit) = settings.block()
}

val MapView.logo: LogoPlugin get() = plugins.getOrPut("logo") { LogoPlugin() } as LogoPlugin
