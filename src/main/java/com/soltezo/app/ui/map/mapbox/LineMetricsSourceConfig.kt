package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * config a source for animated line: set lineMetrics = true
 * */
class LineMetricsSourceConfig : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(sourceBuilder: GeoJsonSource.Builder) {
        // Line metrics must be on for line-progress expressions to work on this source.
        sourceBuilder.lineMetrics(true)
    }
}
