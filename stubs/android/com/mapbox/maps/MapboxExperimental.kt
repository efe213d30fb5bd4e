// Stand-in for the Mapbox Maps SDK v10 @MapboxExperimental opt-in marker.
package com.mapbox.maps

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class MapboxExperimental
