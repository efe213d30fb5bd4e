/*
 * Hides the layer "BASE_ROUTES_LAYER_ID" once the map style has loaded.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.Style

class MapLinesLayerHider: Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {
        it.hideLayer("BASE_ROUTES_LAYER_ID")
    }
}
