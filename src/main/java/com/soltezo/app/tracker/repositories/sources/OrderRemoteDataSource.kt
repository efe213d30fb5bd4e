/*
 * Implements OrderDataSource on top of TrackerServiceImpl, turning each call into one
 * tracker-service call and returning its DataResult unchanged. Most methods pass their arguments
 * straight through. Two add values the caller does not supply: the device's default time-zone ID
 * for unauthenticated details and a fixed resolution for the map. Two pass their arguments in a
 * different order than they receive them. The class holds no state of its own beyond the injected
 * service, so calls may run in any order.
 */
package com.soltezo.app.tracker.repositories.sources

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.WebTrackingDetailsResponse
import com.soltezo.app.tracker.model.NetworkShipment
import com.soltezo.app.tracker.model.SingleNetworkShipmentWrapper
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.api.TrackerServiceImpl
import com.soltezo.app.tracker.repositories.model.CarrierResponse
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.MapOrdersResponse
import com.soltezo.app.tracker.repositories.model.OrderListResponse
import com.soltezo.app.tracker.repositories.model.OrderResponse
import com.soltezo.app.tracker.repositories.model.SharedOrderListResponse
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest

import java.util.TimeZone

/**
 * Remote API implementation of an [OrderDataSource]
 */
class OrderRemoteDataSource(
    private val trackerService: TrackerServiceImpl,
) : OrderDataSource {

    override suspend fun getPagedOrders(
        searchQuery: String?,
        offset: Int,
        ordering: String?,
        weightTrend: String?
    ): DataResult<OrderListResponse> {
        return trackerService.getPagedOrders(searchQuery, offset, ordering, weightTrend)
    }

    override suspend fun getUnauthedOrderDetails(trackingNumber: String): DataResult<WebTrackingDetailsResponse> {
        // The zone is read at call time, so if the device's zone changes, the next request sends
        // the new ID, for example America/New_York; the ID string, not an offset, is what is
        // passed.
        val zone = TimeZone.getDefault()
        return trackerService.getUnAuthedOrder(trackingNumber, zone.id)
    }

    override suspend fun createOrder(request: CreateOrderRequest): DataResult<OrderResponse> {
        return trackerService.createOrder(request)
    }

    override suspend fun changeShipmentStatus(orderId: String, shipmentId: String, newStatus: ShippingStatus?): DataResult<SingleNetworkShipmentWrapper> {
        return trackerService.changeShipmentStatus(orderId, shipmentId, newStatus)
    }

    override suspend fun cancelOrder(force: Boolean, orderId: String):
            DataResult<Unit> {
        // The tracker service takes orderId first and force second; because the types differ, a
        // swap here would not compile.
        return trackerService.cancelOrder(orderId, force)
    }

    override suspend fun updateTrackingNumberOnShipment(orderId: String, shipmentId: String, newTrackingNumber: String): DataResult<NetworkShipment> {
        return trackerService.updateTrackingNumberOnShipment(orderId, shipmentId, newTrackingNumber)
    }

    override suspend fun updateCarrier(orderId: String, request: UpdateCarrierRequest): DataResult<Unit> {
        return trackerService.updateCarrier(orderId, request)
    }

    override suspend fun getOrder(trackingNumber: String): DataResult<OrderListResponse> {
        return trackerService.getOrder(trackingNumber)
    }

    override suspend fun deleteOrder(trackingNumber: String): DataResult<Unit> {
        return trackerService.deleteOrder(trackingNumber)
    }

    override suspend fun getMapOrders(): DataResult<MapOrdersResponse> {
        // Sent as the string "5" on every call; callers of getMapOrders cannot change it.
        val resolution = "5"
        return trackerService.getMapOrders(resolution)
    }

    override suspend fun getCarriers(orderId: String): DataResult<CarrierResponse> {
        return trackerService.getCarriers(orderId)
    }

    override suspend fun getShareOrderLink(orderId: String): DataResult<String?> {
        return trackerService.getShareOrderLink(orderId)
    }

    override suspend fun requestSharedOrderPermissions(orderId: String): DataResult<SharedOrderListResponse> {
        return trackerService.requestSharedOrderPermissions(orderId)
    }

    override suspend fun addTrackingNumberToExistingOrder(trackingNumber: String, orderId: String): DataResult<Unit> {
        // The order is reversed from this method's parameters, with orderId first and then
        // trackingNumber. Both are Strings, so only the names guard against mixing them up.
        return trackerService.addTrackingNumberToExistingOrder(orderId, trackingNumber)
    }

}
