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
 * Data source for operations on orders
 */
interface OrderDataSource {

    /**
     * Retrieves shipment orders based on the provided parameters.
     *
     * This function fetches a list of orders from a data source, applying optional filters
     * for a search query and a weight trend. It supports pagination and returns the result
     * wrapped in a [DataResult] object to handle success and failure states.
     *
     * @param searchQuery An optional [String] to filter orders by a search term.
     * @param offset The number of items to skip for pagination.
     * @param ordering The sorting order for the orders.
     * @param weightTrend An optional [String] to filter orders based on their weight trend.
     * @return A [DataResult] containing an [OrdersWrapper] on success or an error on failure.
     */
    suspend fun getPagedOrders(searchQuery: String?, offset: Int, ordering: String?, weightTrend: String?): DataResult<OrderListResponse>

    /**
     * Retrieves an unauthenticated order's details.
     *
     * This function fetches the details of a specific shipment order given its tracking number.
     * It returns the result wrapped in a [DataResult] object to handle success and failure states.
     *
     * @param trackingNumber The tracking number of the order to retrieve.
     * @return A [DataResult] containing an [UnauthedOrderWrapper] on success or an error on failure.
     */
    suspend fun getUnauthedOrderDetails(trackingNumber: String): DataResult<WebTrackingDetailsResponse>

    /**
     * Creates a new order.
     *
     * This function sends the provided [CreateOrderRequest] to the data source to create a new
     * shipment order. It returns the result wrapped in a [DataResult] object, which can be
     * either a success containing the [OrderResponse] or a failure with an error.
     *
     * @param request The request object containing the details of the order to be created.
     * @return A [DataResult] containing the created [OrderResponse] on success or an error on failure.
     */
    suspend fun createOrder(request: CreateOrderRequest): DataResult<OrderResponse>

    /**
     * Changes the status of a specific shipment.
     *
     * This function updates the status of a shipment within a given order.
     * It returns the result wrapped in a [DataResult] object to handle success and failure states.
     *
     * @param orderId The ID of the order containing the shipment.
     * @param shipmentId The ID of the shipment whose status is to be changed.
     * @param newStatus The new status to apply to the shipment.
     * @return A [DataResult] containing the updated [SingleNetworkShipmentWrapper] on success or an error on failure.
     */
    suspend fun changeShipmentStatus(orderId: String, shipmentId: String, newStatus: ShippingStatus?):
            DataResult<SingleNetworkShipmentWrapper>

    /**
     * Cancels an order.
     *
     * This function sends a request to the data source to cancel a shipment order.
     * It returns the result wrapped in a [DataResult] object to handle success and failure states.
     *
     * @param force A boolean indicating whether to force cancel the order.
     * @param orderId The ID of the order to be canceled.
     * @return A [DataResult] containing the [OrderCancellationResponse] on success or an error on failure.
     */
    suspend fun cancelOrder(force : Boolean, orderId: String):
            DataResult<Unit>

    /**
     * Updates the tracking number for a shipment.
     *
     * This function sends a request to update the tracking number for a specific shipment
     * within a given order. It returns the result wrapped in a [DataResult] object to handle
     * success and failure states.
     *
     * @param orderId The ID of the order containing the shipment.
     * @param shipmentId The ID of the shipment to update.
     * @param newTrackingNumber The new tracking number to assign to the shipment.
     * @return A [DataResult] containing the [UpdateTrackingNumResponse] on success or an error on failure.
     */
    suspend fun updateTrackingNumberOnShipment(orderId: String, shipmentId: String, newTrackingNumber: String): DataResult<NetworkShipment>

    /**
     * Updates the carrier information for a specific order.
     *
     * This function sends a request to update the carrier for a shipment order using the
     * provided [UpdateCarrierRequest]. It returns a [DataResult] that indicates success or failure.
     *
     * @param orderId The ID of the order to update.
     * @param request The request object containing the new carrier information.
     * @return A [DataResult] containing Unit on success or an error on failure.
     */
    suspend fun updateCarrier(orderId: String, request: UpdateCarrierRequest): DataResult<Unit>

    /**
     * Deletes an order.
     *
     * This function sends a request to delete a shipment order with the given tracking number.
     * It returns a [DataResult] that indicates success or failure.
     *
     * @param trackingNumber The tracking number of the order to delete.
     * @return A [DataResult] containing Unit on success or an error on failure.
     */
    suspend fun deleteOrder(trackingNumber: String): DataResult<Unit>

    /**
     * Retrieves a list of orders for the map view.
     *
     * This function fetches a list of orders that are relevant for the map view. It returns
     * the result wrapped in a [DataResult] object to handle success and failure states.
     *
     * @return A [DataResult] containing a [MapOrdersResponse] on success or an error on failure.
     */
    suspend fun getMapOrders(): DataResult<MapOrdersResponse>

    /**
     * Retrieves an order's details.
     *
     * This function fetches the details of a specific shipment order given its tracking number.
     * It returns the result wrapped in a [DataResult] object to handle success and failure states.
     *
     * @param trackingNumber The tracking number of the order to retrieve.
     * @return A [DataResult] containing an [OrderListResponse] on success or an error on failure.
     */
    suspend fun getOrder(trackingNumber: String): DataResult<OrderListResponse>

    /**
     * Retrieves a list of available carriers for an order.
     *
     * This function fetches the available carriers for a given order. It returns
     * the result wrapped in a [DataResult] object to handle success and failure states.
     *
     * @param orderId The ID of the order to get carriers for.
     * @return A [DataResult] containing a [CarrierResponse] on success or an error on failure.
     */
    suspend fun getCarriers(orderId: String): DataResult<CarrierResponse>

    /**
     * Get sharing link for order
     *
     * Returns result wrapped in a [DataResult]. Success contains the share link.
     * Failure has the error
     */
    suspend fun getShareOrderLink(orderId: String): DataResult<String?>

    /**
     * Request access for the shared order
     * 
     * This function sends a request for permissions to view a shared order
     *
     * Returns a DataResult. Success contains a [SharedOrderListResponse]
     * Failure contains the error
     */
    suspend fun requestSharedOrderPermissions(orderId: String): DataResult<SharedOrderListResponse>

    /**
     * Adds a tracking number to an existing order.
     *
     * This function sends a request to the data source to add a new tracking number to an order.
     *
     * @param trackingNumber The tracking number to add.
     * @param orderId The ID of the order to add the tracking number to.
     * @return A [DataResult] containing Unit on success or an error on failure.
     */
    suspend fun addTrackingNumberToExistingOrder(trackingNumber: String, orderId: String): DataResult<Unit>
}
