/*
 * On style load, calls hideLayer for the checkpoint circle layer, which it finds by its literal
 * layer ID.
 */
package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.Style
import com.soltezo.app.ui.mapv2.hideLayer

class HideCheckpointsLayerOnStyleLoaded() : Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {
        it.hideLayer("CIRCLE_LAYER_ID")
    }
}
