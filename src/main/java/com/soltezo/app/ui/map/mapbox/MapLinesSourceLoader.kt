/*
 * Once the style loads, fills the route GeoJSON source with the given features, then shows the
 * base routes layer.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

class MapLinesSourceLoader(private val collection: FeatureCollection?): Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {
        // If the source is absent, nothing is set but the layer is still shown; if it is present,
        // collection must be non-null.
        it.getSourceAs<GeoJsonSource>("MAP_SYMBOLS_ROUTE_SOURCE_ID")?.featureCollection(collection!!)
        it.showLayer("BASE_ROUTES_LAYER_ID")
    }
}
