/*
 * Source-builder callback that enables line metrics, which Mapbox needs for line-gradient styling
 * on that source.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class MapCheckpointsLineMetricsBuilder: (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.lineMetrics(true)
    }
}
