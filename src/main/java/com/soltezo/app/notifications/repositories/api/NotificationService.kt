package com.soltezo.app.notifications.repositories.api

import com.soltezo.app.notifications.repositories.model.RegisterDeviceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import com.soltezo.app.notifications.repositories.model.NotificationPreferencesResponse
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationService {
    @POST("v{apiVersion}/mobile/devices")
    suspend fun registerDevice(
        @Header("has_pii") hasPii: Boolean,
        @Body request: RegisterDeviceRequest,
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>

    @GET("v{apiVersion}/users/{userId}/notification-preferences")
    suspend fun getNotificationPreferences(
        @Header("has_pii") hasPii: Boolean,
        @Path("userId") userId: String,
        @Path("apiVersion") apiVersion: String
    ): Response<NotificationPreferencesResponse>

    @PUT("v{apiVersion}/users/{userId}/notification-preferences")
    suspend fun changeNotificationPreference(
        @Header("has_pii") hasPii: Boolean,
        @Path("userId") userId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any>,
        @Path("apiVersion") apiVersion: String
    ): Response<Unit>
}
