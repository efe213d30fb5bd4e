/*
 * Reverse-geocodes a coordinate into a flow of address lists, using the geocoder held by
 * RouteGeocoder. It uses the listener API on SDK 33 and above and a background thread on older
 * versions. The flow never closes itself after sending, so the collector decides when it ends.
 */
package com.soltezo.app.location.repositories.geocode

import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException
import kotlin.concurrent.thread
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the addresses found for a latitude and longitude pair, or an empty list when the lookup fails.
 */
internal fun RouteGeocoder.getFromLocation(latitude: Double, longitude: Double, maxResults: Int) =
    callbackFlow<List<Address>> {
        // SDK 33 added the listener overload; older versions block, so they get their own thread.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
                override fun onError(errorMessage: String?) {
                    // An error becomes an empty list, so the collector still gets a value.
                    trySendBlocking(emptyList<Address>())
                }

                override fun onGeocode(addresses: MutableList<Address>) {
                    trySendBlocking(addresses)
                }
            })
        } else {
            thread {
                val addresses = try {
                    // maxResults caps the size of the list, and a null result becomes an empty
                    // list.
                    geocoder.getFromLocation(latitude, longitude, maxResults) ?: emptyList()
                } catch (e: IOException) {
                    emptyList<Address>()
                }
                trySendBlocking(addresses)
            }
        }
        // The flow stays open until the collector cancels it, for example by using first().
        awaitClose { trySendBlocking(emptyList<Address>()) }
    }
