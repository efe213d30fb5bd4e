package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap

/**
 * Keeps its map as a public field for Java callers.
 */
class MapLinesHandler(@JvmField val mapbox: MapboxMap)
