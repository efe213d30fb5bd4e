/*
 * Keeps a local Room cache of orders, shipments and related rows in step with the order service,
 * and serves reads, paging sources and flows from that cache. Server calls return DataResult; on
 * success the response usually goes through processOrderListResponse, which keeps only orders
 * whose merchant came in the same response and persists them in one transaction, and failures are
 * passed back unchanged. Some write paths refetch the order afterwards so the cache follows the
 * server. A collector started at construction wipes all cached order data when the session manager
 * reports that the session is being or has been destroyed.
 */
package com.soltezo.app.tracker.repositories

import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.response.RouteApiErrorCode
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.model.NetworkShipmentWithOrderId
import com.soltezo.app.database.model.NetworkShipmentWithOrderIdAndShipmentFeed
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentSeen
import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.database.model.WebTrackingDetailsResponse
import com.soltezo.app.database.model.listWithOrderId
import com.soltezo.app.extensions.isLessThanXDaysAgo
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.NetworkShipment
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.ShippingFilter
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.merchant.NetworkMerchant
import com.soltezo.app.tracker.model.order.NetworkOrder
import com.soltezo.app.tracker.model.order.PiercerShippingDetails
import com.soltezo.app.tracker.model.order.ShippingDetails
import com.soltezo.app.tracker.repositories.model.CarrierResponse
import com.soltezo.app.tracker.repositories.model.CreateOrderRequest
import com.soltezo.app.tracker.repositories.model.UpdateCarrierRequest
import com.soltezo.app.tracker.repositories.sources.OrderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single shared instance, so the session collector in init is started once per injection graph and
 * every caller reads and writes the same database through it.
 */
