/*
 * Configures the route GeoJSON source so that it is built with line metrics turned on.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

object RoutesGeoJsonSource : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder): Unit = builder.run {
        lineMetrics(true)
    }
}
