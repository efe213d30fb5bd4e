package com.soltezo.app.ui.map.mapbox

import com.mapbox.maps.MapboxMap

class MapCheckpointsHandler(@JvmField val mapbox: MapboxMap)
