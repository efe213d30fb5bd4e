/*
 * Implements OrderService by forwarding every call, with its arguments unchanged, to one
 * OrderDataSource chosen per call by the dataSource getter. The getter reads the dev-options flag
 * each time it is accessed. Flipping the flag therefore switches later calls between the static
 * and remote sources without rebuilding this object, while a call already running keeps the source
 * it picked. Results are not transformed: each DataResult, success or failure, is returned exactly
 * as the source produced it.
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
import com.soltezo.app.tracker.repositories.utils.TrackerDevOptions
import javax.inject.Inject

class DefaultOrderService @Inject constructor(
    private val remoteDataSource: OrderRemoteDataSource,
    private val staticDataSource: OrderStaticDataSource,
    private val trackerDevOptions: TrackerDevOptions,
) : OrderService {

    // Mocked data is served instead of the remote API when enabled in the dev options
    val dataSource get() = if (trackerDevOptions.enableTrackingMockedDataSources) staticDataSource else remoteDataSource

    /**
     * Arguments are passed by position, so orderId goes into the data source's first parameter,
     * which OrderDataSource names trackingNumber. Both are Strings, so the compiler will not flag
     * a swapped order; keep positions in step with OrderRemoteDataSource, which reorders them
     * again for the tracker service.
     */
    override suspend fun addTrackingNumberToExistingOrder(orderId: String, trackingNumber: String): DataResult<Unit> = dataSource.addTrackingNumberToExistingOrder(orderId, trackingNumber)

    override suspend fun getShareOrderLink(orderId: String): DataResult<String?> {
        return dataSource.getShareOrderLink(orderId)
    }

    override suspend fun requestSharedOrderPermissions(orderId: String): DataResult<SharedOrderListResponse> {
        return dataSource.requestSharedOrderPermissions(orderId)
    }

    override suspend fun createOrder(request: CreateOrderRequest): DataResult<OrderResponse> = dataSource.createOrder(request)

    override suspend fun deleteOrder(orderId: String): DataResult<Unit> = dataSource.deleteOrder(orderId)

    /**
     * A null status is not filtered here; it reaches the data source as null.
     */
    override suspend fun changeShipmentStatus(orderId: String, shipmentId: String, status: ShippingStatus?): DataResult<SingleNetworkShipmentWrapper> {
        return dataSource.changeShipmentStatus(orderId, shipmentId, status)
    }

    override suspend fun cancelOrder(force: Boolean, orderId: String): DataResult<Unit> = dataSource.cancelOrder(force, orderId)

    override suspend fun updateTrackingNumberOnShipment(orderId: String, shipmentId: String, trackingNumber: String): DataResult<NetworkShipment> = dataSource.updateTrackingNumberOnShipment(orderId, shipmentId, trackingNumber)

    override suspend fun getUnauthedOrderDetails(orderId: String): DataResult<WebTrackingDetailsResponse> = dataSource.getUnauthedOrderDetails(orderId)

    /**
     * The parameter names here differ from OrderService's ordering and weightTrend; callers using
     * named arguments through the interface must use the interface names.
     */
    override suspend fun getPagedOrders(searchQuery: String?, offset: Int, sortOrder: String?, weight: String?): DataResult<OrderListResponse> = dataSource.getPagedOrders(searchQuery, offset, sortOrder, weight)

    override suspend fun getCarriers(orderId: String): DataResult<CarrierResponse> = dataSource.getCarriers(orderId)

    override suspend fun getMapOrders(): DataResult<MapOrdersResponse> = dataSource.getMapOrders()

    override suspend fun updateCarrier(orderId: String, updateCarrierRequest: UpdateCarrierRequest): DataResult<Unit> = dataSource.updateCarrier(orderId, updateCarrierRequest)

    override suspend fun getOrder(orderId: String): DataResult<OrderListResponse> = dataSource.getOrder(orderId)

}