@Singleton
class OrderRepositoryImpl @Inject constructor(
    val db: AppDatabase,
    val orderService: OrderService,
    val sessionManager: SessionManager,
    val errorManager: ErrorManager,
    dispatchers: CoroutineDispatchProvider,
    val routeGeocoder: RouteGeocoder,
    applicationScope: CoroutineScope
) : OrderRepository {

    init {
        // Runs on the application scope rather than a screen scope, so cache clearing keeps
        // working for the lifetime of that scope and runs on the io dispatcher because it issues
        // database writes.
        applicationScope.launch(dispatchers.io) {
            sessionManager.events.collect {event ->
                when(event) {
                    // Both destroy events clear the cache, so data is removed whichever of the two
                    // is emitted; starting a new session leaves the cache as it is.
                    SessionManager.Event.DESTROY_SESSION -> deleteAllOrders()
                    SessionManager.Event.NEW_SESSION -> {}
                    SessionManager.Event.SESSION_DESTROYED -> deleteAllOrders()
                    else -> {}
                }
            }
        }
    }

    /**
     * Removes the stored shipments of each order that are not in [shipments], then stores [shipments],
     * geocoding checkpoint locations first when [geocodeCheckpoints] is set.
     */
    internal suspend fun processShipments(
        orderIds: List<String>,
        shipments: List<NetworkShipmentWithOrderId>,
        geocodeCheckpoints: Boolean
    ) {
        // For every given order, deletes the stored shipments of that order except the ids found
        // in shipments for the same order; an order with no matching shipments is passed an empty
        // id list.
        orderIds.forEach { orderId ->
            db.shipmentDao().deleteByOrderWithShipmentIds(
                orderId,
                shipments.mapNotNull { if (it.orderId == orderId) it.id else null }
            )
        }

        // Without geocoding the shipments are stored as received and the feed-building below is
        // skipped.
        if (!geocodeCheckpoints) {
            db.shipmentDao().upsertShipments(shipments)
            return
        }

        val shipmentsWithFeed = shipments.map { shipment ->
            val newCheckpoints = arrayListOf<ShipmentFeedEntry>()
            // Only checkpoint entries are considered for geocoding; each one is kept, either
            // rebuilt with the geocoded coordinates or unchanged.
            shipment.shipmentFeedWithoutGeocodedCheckpoints.filter { it.isCheckpoint }.forEach { entry ->
                val location = entry.location
                // Geocodes only when the entry lacks a valid position and has a location text;
                // entries that already have coordinates or have no location are kept as they are.
                if (!entry.hasValidLatLon && !location.isNullOrEmpty()) {
                    // A geocoder call per checkpoint, run one after another inside the map, so a
                    // shipment with many ungeocoded checkpoints makes as many calls.
                    val latLon = routeGeocoder.getLatLon(location)
                    if (latLon != null) {
                        newCheckpoints.add(
                            ShipmentFeedEntry(
                                entry.location,
                                entry.date,
                                latLon.first,
                                latLon.second,
                                entry.title,
                                entry.message,
                                entry.type
                            )
                        )
                    } else {
                        // Geocoding found nothing, so the checkpoint is kept without coordinates
                        // rather than dropped.
                        newCheckpoints.add(entry)
                    }
                } else {
                    newCheckpoints.add(entry)
                }
            }

            // Message entries are taken from the original feed untouched.
            val messages = shipment.shipmentFeedWithoutGeocodedCheckpoints.filter { it.isMessage }
            // The combined feed holds all checkpoints first and then all messages, so their
            // original interleaving is not kept, and entries that are neither checkpoint nor
            // message are left out of it.
            val shipmentFeed = arrayListOf<ShipmentFeedEntry>().apply {
                addAll(newCheckpoints)
                addAll(messages)
            }

            // Copies every field of the received shipment, keeps the original feed as well and
            // adds the rebuilt feed as the last argument.
            NetworkShipmentWithOrderIdAndShipmentFeed(
                shipment.id,
                shipment.trackingNumber,
                shipment.trackingUrl,
                shipment.courier,
                shipment.status,
                shipment.baseStatus,
                shipment.estimatedDeliveryDate,
                shipment.shipmentFeedWithoutGeocodedCheckpoints,
                shipment.deliveryMethod,
                shipment.trackingMethod,
                shipment.deliveryDateRange,
                shipment.orderId,
                shipmentFeed
            )
        }

        db.shipmentDao().upsertShipmentsWithShipmentFeed(shipmentsWithFeed)
    }

    /**
     * Returns Success(true) once the server accepts the tracking number; the result of the refetch
     * that follows does not affect the return value.
     */
    override suspend fun addTrackingNumberToExistingOrder(
        orderId: String,
        trackingNumber: String
    ): DataResult<Boolean> {
        val result = orderService.addTrackingNumberToExistingOrder(orderId, trackingNumber)
        return when (result) {
            is DataResult.Success -> {
                // Pulls the updated order so the cache shows the new tracking number.
                fetchOrderFromServer(orderId)
                DataResult.Success(true)
            }

            is DataResult.Failure -> result
        }
    }

    /**
     * Builds a merchant list from the locally stored merchant so the order passes the merchant
     * check in processOrderListResponse; with no stored merchant the list is empty, the order is
     * dropped, and the return is whatever was already cached for that id, possibly null.
     */
    override suspend fun cacheOrder(order: NetworkOrder): OrderInfo? {
        val merchant = db.merchantDao().getMerchant(order.merchantId)?.let {
            // Logo and hero urls are taken from the stored non-optimized fields.
            listOf(NetworkMerchant(
                id = it.id,
                name = it.name,
                logoUrl = it.nonOptimizedLogoUrl,
                heroUrl = it.nonOptimizedHeroUrl,
                websiteUrl = it.websiteUrl,
                trackingSupported = it.trackingSupported,
                isRouteMerchant = it.isRouteMerchant,
                mobileClaimProcess = it.mobileClaimProcess,
                contacts = it.contacts,
                brandedContentImageUrl = it.brandedContentImageUrl,
                brandedContentImageLinkUrl = it.brandedContentImageLinkUrl,
                isReturnsEnabled = it.isReturnsEnabled
            ))
        } ?: emptyList()

        // Uses the default flags: no shipment recreation and no engage flag.
        processOrderListResponse(orders = listOf(order), merchants = merchant)

        return db.orderDao().getOrder(order.id)
    }

    override suspend fun cancelOrder(wasLastOrder: Boolean, orderId: String) =
        orderService.cancelOrder(wasLastOrder, orderId)

    override suspend fun changeShipmentStatus(
        orderId: String,
        shipmentId: String,
        status: ShippingStatus?
    ): DataResult<Unit> {
        // On success the cache is updated from the server's answer, not from the requested status.
        return when (val order =
            orderService.changeShipmentStatus(orderId, shipmentId, status = status)) {
            is DataResult.Success -> {
                //Upsert the returned shipment, or delete it when none came back
                order.value.shipment?.let {
                    // The returned shipment is tagged with orderId before upserting so it is
                    // stored under the right order.
                    db.shipmentDao().upsertShipments(listOf(it).listWithOrderId(orderId))
                } ?: db.shipmentDao().deleteShipment(orderId, shipmentId)

                DataResult.Success(Unit)
            }

            is DataResult.Failure -> order
        }
    }

    /**
     * Returns the id of the first stored shared order, or null when there is none.
     */
    override suspend fun checkForSharedOrderId(): String? {
        return db.sharedOrderDao().getSharedOrders()?.firstOrNull()?.id
    }

    /**
     * Returns Success(true) once the order is created; the refetch of the new id runs but its
     * result is not returned.
     */
    override suspend fun createOrder(createOrderRequest: CreateOrderRequest): DataResult<Boolean> {
        return when (val newOrderResponse = orderService.createOrder(createOrderRequest)) {
            is DataResult.Success -> {
                fetchOrderFromServer(newOrderResponse.value.id)
                DataResult.Success(true)
            }

            is DataResult.Failure -> newOrderResponse
        }
    }

    /**
     * Clears orders, shipments, order products, products and recommendation data, one table after
     * another and outside a transaction.
     */
    override suspend fun deleteAllOrders() {
        db.orderDao().deleteAll()
        db.shipmentDao().deleteAll()
        db.productDao().deleteAllOrderProducts()
        db.productDao().deleteAllProducts()
        db.productDao().deleteAllRecommendationData()
    }

    override suspend fun deleteAmazonOrdersItems() {
        db.orderDao().deleteAmazonOrdersItems()
    }

    /**
     * Local rows for the order are removed only after the server confirms the deletion; on failure
     * the cache is left untouched.
     */
    override suspend fun deleteOrder(orderId: String): DataResult<Boolean> {
        val result = orderService.deleteOrder(orderId)
        return when (result) {
            is DataResult.Success -> {
                db.orderDao().delete(orderId)
                db.shipmentDao().deleteByOrder(orderId)
                db.productDao().deleteByOrder(orderId)
                DataResult.Success(true)
            }

            is DataResult.Failure -> result
        }
    }

    /**
     * On failure returns the service failure at once, before any database access; on success it
     * returns the map orders read back from the database, not the response itself.
     */
    override suspend fun fetchMapOrders(): DataResult<List<OrderInfo>> {
        val fetchResult = orderService.getMapOrders()

        when (fetchResult) {
            is DataResult.Success -> {
                // Map orders are persisted with the recreate flag set, which also turns on
                // lat/long population and the map-orders flag in persistOrderListResponse.
                processOrderListResponse(
                    orders = fetchResult.value.orders ?: emptyList(),
                    merchants = fetchResult.value.merchants?.values?.toList() ?: emptyList(),
                    syncedWithServer = true,
                    deleteAndRecreateShipmentsAndDeliveryWindows = true
                )
                // Builds status-row keys by joining order id and shipment id with no separator,
                // e.g. order o1 with shipment s2 gives o1s2, and deletes every stored status row
                // whose key is not among them.
                fetchResult.value.orders?.let {
                    val shipmentIds = it.map { order -> order.id to order.shipments }
                        .map { it.second.listWithOrderId(it.first) }.flatten()
                        .map { "${it.orderId}${it.id}" }
                    db.shipmentToStatusDao().deleteAllExceptIds(ArrayList(shipmentIds))
                }

                val carbonProjectDao = db.carbonOffsetProjectDao()
                // With no projects in the response this list is empty, so every stored project is
                // marked for deletion.
                val existingIds = fetchResult.value.carbonOffsetProjects?.map { it.id } ?: arrayListOf()

                // Worked case: stored projects a, b, c and received b, d give idsToDelete a and c,
                // while b and d are updated below.
                val idsToDelete = db.carbonOffsetProjectDao().getProjects()?.map { it.id }
                    ?.filter { !existingIds.contains(it) }

                // Updates each received project through the DAO method that keeps local
                // attributes.
                fetchResult.value.carbonOffsetProjects?.forEach { carbonProjectDao.updatePreservingLocalAttributes(it) }

                idsToDelete?.forEach { carbonProjectDao.delete(it) }
            }

            is DataResult.Failure -> {
                return fetchResult
            }
        }

        return DataResult.Success(db.orderDao().getMapOrders())
    }

    /**
     * The order is read back from the cache after processing; if it is missing, for example
     * because its merchant was not in the response, a failure is returned even though the fetch
     * succeeded.
     */
    override suspend fun fetchOrderFromServer(orderId: String): DataResult<OrderInfo> {
        return when (val order = orderService.getOrder(orderId)) {
            is DataResult.Success -> {
                processOrderListResponse(
                    orders = order.value.orders ?: emptyList(),
                    merchants = order.value.merchants?.values?.toList() ?: emptyList()
                )
                getCachedOrder(orderId)?.let {
                    DataResult.Success(it)
                } ?: let {
                    DataResult.Failure(
                        errorManager.makeEmptyError("Cached Order not found after processing fetchOrderFromServer")
                    )
                }
            }

            is DataResult.Failure -> order
        }
    }

    /**
     * Returns the next-page cursor and the ids of the received orders in response order, including
     * any dropped for a missing merchant.
     */
    override suspend fun fetchPagedOrders(
        pageSize: Int,
        cursor: String?,
        shippingStatuses: List<ShippingFilter>,
        sort: String?
    ): DataResult<Pair<String?, List<String>>> {
        // Filter names are joined with commas, e.g. IN_TRANSIT and DELIVERED give
        // IN_TRANSIT,DELIVERED.
        val statusesString = shippingStatuses.joinToString(",") { it.name }

        return when (val fetchResult = orderService.getPagedOrders(cursor, pageSize, statusesString, sort)) {
            is DataResult.Success -> {
                // A null cursor means the first page, and only then are the received orders marked
                // as engage open.
                processOrderListResponse(
                    orders = fetchResult.value.orders ?: emptyList(),
                    merchants = fetchResult.value.merchants?.values?.toList() ?: emptyList(),
                    syncedWithServer = false,
                    setUserEngaged = cursor == null
                )

                DataResult.Success(Pair(fetchResult.value.cursor, fetchResult.value.orders?.map { it.id } ?: emptyList()))
            }

            is DataResult.Failure -> fetchResult
        }
    }

    /**
     * Any failure is turned into null, so callers cannot tell which error occurred.
     */
    override suspend fun fetchUnauthedOrderFromServer(orderId: String): WebTrackingDetailsResponse? {
        return when (val order = orderService.getUnauthedOrderDetails(orderId)) {
            is DataResult.Success -> order.value
            is DataResult.Failure -> null
        }
    }

    override suspend fun getArmorPiercerOrdersInfo() =
        db.orderDao().getArmorPiercerOrdersInfo()

    /**
     * Collects shipments of courier from stored orders, reading orders whose statuses are in
     * allStatuses.
     */
    override suspend fun getArmorPiercerOrdersInfoForCourier(
        courier: Courier,
        deliveredOrders: Boolean
    ): List<Shipment> {
        return mutableListOf<Shipment>().apply {
            // When deliveredOrders is true, DELIVERED is taken out of the final statuses passed to
            // the order query.
            val allStatuses = ShippingStatus.finalStatuses.let {
                if(deliveredOrders)
                    ShippingStatus.finalStatuses.filter { it != ShippingStatus.DELIVERED }
                else
                    it
            }

            // Per shipment the first branch, used only when deliveredOrders is true, adds a
            // DELIVERED shipment of this courier whose delivery checkpoint is under 3 days old and
            // that has neither delivery image data nor a delivery image url. Otherwise a shipment
            // is skipped if its courier differs, if its status or piercer status is final, or if
            // its latest checkpoint date, or the order date when it has none, is not under 30 days
            // old; what remains is added, in either mode.
            db.orderDao().getOrdersByCourier(allStatuses, courier).forEach { orderInfo ->
                orderInfo.shipments.forEach { shipment ->
                    if(deliveredOrders &&
                        shipment.calculatedStatus == ShippingStatus.DELIVERED &&
                        shipment.courier?.id == courier.id &&
                        shipment.getDeliveryCheckpoint?.date?.isLessThanXDaysAgo(3) == true &&
                            (shipment.piercerShipmentInfo?.deliveryImageData == null && shipment.piercerShipmentInfo?.deliveryImageUrl == null)
                        ){
                        // Added from the first branch; a shipment that fails it still goes through
                        // the later checks and may be added there.
                        add(shipment)
                    }
                    else if (shipment.courier?.id != courier.id) {}
                    else if (ShippingStatus.finalStatuses.contains(shipment.status)) {}
                    else if (ShippingStatus.finalStatuses.contains(shipment.piercerShipmentInfo?.status)) {}
                    else if (!(shipment.mostRecentCheckpoint?.date ?: orderInfo.order.orderDate).isLessThanXDaysAgo(
                            30
                        )
                    ) {}
                    else
                        add(shipment)
                }
            }
        }
    }

    override suspend fun getCachedOrder(orderId: String): OrderInfo? {
        return db.orderDao().getOrder(orderId)
    }

    override suspend fun getCarriers(country: String): DataResult<CarrierResponse> {
        return orderService.getCarriers(country)
    }

    /**
     * Reads the stored last-seen statuses directly, not as a suspend call.
     */
    override fun getLastSeenShipmentStatuses(): List<ShipmentToStatus> {
        return db.shipmentToStatusDao().getStatuses()
    }

    override suspend fun getMapOrders(): List<OrderInfo> {
        return db.orderDao().getMapOrders()
    }

    override fun getNumberOfOrders(): Flow<Int> {
        return db.orderDao().countOrders()
    }

    override fun getNumberOfOrders(merchantId: String): Flow<Int> {
        return db.orderDao().countOrders(merchantId)
    }

    override fun getOldestOrderDate(): Date? {
        return db.orderDao().getOldestOrderDate()
    }

    /**
     * A non-empty search term takes precedence and the shipping filter is ignored; a null or empty
     * term with no filters pages all orders.
     */
    override fun getPagedOrderInfoV2(
        searchTerm: String?,
        shippingFilter: List<ShippingFilter>
    ): PagingSource<Int, OrderInfo> {
        return if ((searchTerm?.isNotEmpty() == true)) {
            db.orderDao().getPagedOrderInfoV2(searchTerm)
        } else {
            when {
                shippingFilter.isEmpty() -> db.orderDao()
                    .getPagedOrderInfoV2()

                else -> {

                    // Expands each filter into shipping statuses, e.g. IN_TRANSIT and DELIVERED
                    // give IN_TRANSIT, OUT_FOR_DELIVERY and DELIVERED; a filter listed twice adds
                    // its statuses twice.
                    val shippingStatuses = arrayListOf<ShippingStatus>().apply {
                        shippingFilter.forEach { filter ->
                            addAll(
                                when (filter) {
                                    ShippingFilter.UNSHIPPED -> listOf(
                                        ShippingStatus.NOT_ACTIVE,
                                        ShippingStatus.NOT_AVAILABLE,
                                        ShippingStatus.ACTIVE,
                                        ShippingStatus.REGISTERED,
                                        ShippingStatus.PENDING,
                                        ShippingStatus.INFO_RECEIVED
                                    )

                                    ShippingFilter.IN_TRANSIT -> listOf(
                                        ShippingStatus.IN_TRANSIT,
                                        ShippingStatus.OUT_FOR_DELIVERY
                                    )

                                    ShippingFilter.DELIVERED -> listOf(ShippingStatus.DELIVERED)
                                }
                            )
                        }
                    }

                    // The DAO query is chosen by whether UNSHIPPED is among the filters, not only
                    // by the expanded statuses.
                    if (shippingFilter.contains(ShippingFilter.UNSHIPPED)) {
                        db.orderDao()
                            .getFilteredPagedOrderInfoWithUnshippedV2(shippingStatuses)
                    } else {
                        db.orderDao()
                            .getFilteredPagedOrderInfoWithoutUnshippedV2(shippingStatuses)
                    }
                }
            }
        }
    }

    override suspend fun getShareOrderLink(orderId: String): DataResult<String> {
        return when (val url = orderService.getShareOrderLink(orderId)) {
            is DataResult.Success -> {
                // A null or blank link, or a body equal to the rate-limit text, is treated as
                // failure: a message is shown and an EMPTY app error is returned.
                if (url.value.isNullOrBlank() || url.value == "API Rate Limit Exceeded") {
                    errorManager.display(
                        code = null,
                        customMessage = "Network error. Please try again later"
                    )
                    return DataResult.Failure(errorManager.makeAppError(appError = RouteAppError.EMPTY))
                }

                // Non-null here because the blank check above returned earlier.
                DataResult.Success(url.value!!)
            }

            is DataResult.Failure -> url
        }
    }

    override suspend fun getShipmentByTrackingNumber(
        trackingNumber: String
    ): Shipment? {
        return db.shipmentDao().getShipmentByTrackingNumber(trackingNumber)
    }

    override fun hasMultipleOrders(): Boolean {
        // True only when more than one order is stored.
        return db.orderDao().getNumberOrders() > 1
    }

    override suspend fun hasSignedOutPiercer(orderId: String) {
        db.orderDao().setHasSignedOutPiercer(true, orderId)
    }

    /**
     * Search results are de-duplicated by order id, keeping the first row for each order.
     */
    override fun localOrderSearch(query: String): ArrayList<OrderInfo> {
        return db.orderDao().searchLocalOrders(query)
            .distinctBy { it.order.id }
            .toCollection(arrayListOf<OrderInfo>())
    }

    override suspend fun markOrderAsDeliveredNoShipment(orderId: String): DataResult<Unit> {
        // Uses a shipment id made of a fixed prefix and the order id, e.g. order o1 gives
        // ship_MOD_o1, so the status change and cache update go through changeShipmentStatus.
        return changeShipmentStatus(orderId, "ship_MOD_$orderId", ShippingStatus.DELIVERED)
    }

    override fun numberOfEmptyAmazonOrders(): Flow<Int> {
        return db.orderDao().numberOfEmptyAmazonOrdersFlow()
    }

    override fun observeArmorPiercerOrdersInfo(): Flow<List<OrderInfo>> =
        db.orderDao().observeArmorPiercerOrdersInfo()

    override fun observeMapOrders(): Flow<List<OrderInfo>> {
        return db.orderDao().observeMapOrders()
    }

    /**
     * Filters, persists and reports in that order: valid orders and their engage flags are written
     * in one Room transaction, and errors for dropped orders are built after it.
     */
    suspend fun processOrderListResponse(
        orders: List<NetworkOrder>,
        merchants: List<NetworkMerchant>,
        syncedWithServer: Boolean = true,
        deleteAndRecreateShipmentsAndDeliveryWindows: Boolean = false,
        setUserEngaged: Boolean = false
    ) {
        // Keeps only orders whose merchantId is among the given merchants, e.g. merchants m1 with
        // orders for m1 and m2 keeps the m1 order only.
        val validOrders = orders.filter { orderJson -> merchants.map { merchant -> merchant.id }.contains(orderJson.merchantId) }

        // Running both writes in one transaction means that if either throws, neither is kept.
        db.withTransaction {
            persistOrderListResponse(
                invalidateLocalOrders = false,
                merchants = merchants,
                orders = validOrders,
                populateLatLong = deleteAndRecreateShipmentsAndDeliveryWindows,
                areMapOrders = deleteAndRecreateShipmentsAndDeliveryWindows
            )
            // Marks only valid orders as engage open, so dropped orders are never flagged.
            if (setUserEngaged) validOrders.forEach { db.orderDao().setIsEngageOpenOnOrder(isEngageOpen = true, orderId = it.id) }
        }

        // Builds one MISSING_MERCHANT app error per dropped order, with its merchantId as context.
        merchants.map { it.id }.let { merchantIds ->
            orders.filterNot { orderJson -> merchantIds.contains(orderJson.merchantId) }
        }.forEach {errorManager.makeAppError(
            appError = RouteAppError.MISSING_MERCHANT,
            contextDescription = "merchantId = ${it.merchantId}"
        )}
    }

    override suspend fun replaceSharedOrderIdInDatabase(orderId: String) {
        db.sharedOrderDao().replaceSharedOrder(orderId)
    }

    override suspend fun requestSharedOrderPermissions(orderId: String): DataResult<String> {

        return when (val response = orderService.requestSharedOrderPermissions(orderId)) {
            is DataResult.Success -> {
                // Rebuilds shared orders as NetworkOrder values with tracking number, tracking url
                // and courier cleared on every shipment and with empty shipping details.
                val orders = response.value.orders?.map {
                    NetworkOrder(
                        it.id,
                        null,
                        null,
                        it.orderDate,
                        it.merchantId,
                        false,
                        null,
                        it.shipments.map {
                            NetworkShipment(
                                id = it.id,
                                status = it.status,
                                baseStatus = it.baseStatus,
                                estimatedDeliveryDate = it.estimatedDeliveryDate,
                                trackingNumber = null,
                                trackingUrl = null,
                                courier = null,
                                shipmentFeedWithoutGeocodedCheckpoints = it.shipmentFeed,
                                deliveryMethod = it.deliveryMethod,
                                trackingMethod = it.trackingMethod,
                                deliveryDateRange = it.deliveryDateRange
                            )
                        },
                        emptyList(),
                        ShippingDetails(null, null, null, null, null, null),
                        false,
                        it.sharedBy,
                        emptyList(),
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                } ?: emptyList<NetworkOrder>()

                // Shared orders go through the same merchant check, so an order whose merchant is
                // missing from the response is not cached.
                processOrderListResponse(
                    orders = orders,
                    merchants = response.value.merchants?.values?.toList() ?: emptyList()
                )

                // Clears the stored shared orders once the response is processed, even when it
                // held no orders.
                db.sharedOrderDao().deleteAll()

                (orders.firstOrNull()?.id)?.let { DataResult.Success(it) }
                    ?: let {
                        // With no orders in the response an EMPTY app error is returned.
                        DataResult.Failure(
                            errorManager.makeAppError(
                                appError = RouteAppError.EMPTY
                            )
                        )
                    }
            }

            is DataResult.Failure -> {
                // An expired share link clears the stored shared orders and is returned as a
                // success carrying a fixed marker string instead of an order id; any other failure
                // is returned unchanged.
                if (response.value.apiError?.code == RouteApiErrorCode.ORDER_SHARE_LINK_EXPIRED.code) {
                    //the order ID is no longer valid, delete from the DB
                    db.sharedOrderDao().deleteAll()

                    DataResult.Success("Share_Link_Expired_Error_21025")
                } else {
                    response
                }
            }
        }
    }

    override suspend fun resetIsEngageOpen() {
        db.orderDao().resetIsEngageOpenOnAllOrders()
    }

    override suspend fun resetLastPiercedAt(
        orderId: String
    ) {
        // Sets the last-pierced time to Date(0), the epoch.
        db.orderDao().updateLastPiercedAt(piercedAt = Date(0), orderId = orderId)
    }

    override suspend fun savePiercedShippingInfo(
        updatedShippingInfo: PiercerShippingDetails,
        orderId: String
    ) {
        // Copies the six address fields positionally into ShippingDetails in this order: city,
        // country code, state, both street lines and zip.
        db.orderDao().setPiercedShippingDetails(
            ShippingDetails(
                updatedShippingInfo.city,
                updatedShippingInfo.countryCode,
                updatedShippingInfo.state,
                updatedShippingInfo.streetAddress1,
                updatedShippingInfo.streetAddress2,
                updatedShippingInfo.zip
            ),
            orderId = orderId
        )
    }

    override suspend fun setEligibleForCleanupToast(value: Boolean, orderIds: List<String>) {
        db.orderDao().setEligibleForCleanupToast(value, orderIds)
    }

    override suspend fun setIsEngageOpenOnOrder(value: Boolean, orderId: String) {
        db.orderDao().setIsEngageOpenOnOrder(isEngageOpen = value, orderId = orderId)
    }

    override suspend fun setNicknameForOrder(orderId: String, nickname: String?) {
        db.orderDao().setNicknameOnOrder(orderId = orderId, nickname = nickname)
    }

    /**
     * Skips the write when the stored shipment is already seen; when no shipment is stored the
     * write still happens.
     */
    override suspend fun setShipmentSeen(shipment: ShipmentSeen) {
        val ship = db.shipmentDao().getShipment(shipmentId = shipment.id)
        if(ship?.isShipmentSeen == true)
            return
        db.shipmentDao().setShipmentSeen(shipment)
    }

    override suspend fun setShipmentToBeSkipped(orderId: String) {
        db.shipmentDao().setShipmentToBeSkipped(orderId)
    }

    override suspend fun updateCarrier(
        orderId: String,
        updateCarrierRequest: UpdateCarrierRequest
    ): DataResult<Unit> {
        return orderService.updateCarrier(orderId = orderId, updateCarrierRequest = updateCarrierRequest)
    }

    override suspend fun updateLastPiercedAt(
        orderId: String
    ) {
        // Stamps the current device time.
        db.orderDao().updateLastPiercedAt(piercedAt = Calendar.getInstance().time, orderId = orderId)
    }

    override suspend fun updateLastSeenShipmentStatus(data: ShipmentToStatus) {
        db.shipmentToStatusDao().upsertShipmentToStatus(data)
    }

    /**
     * Updates the stored shipment matching the piercer tracking number and then hands the shipment
     * to callback.
     */
    override suspend fun updatePiercedShipmentInfo(
        info: PiercerShipmentInfo,
        callback: (Shipment) -> Unit,
    ) {
        // A blank tracking number or no stored shipment with that number ends the call without
        // writing or invoking callback.
        if(info.trackingNumber.isBlank()) return

        val existingShipment = db.shipmentDao().getShipmentByTrackingNumber(info.trackingNumber) ?: return

        db.shipmentDao().upsertPiercedShipment(info,info.trackingNumber)

        // When the piercer status is final the shipment is also marked to be skipped, using the
        // stored shipment's id.
        if(ShippingStatus.finalStatuses.contains(info.status))
            db.shipmentDao().setShipmentToBeSkipped(existingShipment.id)

        // The callback receives the shipment as read before the upsert, not the updated row.
        callback.invoke(existingShipment)
    }

    override suspend fun updateTrackingNumberOnShipment(
        orderId: String,
        shipmentId: String,
        trackingNumber: String
    ): DataResult<Unit> {
        return when (val request = orderService.updateTrackingNumberOnShipment(orderId,
            shipmentId = shipmentId,
            trackingNumber = trackingNumber
        )) {
            is DataResult.Success<NetworkShipment> -> {
                // Stores the shipment returned by the server, tagged with orderId, rather than
                // only patching the tracking number.
                db.shipmentDao().upsertShipments(listOf(request.value).listWithOrderId(orderId))
                return DataResult.Success(Unit)
            }

            is DataResult.Failure -> request
        }
    }

    /**
     * Emits the cached order and its later changes, or null while no such order is stored.
     */
    override fun watchOrder(orderId: String): Flow<OrderInfo?> {
        return db.orderDao().watchOrder(orderId)
    }
}
