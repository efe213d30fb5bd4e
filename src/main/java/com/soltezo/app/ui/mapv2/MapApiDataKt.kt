/*
 * Turns an optional UserLocation into a latitude and longitude pair, using geocoding whenever the
 * location is missing or not precise.
 */
@file:JvmName("MapApiDataKt")

package com.soltezo.app.ui.mapv2

import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.location.repositories.model.UserLocation

internal suspend fun UserLocation?.toSafePair(geocoder: RouteGeocoder): Pair<Double, Double>? {
    return if (this != null && isPrecise) {
        // Returns null if either coordinate is missing, and does not fall back to geocoding.
        latitude?.let { lat -> longitude?.let { lng -> lat.toDouble() to lng.toDouble() } }
    } else {
        // A null receiver sends a null address to the geocoder.
        val address = this?.longDescription
        // Fixed fallback coordinates when geocoding yields nothing.
        geocoder.getLatLon(address) ?: (40.430810 to -111.874459)
    }
}
