// Stand-in for the Mapbox Maps SDK v10 style DSL: style(uri) { addLayer/addSource } collects what loadStyle puts in the Style.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

interface StyleContract {
    interface StyleExtension {
        val styleUri: String
        val sources: List<Source>
        val layers: List<Layer>
    }
}

class StyleExtensionImpl private constructor(builder: Builder) : StyleContract.StyleExtension {
    override val styleUri = builder.styleUri
    override val sources = builder.sources.toList()
    override val layers = builder.layers.toList()

    class Builder(val styleUri: String) {
        internal val sources = mutableListOf<Source>()
        internal val layers = mutableListOf<Layer>()
        fun addLayer(layer: Layer) { layers.add(layer) }
        fun addSource(source: Source) { sources.add(source) }
        operator fun Layer.unaryPlus() = addLayer(this)
        operator fun Source.unaryPlus() = addSource(this)
        fun build() = StyleExtensionImpl(this)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
