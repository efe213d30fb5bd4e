// Stand-in for the Mapbox Maps SDK v10 style Layer and the Style.getLayer/getLayerAs extensions.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer {
    abstract val layerId: String
    val properties = LinkedHashMap<String, Any>()
    val visibility: Visibility? get() = properties["visibility"] as Visibility?

    fun visibility(visibility: Visibility): Layer = apply { properties["visibility"] = visibility }
}

fun Style.getLayer(layerId: String): Layer? = layers[layerId]

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayer(layerId) as? T
