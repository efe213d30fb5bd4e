/*
 * When a style loads, puts the given features into the route GeoJSON source, then calls showLayer
 * for the route line layer.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.soltezo.app.ui.mapv2.showLayer

class ShowRoutesLayerOnStyleLoaded(
    private val collection: FeatureCollection?,
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {
        // If the source is absent, nothing is set and the collection is not unwrapped; if it
        // exists, a null collection throws before showLayer runs.
        it.getSourceAs<GeoJsonSource>("MAP_SYMBOLS_ROUTE_SOURCE_ID")
            ?.featureCollection(collection!!)
        it.showLayer("BASE_ROUTES_LAYER_ID")
    }
}
