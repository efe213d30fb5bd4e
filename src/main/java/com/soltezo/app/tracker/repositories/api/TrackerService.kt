/*
 * Declares the Retrofit endpoints the order tracker calls: carrier search, order create, read,
 * page, delete, cancel and share, merchant search, shipment edits and carbon-offset project
 * details. Every method is a suspend function that sends the has_pii header and fills apiVersion
 * into the path, so "2" turns v{apiVersion}/orders into v2/orders. Each returns a Retrofit
 * Response, so a non-2xx status comes back as a value with a null body() that the caller must
 * check, while network failures still throw from the suspend call. Bodies and replies pass through
 * the converters on the Retrofit builder, which TrackerApiModule extends with the tracker Moshi
 * converter.
 */
package com.soltezo.app.tracker.repositories.api

import com.soltezo.app.database.model.ProjectInfo
import com.soltezo.app.tracker.model.NetworkShipment
import com.soltezo.app.tracker.model.SingleNetworkShipmentWrapper
import com.soltezo.app.tracker.repositories.model.AddTrackingNumberRequest
import com.soltezo.app.tracker.repositories.model.ArmorPiercerOrderResponse
import com.soltezo.app.tracker.repositories.model.CancelOrderRequest
import com.soltezo.app.tracker.repositories.model.CarrierResponse
import com.soltezo.app.tracker.repositories.model.ChangeShipmentStatusRequest
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.MapOrdersResponse
import com.soltezo.app.tracker.repositories.model.MerchantsInfo
import com.soltezo.app.tracker.repositories.model.OrderListResponse
import com.soltezo.app.tracker.repositories.model.OrderResponse
import com.soltezo.app.tracker.repositories.model.SharedOrderListResponse
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest
import com.soltezo.app.tracker.repositories.model.UpdateTrackingNumberRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TrackerService {

    /**
     * Unlike the other paths, this one puts track/ before the version segment, and the search text
     * goes out as the search query parameter.
     */
    @GET("track/v{apiVersion}/carriers")
    suspend fun getCarriers(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Query("search") carrier: String,
    ): Response<CarrierResponse>

    @POST("v{apiVersion}/orders")
    suspend fun createOrder(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Body createOrderRequest: CreateOrderRequest,
    ): Response<OrderResponse>

    @DELETE("v{apiVersion}/orders/{orderId}")
    suspend fun deleteOrder(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Path("apiVersion") apiVersion: String,
    ): Response<Unit>

    @GET("v{apiVersion}/orders/{orderId}")
    suspend fun getOrder(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Path("apiVersion") apiVersion: String,
    ): Response<OrderListResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null cursor, status filter
     * or merchant id drops from the URL, while limit is always sent.
     */
    @GET("v{apiVersion}/orders")
    suspend fun getPagedOrders(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
        @Query("shipmentStatuses") shipmentStatuses: String?,
        @Query("merchantID") merchantId: String?,
    ): Response<OrderListResponse>

    @GET("v{apiVersion}/orders/map")
    suspend fun getMapOrders(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
    ): Response<MapOrdersResponse>

    /**
     * Pages with the same cursor and limit pair as getPagedOrders, but the phrase is non-null and
     * so is always sent.
     */
    @GET("v{apiVersion}/search/merchants")
    suspend fun searchMerchants(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
        @Query("phrase") searchTerm: String,
    ): Response<MerchantsInfo>

    /**
     * Response<Unit> discards any success body, leaving only the status to tell the caller whether
     * the tracking number was attached.
     */
    @POST("v{apiVersion}/orders/{orderId}/shipments")
    suspend fun addTrackingToExistingOrder(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Path("apiVersion") apiVersion: String,
        @Body trackingNumberRequest: AddTrackingNumberRequest,
    ): Response<Unit>

    @POST("v{apiVersion}/orders/shipment/{shipmentId}/update-carrier")
    suspend fun updateCarrier(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Path("shipmentId") shipmentId: String,
        @Body updateCarrierRequest: UpdateCarrierRequest,
    ): Response<Unit>

    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host,
     * dropping any path the base URL carries, unlike the relative paths around it; the reply
     * decodes as a NetworkShipment.
     */
    @POST("/v{apiVersion}/orders/{orderId}/shipments/{shipmentId}/update-tracking-number")
    suspend fun updateTrackingNumberOnShipment(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Path("shipmentId") shipmentId: String,
        @Path("apiVersion") apiVersion: String,
        @Body trackingNumberRequest: UpdateTrackingNumberRequest,
    ): Response<NetworkShipment>

    /**
     * Retrofit places values by their annotations, not by parameter order, so the body sitting
     * between the path values changes nothing.
     */
    @POST("v{apiVersion}/orders/{orderId}/cancel")
    suspend fun cancelOrder(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Body request: CancelOrderRequest,
        @Path("apiVersion") apiVersion: String,
    ): Response<Unit>

    /**
     * The path placeholder here is id, bound from orderId; the String body and the type query are
     * passed through as given, and the reply decodes into ArmorPiercerOrderResponse.
     */
    @POST("v{apiVersion}/orders/{id}/parse")
    suspend fun armor(
        @Header("has_pii") hasPii: Boolean,
        @Path("id") orderId: String,
        @Body htmlContent: String,
        @Path("apiVersion") apiVersion: String,
        @Query("type") type: String,
    ): Response<ArmorPiercerOrderResponse>

    @POST("v{apiVersion}/orders/{orderId}/share")
    suspend fun getShareOrderLink(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Path("apiVersion") apiVersion: String,
    ): Response<String>

    @POST("v{apiVersion}/orders/share/{sharedOrderId}/request")
    suspend fun requestSharedOrderPermissions(
        @Header("has_pii") hasPii: Boolean,
        @Path("sharedOrderId") sharedOrderId: String,
        @Path("apiVersion") apiVersion: String,
    ): Response<SharedOrderListResponse>

    /**
     * Posts the status change to the shipment's own path and reads the reply as a
     * SingleNetworkShipmentWrapper.
     */
    @POST("v{apiVersion}/orders/{orderId}/shipments/{shipmentId}")
    suspend fun changeShipmentStatus(
        @Header("has_pii") hasPii: Boolean,
        @Path("orderId") orderId: String,
        @Path("shipmentId") shipmentId: String,
        @Body request: ChangeShipmentStatusRequest,
        @Path("apiVersion") apiVersion: String,
    ): Response<SingleNetworkShipmentWrapper>

    /**
     * The reply decodes straight into ProjectInfo from the database model package.
     */
    @GET("v{apiVersion}/carbon-offset/projects/{projectId}")
    suspend fun getProjectInfo(
        @Header("has_pii") hasPii: Boolean,
        @Path("apiVersion") apiVersion: String,
        @Path("projectId") projectId: String,
    ): Response<ProjectInfo>
}
