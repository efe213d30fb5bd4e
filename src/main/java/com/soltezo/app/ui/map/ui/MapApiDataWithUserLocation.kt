/*
 * Puts the user's location into the map data, with the coordinates passed through toSafePair and
 * the view model's routeGeocoder.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.location.repositories.model.UserLocation
import com.soltezo.app.ui.map.data.MapApiData
import com.soltezo.app.ui.map.data.toSafePair

internal class MapApiDataWithUserLocation(private val model: MapViewModel) : suspend (MapApiData, UserLocation?) -> MapApiData {
    override suspend operator fun invoke(mapApiData: MapApiData, location: UserLocation?): MapApiData {
        return if (location != null) {
            // A null pair from toSafePair makes userLocation null; otherwise the original location
            // is kept with only its latitude and longitude replaced.
            val userCoordinates = location.toSafePair(model.routeGeocoder)
            mapApiData.copy(userLocation = userCoordinates?.let {
                location.copy(
                    latitude = it.first,
                    longitude = it.second
                )
            })
        } else mapApiData.copy(userLocation = null)
    }
}
