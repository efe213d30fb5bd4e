// Stand-in for the Mapbox Maps SDK v10 GeoJsonSource (+Builder) and geoJsonSource(id) { }: keeps its feature collection.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(builder: Builder) : Source(builder.sourceId) {
    var data: FeatureCollection? = builder.data
        private set
    val lineMetrics = builder.lineMetrics

    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { data = value }

    class Builder(val sourceId: String) {
        internal var data: FeatureCollection? = null
        internal var lineMetrics = false
        fun featureCollection(value: FeatureCollection) = apply { data = value }
        fun lineMetrics(value: Boolean) = apply { lineMetrics = value }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
