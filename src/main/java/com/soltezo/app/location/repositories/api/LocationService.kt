/*
 * Declares the Retrofit endpoints that read and update the user's onboarding location; both share
 * one versioned path, with the version taken from apiVersion and a has_pii header sent on every
 * request.
 */
package com.soltezo.app.location.repositories.api

import com.soltezo.app.location.repositories.model.DiscoverLocationInfo
import com.soltezo.app.location.repositories.model.UpdateLocationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface LocationService {

    @GET("v{apiVersion}/discover/recommend/onboarding/location")
    suspend fun getUserLocation(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String
    ): Response<DiscoverLocationInfo>

    /**
     * Returns Response<Unit>, so callers learn the outcome only from the status code.
     */
    @POST("v{apiVersion}/discover/recommend/onboarding/location")
    suspend fun updateUserLocation(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Body updateLocationRequest: UpdateLocationRequest
    ): Response<Unit>
}
