/*
 * Supplies the route line layer and its GeoJSON source as style DSL objects; the MapboxMap is
 * given at runtime through MapLinesHandlerFactory.
 */
package com.soltezo.app.ui.mapv2.mapbox

import android.content.Context
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

class MapLinesHandler @AssistedInject constructor(
    @Assisted @JvmField val mapbox: MapboxMap,
) {
    /**
     * The layer's source ID must equal the ID in getSource, or the line has no data to draw; the
     * context supplies the colour.
     */
    fun getLayer(context: Context) = lineLayer("BASE_ROUTES_LAYER_ID", "MAP_SYMBOLS_ROUTE_SOURCE_ID", RoutesLineLayer(context))

    fun getSource() = geoJsonSource("MAP_SYMBOLS_ROUTE_SOURCE_ID", RoutesGeoJsonSource)
}
