/*
 * Assisted-injected holder of a MapboxMap that hands out a new route line-layer style and a
 * line-metrics source callback on each call.
 */
package com.soltezo.app.ui.map.mapbox

import android.content.Context
import com.mapbox.maps.MapboxMap
import com.soltezo.app.ui.mapv2.mapbox.RoutesLineLayer
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MapLinesHandler @AssistedInject constructor(@Assisted @JvmField val mapbox: MapboxMap) {
    fun lineLayerStyle(context: Context) = RoutesLineLayer(context)
    fun sourceStyle() = MapLinesLineMetricsBuilder()
}
