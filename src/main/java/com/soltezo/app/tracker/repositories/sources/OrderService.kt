package com.soltezo.app.tracker.repositories.sources

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.model.CarrierResponse
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest

/**
 * A service for interacting with order data sources, abstracting away the implementation details of the data source.
 *
 * A typical vertical-slice example:
 *
 * - [OrderRemoteDataSource] a concrete implementation of [OrderDataSource] representing remote API data sources
 * - [OrderService] facade backed by the given [OrderDataSource]s
 */
interface OrderService {

    /**
     * Most members return Any?, so callers holding only an OrderService must cast the result.
     * DefaultOrderService narrows each one to a concrete DataResult type through covariant
     * overrides.
     */
    suspend fun getShareOrderLink(orderId: String): Any?
    suspend fun requestSharedOrderPermissions(orderId: String): Any?
    suspend fun createOrder(request: CreateOrderRequest): Any?
    suspend fun deleteOrder(trackingNumber: String): Any?
    suspend fun changeShipmentStatus(orderId: String, shipmentId: String, newStatus: ShippingStatus?): Any?
    suspend fun cancelOrder(force: Boolean, orderId: String): Any?
    suspend fun updateTrackingNumberOnShipment(orderId: String, shipmentId: String, newTrackingNumber: String): Any?

    suspend fun getUnauthedOrderDetails(trackingNumber: String): Any?
    suspend fun getPagedOrders(searchQuery: String?, offset: Int, ordering: String?, weightTrend: String?): Any?
    suspend fun getCarriers(orderId: String): DataResult<CarrierResponse>
    /**
     * These two declare DataResult types directly, so callers get typed results without casting.
     */
    suspend fun updateCarrier(orderId: String, request: UpdateCarrierRequest): DataResult<Unit>
    suspend fun getMapOrders(): Any?
    suspend fun getOrder(trackingNumber: String): Any?
    suspend fun addTrackingNumberToExistingOrder(orderId: String, trackingNumber: String): Any?

}
