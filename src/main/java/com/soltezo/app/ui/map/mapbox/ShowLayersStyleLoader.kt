package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.Style

/**
 * show animated line layers on the map
 * */
class ShowLayersStyleLoader : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        /* show layer */
        style.showLayer("ANIMATE_LINE_LAYER_ID")
        // Both animated line layers are shown together, never one alone.
        style.showLayer("BACKGROUND_ANIMATE_LINE_LAYER_ID")
    }
}
