/*
 * Declares one Retrofit GET that fetches tracking details for an order id with a timeZone query
 * and returns the raw Response; its path has no version segment.
 */
package com.soltezo.app.tracker.repositories.api

import com.soltezo.app.database.model.WebTrackingDetailsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface WebTrackerService {

    @GET("new-track/order/{orderId}")
    suspend fun getUnauthedTrackingInfo(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Query("timeZone") timeZone: String,
    ): Response<WebTrackingDetailsResponse>
}
