package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Keeps its map as a public field for Java callers.
 */
class MapLinesHandler @AssistedInject constructor(@Assisted @JvmField val mapbox: MapboxMap)
