/*
 * Turns a free-text location name into a latitude and longitude pair. It checks GeocodeCache
 * first, then asks the platform Geocoder, and stores the coordinates it finds, or null when none
 * are found, back in the cache. The Geocoder call is wrapped in a callbackFlow that runs on the io
 * dispatcher, and only its first value is used. The geocoder field is shared with the
 * getFromLocation extension.
 */
package com.soltezo.app.location.repositories.geocode

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.soltezo.app.api.CoroutineDispatchers
import java.io.IOException
import kotlin.concurrent.thread
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import javax.inject.Inject

class RouteGeocoder @Inject constructor(
    appContext: Context,
    private val geocodeCache: GeocodeCache,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * Public so that extension functions such as getFromLocation can use this same instance.
     */
    val geocoder = Geocoder(appContext)

    /**
     * [locationName] is the address to look up a Geocode from.
     */
    suspend fun getLatLon(locationName: String?): Pair<Double, Double>? {
        val cleanLocation = locationName?.trim()
        // A name that is only whitespace, such as "   ", trims to empty and returns null without
        // touching the cache or the geocoder.
        if (cleanLocation.isNullOrEmpty()) return null

        // The trimmed text is the cache key, so " Paris " and "Paris" share one entry.
        val cachedGeoCode = geocodeCache.getGeocode(cleanLocation)
        cachedGeoCode?.let { return it }
        return try {
            // The callbackFlow turns a listener or thread result into something this function can
            // suspend on, and first() waits for a single value.
            callbackFlow<Address?> {
                // API 33+ answers through a listener; older versions block, so they run on their own thread
                if (Build.VERSION.SDK_INT >= 33) {
                    geocoder.getFromLocationName(
                        cleanLocation,
                        1,
                        object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                // Only the first address is kept; an empty list sends null.
                                trySendBlocking(addresses.firstOrNull())
                            }

                            override fun onError(errorMessage: String?) {
                                // Sending null on error lets first() finish instead of waiting
                                // forever.
                                trySendBlocking(null)
                            }
                        }
                    )
                } else {
                    thread {
                        val address = try {
                            // Asks for at most one result; a null list is treated the same as no
                            // address.
                            geocoder.getFromLocationName(cleanLocation, 1)?.firstOrNull()
                        } catch (e: IOException) {
                            null
                        }
                        trySendBlocking(address)
                    }
                }
                // Keeps the producer open until first() has its value and cancels the flow.
                awaitClose {
                    trySendBlocking(null)
                }
            }
                .flowOn(dispatchers.io)
                .first()
                ?.let { if (!it.latitude.isNaN() && !it.longitude.isNaN()) it.latitude to it.longitude else null }
                ?.also {
                    geocodeCache.insertGeocode(cleanLocation, it)
                }
                .also {
                    // This also runs on the nullable result, so misses are cached as null,
                    // including addresses with NaN coordinates.
                    if (it == null) {
                        geocodeCache.insertGeocode(cleanLocation, null)
                    }
                }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the general catch below.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from the cache, yields null and nothing further is
            // cached.
            Timber.d(e)
            null
        }
    }
}
