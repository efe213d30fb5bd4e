/*
 * Supplies the checkpoint circle layer and its GeoJSON source as style DSL objects; the MapboxMap
 * is given at runtime through MapCheckpointsHandlerFactory.
 */
package com.soltezo.app.ui.mapv2.mapbox

import android.content.Context
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

class MapCheckpointsHandler @AssistedInject constructor(
    @Assisted @JvmField val mapbox: MapboxMap,
) {
    /**
     * The layer's source ID must equal the ID in getSource, or the circles have no data to draw;
     * the context supplies the colour.
     */
    fun getLayer(context: Context) = circleLayer("CIRCLE_LAYER_ID", "MAP_SYMBOLS_CHECKPOINTS_SOURCE_ID", CheckpointsCircleLayer(context))

    fun getSource() = geoJsonSource("MAP_SYMBOLS_CHECKPOINTS_SOURCE_ID", CheckpointsGeoJsonSource)
}
