package com.soltezo.app.ui.mapv2.mapbox

import com.mapbox.maps.MapboxMap

class MapCheckpointsHandler(
    @JvmField val mapbox: MapboxMap,
)
