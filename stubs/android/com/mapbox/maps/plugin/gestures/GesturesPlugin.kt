// Stand-in for the Mapbox Maps SDK v10 gestures plugin (settings kept, no touch handling).
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.mapbox.maps.plugin.gestures.generated.GesturesSettingsInterface

interface GesturesPlugin : GesturesSettingsInterface

val MapView.gestures: GesturesPlugin
    get() = plugins.getOrPut("gestures") {
        object : GesturesPlugin {
            override val settings = GesturesSettings()
            override fun updateSettings(block: GesturesSettings.() -> Unit) = settings.block()
        }
    } as GesturesPlugin
