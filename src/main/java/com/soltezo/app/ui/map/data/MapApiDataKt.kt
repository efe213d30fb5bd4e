/*
 * Turns an optional user location into map coordinates. A precise fix is used as it is; any other
 * location is geocoded from its description, with a fixed fallback point.
 */
@file:JvmName("MapApiDataKt")

package com.soltezo.app.ui.map.data

import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.location.repositories.model.UserLocation

/**
 * Fallback point used when geocoding returns nothing.
 */
private const val DEFAULT_LATITUDE = 40.43081
private const val DEFAULT_LONGITUDE = -111.874459

suspend fun UserLocation?.toSafePair(geocoder: RouteGeocoder): Pair<Double, Double>? {
    return when {
        // Precise location: use its coordinates
        this != null && this.isPrecise -> {
            val lat = this.latitude?.toDouble()
                ?: return null
            val lon = this.longitude?.toDouble()
                ?: return null
            lat to lon
        }

        // Otherwise geocode the location description
        else -> {
            // The receiver may be null here, so the geocoder can receive a null description.
            val location = this?.longDescription
            val apiLoc = geocoder.getLatLon(location)
            if (apiLoc == null) {
                // Use Default
                DEFAULT_LATITUDE to DEFAULT_LONGITUDE
            } else {
                apiLoc
            }
        }
    }
}
