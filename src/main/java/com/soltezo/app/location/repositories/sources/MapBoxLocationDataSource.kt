/*
 * Turns a city-name query into a Flow of place suggestions from the Mapbox geocoding API. One
 * lazily built request builder, set up for autocomplete place lookups capped at ten results, takes
 * each query. The built call is enqueued inside a callbackFlow, and its callbacks push a Success
 * or a Failure into the flow. Each feature in a response is filtered and mapped by
 * getCityAndCountry. Closing the flow cancels the pending call.
 */
package com.soltezo.app.location.repositories.sources

import android.content.Context
import com.mapbox.api.geocoding.v5.GeocodingCriteria
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.soltezo.app.R
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.location.repositories.model.LocationSuggestion
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

class MapBoxLocationDataSource @Inject constructor(
    private val context: Context,
    private val connectivity: Connectivity,
    private val errorManager: ErrorManager
) {
    /**
     * Created once and reused, so every call to getLocationSuggestions sets its query on this same
     * builder instance before building.
     */
    private val mapboxGeocodingBuilder by lazy {
        MapboxGeocoding.builder().apply {
            baseUrl(context.getString(R.string.api_base_url))
            mode(GeocodingCriteria.MODE_PLACES)
            accessToken(context.getString(R.string.mapbox_access_token))
            limit(10)
            geocodingTypes(GeocodingCriteria.TYPE_PLACE)
            autocomplete(true)
        }
    }

    fun getLocationSuggestions(cityName: String): Flow<DataResult<List<LocationSuggestion>>> {
        // With an empty query (which build() refuses) or a null build(), nothing is ever sent and
        // the flow stays open until the collector cancels.
        val mapboxGeocoding: MapboxGeocoding? =
            if (cityName.isEmpty()) null else mapboxGeocodingBuilder.query(cityName).build()
        // Neither callback closes the channel, so after its result the flow stays open until the
        // collector cancels and awaitClose runs.
        return callbackFlow {
            mapboxGeocoding?.enqueueCall(object : Callback<GeocodingResponse> {
                override fun onResponse(
                    call: Call<GeocodingResponse>,
                    response: Response<GeocodingResponse>
                ) {
                    // A missing body or feature list gives an empty Success, not a Failure, and
                    // Retrofit also delivers HTTP error responses here.
                    val features = response.body()?.features()
                    val locations =
                        if (features != null && response.body() != null) {
                            val locationSuggestionRepository = ArrayList<LocationSuggestion>()
                            for (
                            carmenFeature in features.orEmpty()
                    ) {
                                getCityAndCountry(carmenFeature)?.let {
                                    locationSuggestionRepository.add(it)
                                }
                            }
                            locationSuggestionRepository
                        } else {
                            emptyList()
                        }
                    // If the channel buffer is full, this blocks the callback thread instead of
                    // dropping the result.
                    trySendBlocking(DataResult.Success(value = locations))
                }

                override fun onFailure(call: Call<GeocodingResponse>, throwable: Throwable) {
                    // Connectivity is checked when the failure arrives: offline becomes a
                    // no-connection error, and otherwise the throwable is wrapped as a
                    // location-suggestions app error.
                    if (!connectivity.isConnected()) {
                        trySendBlocking(
                            DataResult.Failure(
                                value = errorManager.makeNoConnectionError()
                            )
                        )
                    } else {
                        trySendBlocking(
                            DataResult.Failure(
                                value = errorManager.makeAppError(
                                    RouteAppError.LOCATION_SUGGESTIONS_RESPONSE,
                                    exception = throwable
                                )
                            )
                        )
                    }
                }
            })
            // The safe call covers an empty query, where no request exists to cancel.
            awaitClose { mapboxGeocoding?.cancelCall() }
        }
    }

    // Only features with at least two place name parts and a country code become suggestions
    private fun getCityAndCountry(feature: CarmenFeature): LocationSuggestion? {

        // For example, "Paris, Île-de-France, France" splits into three parts and passes, while a
        // bare "France" gives one part and is dropped.
        val split = feature.placeName()?.split(", ")
        return if ((split?.size ?: 0) >= 2) {
            val city = feature.text() ?: ""
            val country = feature.context()
                ?.firstOrNull {
                    (it.id() ?: "").contains("country")
                }
            // A code such as "fr" becomes "FR". A missing or blank code rejects the feature below.
            val countryCode = country?.shortCode()?.uppercase()
            val context = feature.context()
                ?.firstOrNull { (it.id() ?: "").contains("region") }
            // Falls back from the region name to the country name, then to the city itself.
            val state = context?.text() ?: country?.text() ?: city
            if (!countryCode.isNullOrBlank()) {
                LocationSuggestion(
                    city = city,
                    state = state,
                    country = countryCode
                )
            } else {
                null
            }
        } else {
            null
        }
    }
}
