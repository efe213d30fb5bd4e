// Stand-in for the Mapbox Maps SDK v10 Style: the layers and sources a loaded style holds.
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {
    val layers = LinkedHashMap<String, Layer>()
    val sources = LinkedHashMap<String, Source>()

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
