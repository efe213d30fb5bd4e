/*
 * Style-loaded callback that invokes the handler's map-initialized listener, if one is set.
 */
package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.Style

class MapboxStyleLoadedListener(private val handler: MapboxContentHandler): Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        handler.onMapInitializedListener?.invoke()
    }
}
