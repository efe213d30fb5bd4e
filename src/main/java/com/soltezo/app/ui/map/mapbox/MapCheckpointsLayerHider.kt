/*
 * Hides the layer "CIRCLE_LAYER_ID" once the map style has loaded.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.Style

class MapCheckpointsLayerHider: Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {
        it.hideLayer("CIRCLE_LAYER_ID")
    }
}
