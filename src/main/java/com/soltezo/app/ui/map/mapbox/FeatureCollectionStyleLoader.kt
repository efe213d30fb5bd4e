/*
 * When the style loads, replaces the data of the MAP_DESTINATION_SOURCE GeoJSON source with the
 * given collection.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

/**
 * set new FeatureCollection to the "MAP_DESTINATION_SOURCE" source
 * */
class FeatureCollectionStyleLoader(private val collection: FeatureCollection?) :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // A missing source makes this a no-op, and a null collection throws only when the source
        // exists.
        style.getSourceAs<GeoJsonSource>("MAP_DESTINATION_SOURCE")?.featureCollection(collection!!)
    }
}
