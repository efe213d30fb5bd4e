/*
 * Declares the suspend order operations the rest of the app calls, each reporting its outcome
 * through a DataResult. DefaultOrderService implements it by forwarding each method to whichever
 * OrderDataSource the dev options select. This interface and OrderDataSource must therefore stay
 * in step, method for method, including argument positions.
 */
package com.soltezo.app.tracker.repositories.sources

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.WebTrackingDetailsResponse
import com.soltezo.app.tracker.model.NetworkShipment
import com.soltezo.app.tracker.model.SingleNetworkShipmentWrapper
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.model.CarrierResponse
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.MapOrdersResponse
import com.soltezo.app.tracker.repositories.model.OrderListResponse
import com.soltezo.app.tracker.repositories.model.OrderResponse
import com.soltezo.app.tracker.repositories.model.SharedOrderListResponse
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

    suspend fun getShareOrderLink(orderId: String): DataResult<String?>
    suspend fun requestSharedOrderPermissions(orderId: String): DataResult<SharedOrderListResponse>
    suspend fun createOrder(request: CreateOrderRequest): DataResult<OrderResponse>
    /**
     * The implementation names this parameter orderId and forwards it unchanged to the data
     * source's deleteOrder.
     */
    suspend fun deleteOrder(trackingNumber: String): DataResult<Unit>
    /**
     * A null status is accepted and forwarded as null.
     */
    suspend fun changeShipmentStatus(orderId: String, shipmentId: String, status: ShippingStatus?): DataResult<SingleNetworkShipmentWrapper>
    suspend fun cancelOrder(force: Boolean, orderId: String): DataResult<Unit>
    suspend fun updateTrackingNumberOnShipment(orderId: String, shipmentId: String, trackingNumber: String): DataResult<NetworkShipment>

    suspend fun getUnauthedOrderDetails(trackingNumber: String): DataResult<WebTrackingDetailsResponse>
    /**
     * The implementation renames ordering and weightTrend to sortOrder and weight; named-argument
     * calls through this interface use the names declared here.
     */
    suspend fun getPagedOrders(searchQuery: String?, offset: Int, ordering: String?, weightTrend: String?): DataResult<OrderListResponse>
    suspend fun getCarriers(orderId: String): DataResult<CarrierResponse>
    suspend fun updateCarrier(orderId: String, updateCarrierRequest: UpdateCarrierRequest): DataResult<Unit>
    suspend fun getMapOrders(): DataResult<MapOrdersResponse>
    suspend fun getOrder(trackingNumber: String): DataResult<OrderListResponse>
    /**
     * Takes orderId before trackingNumber, the reverse of OrderDataSource's declared order for the
     * same method; the implementation forwards the arguments by position.
     */
    suspend fun addTrackingNumberToExistingOrder(orderId: String, trackingNumber: String): DataResult<Unit>

}
