/*
 * Guards every read and write with one mutex, and lowercases each query so "Paris" and "PARIS"
 * share an entry.
 */
package com.soltezo.app.location.repositories.geocode

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Cache of geocodes keyed by lowercased query
 */
@Singleton
class GeocodeCache @Inject constructor() {

    // geocode map
    private val _geocodes = mutableMapOf<String, Pair<Double, Double>?>()

    private val mutex = Mutex()
    suspend fun getGeocode(query: String) = mutex.withLock {
        // A stored null and a missing key both return null here, so callers cannot tell a cached
        // null from a miss.
        if (_geocodes.containsKey(query.lowercase())) _geocodes[query.lowercase()]
            else null

    }

    suspend fun insertGeocode(query: String, geocode: Pair<Double, Double>?) =
        mutex.withLock {
            _geocodes[query.lowercase()] = geocode
        }
}
