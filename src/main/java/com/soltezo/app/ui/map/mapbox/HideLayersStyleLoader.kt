package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.Style

/**
 * hide animated line from map
 * */
class HideLayersStyleLoader : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        /* hide layer */
        style.hideLayer("ANIMATE_LINE_LAYER_ID")
        // Both layers are hidden so no part of the animated line remains.
        style.hideLayer("BACKGROUND_ANIMATE_LINE_LAYER_ID")
    }
}
