/*
 * Declares, without implementing, the order and shipment operations callers rely on: paging and
 * searching orders, fetching and caching single orders, carrier lookup, tracking-number and status
 * edits, sharing, counts and shipment bookkeeping. Calls returning DataResult let callers branch
 * on success or failure. Others return plain or nullable values, or Flows that callers collect for
 * ongoing updates. Storage, transport and threading are left to implementations.
 */
package com.soltezo.app.tracker.repositories

import androidx.paging.PagingSource
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentSeen
import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.database.model.WebTrackingDetailsResponse
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.enums.ShippingFilter
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.soltezo.app.tracker.model.order.PiercerShippingDetails
import com.soltezo.app.tracker.repositories.model.CarrierResponse
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.Date

interface OrderRepository {
    /**
     * Not suspending: it hands back a PagingSource keyed by Int, narrowed by an optional query and
     * the given shipping filters.
     */
    fun getPagedOrderInfoV2(query: String?, filters: List<ShippingFilter>): PagingSource<Int, OrderInfo>
    /**
     * Takes a page size and a nullable cursor; on success the Pair holds a nullable String and a
     * list of Strings.
     */
    suspend fun fetchPagedOrders(
        count: Int,
        cursor: String?,
        input: List<ShippingFilter>,
        searchTerm: String?
    ): DataResult<Pair<String?, List<String>>>

    /**
     * Three views of the same set: a one-shot list, a DataResult-wrapped fetch and a Flow that
     * keeps emitting lists.
     */
    suspend fun getMapOrders(): List<OrderInfo>
    suspend fun fetchMapOrders(): DataResult<List<OrderInfo>>
    fun observeMapOrders(): Flow<List<OrderInfo>>

    /**
     * Even a successful result may wrap a null CarrierResponse, so callers check both layers.
     */
    suspend fun getCarriers(query: String): DataResult<CarrierResponse?>
    suspend fun createOrder(request: CreateOrderRequest): DataResult<Boolean>
    suspend fun updateCarrier(orderId: String, request: UpdateCarrierRequest): DataResult<Unit>
    suspend fun fetchOrderFromServer(orderId: String): DataResult<OrderInfo>
    /**
     * Unlike fetchOrderFromServer this gives no DataResult, only a nullable response.
     */
    suspend fun fetchUnauthedOrderFromServer(trackingNumber: String): WebTrackingDetailsResponse?
    suspend fun cacheOrder(order: NetworkOrder): OrderInfo?
    fun watchOrder(orderId: String): Flow<OrderInfo?>
    /**
     * Nullable result, so callers must handle a missing order; watchOrder gives the same as a
     * stream.
     */
    suspend fun getCachedOrder(id: String): OrderInfo?
    suspend fun hasSignedOutPiercer(type: String)
    suspend fun addTrackingNumberToExistingOrder(orderId: String, trackingNumber: String): DataResult<Boolean>
    suspend fun markOrderAsDeliveredNoShipment(trackingNumber: String): DataResult<Unit>
    suspend fun setShipmentToBeSkipped(trackingNumber: String)
    /**
     * Synchronous and nullable, so callers handle both null and an empty list.
     */
    fun localOrderSearch(query: String): ArrayList<OrderInfo>?
    suspend fun updateTrackingNumberOnShipment(
        orderId: String,
        oldTrackingNumber: String,
        newTrackingNumber: String
    ): DataResult<Unit>

    /**
     * Nullable Boolean, so null has to be handled apart from false.
     */
    fun hasMultipleOrders(): Boolean?
    suspend fun deleteAllOrders()
    suspend fun deleteOrder(orderId: String): DataResult<Boolean>

    /**
     * Two overloads, one narrowed by a status String; both emit counts as a Flow.
     */
    fun getNumberOfOrders(): Flow<Int>
    fun getNumberOfOrders(status: String): Flow<Int>
    /**
     * Synchronous and nullable, so callers must cope with no date.
     */
    fun getOldestOrderDate(): Date?
    suspend fun changeShipmentStatus(
        orderId: String,
        trackingNumber: String,
        shipmentStatus: ShippingStatus?
    ): DataResult<Unit>

    fun numberOfEmptyAmazonOrders(): Flow<Int>
    suspend fun deleteAmazonOrdersItems()
    suspend fun checkForSharedOrderId(): String?
    suspend fun replaceSharedOrderIdInDatabase(orderId: String)
    suspend fun requestSharedOrderPermissions(orderId: String): DataResult<String?>
    suspend fun getShareOrderLink(orderId: String): DataResult<String>
    /**
     * The canceled flag comes before orderId, as in setIsEngageOpenOnOrder, so positional calls
     * must keep that order.
     */
    suspend fun cancelOrder(canceled: Boolean, orderId: String): DataResult<Unit>
    suspend fun setNicknameForOrder(orderId: String, nickname: String?)
    /**
     * Returns a plain list synchronously, while updateLastSeenShipmentStatus suspends.
     */
    fun getLastSeenShipmentStatuses(): List<ShipmentToStatus>
    suspend fun updateLastSeenShipmentStatus(shipmentToStatus: ShipmentToStatus)
    suspend fun setEligibleForCleanupToast(value: Boolean, orderIds: List<String>)
    suspend fun getShipmentByTrackingNumber(trackingNumber: String): Shipment?

    suspend fun getArmorPiercerOrdersInfo(): List<OrderInfo>
    fun observeArmorPiercerOrdersInfo(): Flow<List<OrderInfo>>
    /**
     * Entries are nullable, so callers filter nulls; activeShipmentsOnly narrows which shipments
     * come back.
     */
    suspend fun getArmorPiercerOrdersInfoForCourier(courier: Courier, activeShipmentsOnly: Boolean): List<Shipment?>
    suspend fun savePiercedShippingInfo(shippingDetails: PiercerShippingDetails, orderId: String)
    /**
     * The callback gets the stored shipment once the info is written.
     */
    suspend fun updatePiercedShipmentInfo(
        shipmentInfo: PiercerShipmentInfo,
        callback: (Shipment) -> Unit
    )
    suspend fun setIsEngageOpenOnOrder(isOpen: Boolean, orderId: String)
    suspend fun resetIsEngageOpen()

    suspend fun resetLastPiercedAt(orderId: String)
    suspend fun updateLastPiercedAt(orderId: String)

    suspend fun setShipmentSeen(shipmentSeen: ShipmentSeen)
}
