/*
 * On style load, calls hideLayer for the route line layer, which it finds by its literal layer ID.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.Style
import com.soltezo.app.ui.mapv2.hideLayer

class HideRoutesLayerOnStyleLoaded() : Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {
        it.hideLayer("BASE_ROUTES_LAYER_ID")
    }
}
