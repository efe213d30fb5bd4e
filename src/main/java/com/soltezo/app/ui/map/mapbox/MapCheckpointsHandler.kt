/*
 * Assisted-injected holder of a MapboxMap that hands out checkpoint circle-layer and source
 * styling callbacks, building a new instance on each call.
 */
package com.soltezo.app.ui.map.mapbox

import android.content.Context
import com.mapbox.maps.MapboxMap
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MapCheckpointsHandler @AssistedInject constructor(@Assisted @JvmField val mapbox: MapboxMap) {
    fun circleLayerStyle(context: Context) = MapCheckpointsCircleStyle(context)
    fun sourceStyle() = MapCheckpointsLineMetricsBuilder()
}
