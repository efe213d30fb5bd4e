/*
 * Exposes the tracker's remote calls as suspend functions that the rest of the app can call
 * directly. Every public method builds a Retrofit call on trackerService, or on webTrackerService
 * for one of them. It passes the caller's values together with fixed literal arguments, then hands
 * the call as a lambda to makeApiCall. makeApiCall sends each call through safeApiCall with the
 * same errorManager, connectivity and IO dispatcher, so all methods share that one handling path.
 * The class holds no mutable state, so calls need no particular order.
 */
package com.soltezo.app.tracker.repositories.api

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.api.util.safeApiCall
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.model.AddTrackingNumberRequest
import com.soltezo.app.tracker.repositories.model.CancelOrderRequest
import com.soltezo.app.tracker.repositories.model.ChangeShipmentStatusRequest
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest
import com.soltezo.app.tracker.repositories.model.UpdateTrackingNumberRequest
import retrofit2.Response
import javax.inject.Inject

/**
 *
 * Handles the TrackerService and WebTrackerService calls, including armor.
 *
 * */
class TrackerServiceImpl @Inject constructor(
    private val trackerService: TrackerService,
    private val webTrackerService: WebTrackerService,
    private val connectivity: Connectivity,
    private val dispatchers: CoroutineDispatchProvider,
    private val errorManager: ErrorManager
) {

    suspend fun getOrder(orderId: String) = makeApiCall { trackerService.getOrder(true, orderId, "5") }

    /**
     * This is the only method that uses webTrackerService; the caller's timeZone string is
     * forwarded unchanged.
     */
    suspend fun getUnAuthedOrder(orderId: String, timeZone: String) = makeApiCall {
        webTrackerService.getUnauthedTrackingInfo(true, orderId, timeZone) }


    suspend fun getMapOrders(apiVersion: String) = makeApiCall { trackerService.getMapOrders(true, apiVersion) }

    /**
     * A null status is not rejected here; it is wrapped as-is in ChangeShipmentStatusRequest and
     * sent in the request body.
     */
    suspend fun changeShipmentStatus(
        orderId: String,
        shipmentId: String,
        status: ShippingStatus?
    ) = makeApiCall {
        trackerService.changeShipmentStatus(
            false,
            orderId,
            shipmentId,
            ChangeShipmentStatusRequest(status),
            "5"
        ) }

    suspend fun deleteOrder(orderId: String) = makeApiCall { trackerService.deleteOrder(false, orderId, "3") }

    /**
     * All nullable filters and the cursor are forwarded as given, so null values reach the service
     * call unchanged; limit is not range-checked here.
     */
    suspend fun getPagedOrders(
        cursor: String?,
        limit: Int,
        shipmentStatuses: String?,
        merchantId: String?
    ) = makeApiCall {
        trackerService.getPagedOrders(
            true,
            "5",
            cursor,
            limit,
            shipmentStatuses,
            merchantId
        ) }

    suspend fun addTrackingNumberToExistingOrder(orderId: String, trackingNumber: String) = makeApiCall {
        trackerService.addTrackingToExistingOrder(false, orderId, "1", AddTrackingNumberRequest(trackingNumber)) }

    suspend fun cancelOrder(orderId: String, cancel: Boolean) = makeApiCall {
        trackerService.cancelOrder(true, orderId, CancelOrderRequest(cancel), "6") }

    suspend fun updateTrackingNumberOnShipment(
        orderId: String,
        shipmentId: String,
        trackingNumber: String
    ) = makeApiCall {
        trackerService.updateTrackingNumberOnShipment(
            false,
            orderId,
            shipmentId,
            "6",
            UpdateTrackingNumberRequest(
                trackingNumber
            )
        ) }

    suspend fun requestSharedOrderPermissions(sharedOrderId: String) = makeApiCall {
        trackerService.requestSharedOrderPermissions(true, sharedOrderId, "3") }

    suspend fun getShareOrderLink(orderId: String) = makeApiCall { trackerService.getShareOrderLink(true, orderId, "3") }


    /**
     * The caller builds the whole request body, and it is sent without validation.
     */
    suspend fun createOrder(createOrderRequest: CreateOrderRequest) = makeApiCall {
        trackerService.createOrder(true, "1", createOrderRequest) }

    suspend fun getProjectInfo(projectId: String) = makeApiCall { trackerService.getProjectInfo(true, "3", projectId) }


    suspend fun getCarriers(query: String) = makeApiCall { trackerService.getCarriers(true, "1", query) }

    suspend fun updateCarrier(shipmentId: String, updateCarrierRequest: UpdateCarrierRequest) = makeApiCall {
        trackerService.updateCarrier(true, "4", shipmentId, updateCarrierRequest) }

    /**
     * The slot between the fixed "1" and limit is always null, so callers of this method cannot
     * set that argument.
     */
    suspend fun searchMerchant(limit: Int, searchTerm: String) = makeApiCall {
        trackerService.searchMerchants(false, "1", null, limit, searchTerm) }

    /**
     * The html string is forwarded whole with no size or content checks, alongside two fixed
     * string arguments.
     */
    suspend fun armor(orderId: String, html: String) = makeApiCall {
        trackerService.armor(true, orderId, html, "5", "amazon") }

    /**
     * The lambda is not invoked here; safeApiCall receives it along with the IO dispatcher and
     * decides when it runs. The T : Any bound keeps the response body type non-null, and the
     * return type is inferred from safeApiCall.
     */
    private suspend fun <T : Any> makeApiCall(apiCall: suspend () -> Response<T>) =
        safeApiCall(errorManager, connectivity, dispatchers.io, apiCall = apiCall)

}
