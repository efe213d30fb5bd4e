/*
 * Runs a background job that fetches Amazon order details and shipment tracking details through a
 * web client, for one of three operations named in the job's input data. doWork loads the
 * parameters, checks state through the base class and then runs one perform method. Outcomes go to
 * the monitoring object, and the base class's failure hooks report why work stopped, tagged by
 * operation. For each order, pierceOrderDetails runs first, then
 * pierceTrackingDetailsForAllShipments, which refetches the order from the server. The fields set
 * by loadParams and the ordersPierced counter are read by the hooks, so loadParams must run before
 * anything else.
 */
package com.soltezo.app.work

import android.content.Context
import androidx.work.WorkerParameters
import com.soltezo.app.analytics.events.ArmorPiercerFailReason
import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.util.Connectivity
import com.soltezo.app.core.repositories.armorpiercer.ArmorPiercerRepository
import com.soltezo.app.core.repositories.armorpiercer.DefaultArmorPiercerRepository
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.model.enums.ShippingStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class AmazonArmorPiercerWorker(
    context: Context,
    params: WorkerParameters,
    dispatchers: CoroutineDispatchProvider,
    private val armorPiercerRepository: ArmorPiercerRepository,
    sessionManager: SessionManager,
    private val amazonWebClientFactory: AmazonWebClientFactory,
    private val monitoring: ArmorPiercerMonitoring,
    private val armorPiercerObserver: ArmorPiercerObserver,
    connectivity: Connectivity
) : BaseArmorPiercerWorker(
    context,
    params,
    dispatchers,
    sessionManager,
    connectivity
) {
    /**
     * Chooses which perform method doWork runs. It is read by constant name from the "operation"
     * input key.
     */
    enum class Operation {
        PIERCE_ALL_ORDERS,
        PIERCE_ORDER_DETAILS,
        PIERCE_TRACKING_DETAILS
    }

    private lateinit var operation: Operation
    private lateinit var operationSource: ArmorPiercerOperationSource
    private lateinit var orderId: String
    private lateinit var shipmentId: String
    private lateinit var trackingUrl: String
    /**
     * Counts the orders in an all-orders run whose detail step returned true. The total is
     * reported on success, and in the failure hooks as progress made so far.
     */
    private var ordersPierced: Int = 0
    /**
     * Replaced by a new client from the factory for every piercing call, so it only ever holds the
     * most recent operation's client.
     */
    private lateinit var amazonWebClient: AmazonWebClient

    /**
     * Every input problem surfaces as IllegalArgumentException. valueOf throws it for an unknown
     * name, and require throws it for a missing id. For example, PIERCE_TRACKING_DETAILS without
     * "shipment-id" fails the second require, and doWork then ends the job.
     */
    private fun loadParams() {
        val data = inputData
        // A missing key falls back to a name no constant can have, so valueOf throws just as it
        // does for an unknown name.
        this.operation = Operation.valueOf(data.getString("operation") ?: "")
        this.operationSource = ArmorPiercerOperationSource.valueOf(data.getString("source") ?: "")

        when (operation) {
            Operation.PIERCE_ORDER_DETAILS -> {
                data.getString("order-id").let {
                    // require passes only for a non-null, non-empty string, so the non-null
                    // assertion on the next line cannot fail.
                    require(it.isNullOrEmpty().not())
                    this.orderId = it!!
                }
            }

            Operation.PIERCE_TRACKING_DETAILS -> {
                data.getString("order-id").let {
                    require(it.isNullOrEmpty().not())
                    this.orderId = it!!
                }
                data.getString("shipment-id").let {
                    require(it.isNullOrEmpty().not())
                    this.shipmentId = it!!
                }
                data.getString("tracking-url").let {
                    require(it.isNullOrEmpty().not())
                    this.trackingUrl = it!!
                }
            }

            // Needs no extra keys. orderId, shipmentId and trackingUrl stay uninitialised, so code
            // on this path must not read them.
            Operation.PIERCE_ALL_ORDERS -> Unit
        }
    }

    /**
     * Returns Result.success() on every path, including bad input and invalid state, so
     * WorkManager treats each run as finished. Failures are visible only through monitoring and
     * the logs.
     */
    override suspend fun doWork(): Result {
        return withContext(dispatchers.io) {
            try {
                loadParams()
            } catch (e: IllegalArgumentException) {
                return@withContext Result.success()
            }
            Timber.d("Armor Piercer: Work is running operation=$operation source=$operationSource")
            Timber.d("Armor Piercer: Job Started")

            // Only the all-orders job records a start event. The per-order operations record only
            // failures.
            when (operation) {
                Operation.PIERCE_ALL_ORDERS -> {
                    monitoring.trackAllOrdersJobStarted()
                }

                Operation.PIERCE_ORDER_DETAILS -> Unit
                Operation.PIERCE_TRACKING_DETAILS -> Unit
            }

            // hasValidState comes from the base class. When it is false, only a log line is
            // written here.
            if (hasValidState()) {
                val result = when (operation) {
                    Operation.PIERCE_ALL_ORDERS -> performPierceAllOrdersOperation()
                    Operation.PIERCE_ORDER_DETAILS -> performPierceOrderDetailsOperation()
                    Operation.PIERCE_TRACKING_DETAILS -> performPierceTrackingDetailsOperation()
                }

                // A false result means the session was lost partway through or the order could not
                // be loaded. In that case no success event is sent.
                if (result) {
                    Timber.d("Armor Piercer: Job Finished. Orders Pierced: $ordersPierced")
                    when (operation) {
                        Operation.PIERCE_ALL_ORDERS -> {
                            monitoring.trackAllOrdersJobSucceeded(ordersPierced)
                        }

                        Operation.PIERCE_ORDER_DETAILS -> Unit
                        Operation.PIERCE_TRACKING_DETAILS -> Unit
                    }
                }
            } else {
                Timber.d("Armor Piercer: Invalid state")
            }

            Result.success()
        }
    }

    // true if successful, false if unexpected failure
    private suspend fun performPierceAllOrdersOperation(): Boolean {
        val ordersToBePiercedInBackgroundThroughoutL0 = armorPiercerRepository.pierceableOrders(operationSource)
        val idsToBePierced = ordersToBePiercedInBackgroundThroughoutL0.map { it.order.id }
        // Every id is queued before processing starts, so the observer sees the whole batch at
        // once.
        idsToBePierced.forEach { id ->
            armorPiercerObserver.addOrderToQueue(id)
        }
        for ((index, orderInfo) in ordersToBePiercedInBackgroundThroughoutL0.withIndex()) {
            Timber.d("Armor Piercer: Details ${orderInfo.order.id}")
            // Checked before each order. On failure, drop(index) removes the current order and
            // every later one from the queue; earlier ones were already removed. Example: with 5
            // orders and a failure at index 2, ids 2, 3 and 4 are dequeued.
            if (hasValidSessionState().not()) {
                idsToBePierced.drop(index).forEach { armorPiercerObserver.removeOrderFromQueue(it) }
                return false
            }
            val pieced = pierceOrderDetails(orderInfo)
            if (pieced) {
                pierceTrackingDetailsForAllShipments(orderInfo)
                // Counted only when the detail step returned true. That includes orders that
                // needed no piercing, but excludes orders from another account.
                ordersPierced += 1
            }
            val id = orderInfo.order.id
            // Dequeued after processing, whatever the outcome.
            armorPiercerObserver.removeOrderFromQueue(id)
            // Pauses two seconds between orders, including after the last one.
            delay(2.seconds)
        }
        return true
    }

    // true if successful, false if unexpected failure
    private suspend fun performPierceOrderDetailsOperation(): Boolean {
        // Null when neither the cache nor the server yields the order. getOrderInfo has already
        // tracked the failure.
        val orderInfo = getOrderInfo() ?: return false
        Timber.d("Armor Piercer: orderinfo:${orderInfo}")
        val pieced = pierceOrderDetails(orderInfo)
        if (pieced) {
            pierceTrackingDetailsForAllShipments(orderInfo)
        }
        // Returns true even when the order belonged to another account; that case is tracked
        // inside pierceOrderDetails instead.
        return true
    }

    // true if successful, false if unexpected failure
    private suspend fun performPierceTrackingDetailsOperation(): Boolean {
        val orderInfo = getOrderInfo() ?: return false
        // Uses the shipment id and tracking URL from the input rather than the order's shipment
        // list. The refetch below runs whatever the piercing did.
        pierceTrackingDetails(orderInfo, shipmentId, trackingUrl)
        (armorPiercerRepository as DefaultArmorPiercerRepository).orderRepository
            .fetchOrderFromServer(orderInfo.order.id)
        return true
    }

    /**
     * Tries the cache first and falls back to the server. The repository must be a
     * DefaultArmorPiercerRepository, because the cast is what exposes its orderRepository. Reads
     * the orderId field, so it is valid only for the two per-order operations.
     */
    private suspend fun getOrderInfo(): OrderInfo? {
        val orderInfo = (armorPiercerRepository as DefaultArmorPiercerRepository).orderRepository
            .getCachedOrder(orderId) ?: run {
            val result = (armorPiercerRepository as DefaultArmorPiercerRepository).orderRepository
                .fetchOrderFromServer(orderId)
            when (result) {
                is DataResult.Failure -> {
                    when (operation) {
                        // The all-orders path never calls this method, so nothing is tracked for
                        // it.
                        Operation.PIERCE_ALL_ORDERS -> Unit
                        Operation.PIERCE_ORDER_DETAILS -> {
                            monitoring.trackPierceOrderDetailsFailed(
                                source = operationSource,
                                orderId = orderId,
                                reason = ArmorPiercerFailReason.UNKNOWN,
                                errorMessage = result.value.debugMessage
                            )
                        }

                        Operation.PIERCE_TRACKING_DETAILS -> {
                            monitoring.trackPierceTrackingDetailsFailed(
                                source = operationSource,
                                orderId = orderId,
                                shipmentId = shipmentId,
                                reason = ArmorPiercerFailReason.UNKNOWN,
                                errorMessage = result.value.debugMessage
                            )
                        }
                    }
                    // A server failure is tracked as UNKNOWN with the result's debug message, and
                    // the caller then receives null.
                    null
                }

                is DataResult.Success -> {
                    result.value
                }
            }
        }
        return orderInfo
    }

    /**
     * Base-class hook. Reports NO_AMAZON_SESSION in the shape each operation uses: the all-orders
     * job sends its running count with a null error message, and the per-order operations send
     * their ids.
     */
    override fun onNoAmazonSession() {
        when (operation) {
            Operation.PIERCE_ALL_ORDERS -> {
                monitoring.trackAllOrdersJobFailed(
                    ordersPierced,
                    ArmorPiercerFailReason.NO_AMAZON_SESSION,
                    null
                )
            }

            Operation.PIERCE_ORDER_DETAILS -> {
                monitoring.trackPierceOrderDetailsFailed(
                    source = operationSource,
                    orderId = orderId,
                    reason = ArmorPiercerFailReason.NO_AMAZON_SESSION
                )
            }

            Operation.PIERCE_TRACKING_DETAILS -> {
                monitoring.trackPierceTrackingDetailsFailed(
                    source = operationSource,
                    orderId = orderId,
                    shipmentId = shipmentId,
                    reason = ArmorPiercerFailReason.NO_AMAZON_SESSION
                )
            }
        }
    }

    /**
     * Same reporting pattern as onNoAmazonSession, with NO_INTERNET_CONNECTION.
     */
    override fun onNoInternet() {
        Timber.d("Armor Piercer: On no internet")
        when (operation) {
            Operation.PIERCE_ALL_ORDERS -> {
                monitoring.trackAllOrdersJobFailed(
                    ordersPierced,
                    ArmorPiercerFailReason.NO_INTERNET_CONNECTION,
                    null
                )
            }

            Operation.PIERCE_ORDER_DETAILS -> {
                monitoring.trackPierceOrderDetailsFailed(
                    source = operationSource,
                    orderId = orderId,
                    reason = ArmorPiercerFailReason.NO_INTERNET_CONNECTION
                )
            }

            Operation.PIERCE_TRACKING_DETAILS -> {
                monitoring.trackPierceTrackingDetailsFailed(
                    source = operationSource,
                    orderId = orderId,
                    shipmentId = shipmentId,
                    reason = ArmorPiercerFailReason.NO_INTERNET_CONNECTION
                )
            }
        }
    }

    /**
     * Same reporting pattern, with UNAUTHENTICATED.
     */
    override fun onUnauthenticated() {
        when (operation) {
            Operation.PIERCE_ALL_ORDERS -> {
                monitoring.trackAllOrdersJobFailed(
                    ordersPierced,
                    ArmorPiercerFailReason.UNAUTHENTICATED,
                    null
                )
            }

            Operation.PIERCE_ORDER_DETAILS -> {
                monitoring.trackPierceOrderDetailsFailed(
                    source = operationSource,
                    orderId = orderId,
                    reason = ArmorPiercerFailReason.UNAUTHENTICATED
                )
            }

            Operation.PIERCE_TRACKING_DETAILS -> {
                monitoring.trackPierceTrackingDetailsFailed(
                    source = operationSource,
                    orderId = orderId,
                    shipmentId = shipmentId,
                    reason = ArmorPiercerFailReason.UNAUTHENTICATED
                )
            }
        }
    }

    /**
     * Returns false only when the order's email account does not match the session. When the order
     * needs no detail piercing, it goes straight to updating the last-pierced time and returns
     * true.
     */
    private suspend fun pierceOrderDetails(
        orderInfo: OrderInfo,
    ): Boolean {
        Timber.d("Armor Piercer: needs Details piercing: ${orderInfo.needsAmazonOrderDetailsPiercing}")
        if (orderInfo.needsAmazonOrderDetailsPiercing) {
            val order = orderInfo.order

            if (hasValidAmazonSessionEmailAccountId(order).not()) {
                monitoring.trackPierceOrderDetailsFailed(
                    source = operationSource,
                    orderId = order.id,
                    reason = ArmorPiercerFailReason.ORDER_FROM_ANOTHER_ACCOUNT
                )
                return false
            }

            // A missing order number or email account id is sent as an empty string. This detail
            // request is always marked forced.
            val op = AmazonWebClient.Operation.PierceOrderDetails(
                operationSource = operationSource,
                orderId = order.id,
                orderNumber = order.orderNumber ?: "",
                emailAccountId = order.emailAccountId ?: "",
                orderDate = order.orderDate,
                forced = true
            )

            // Uses a fresh client for each operation.
            amazonWebClient = amazonWebClientFactory.create(op)
            Timber.d("Armor Piercer: perform piercing")
            // performPiercing comes from the base class. Its outcome does not change what this
            // method returns.
            performPiercing(amazonWebClient)
        }
        (armorPiercerRepository as DefaultArmorPiercerRepository).orderRepository
            .updateLastPiercedAt(orderInfo.order.id)
        // Reached both after piercing and when none was needed. In either case the order's
        // last-pierced time was updated just above.
        return true
    }

    /**
     * Returns nothing. An account mismatch is tracked per shipment and simply ends the call, and
     * an order that needs no tracking piercing is skipped silently.
     */
    private suspend fun pierceTrackingDetails(
        orderInfo: OrderInfo,
        shipmentId: String,
        trackingUrl: String
    ) {
        Timber.d("Armor Piercer: Piercing tracking details for $shipmentId")
        if (orderInfo.needsAmazonTrackingDetailsPiercing) {
            val order = orderInfo.order

            if (hasValidAmazonSessionEmailAccountId(order).not()) {
                monitoring.trackPierceTrackingDetailsFailed(
                    source = operationSource,
                    orderId = order.id,
                    shipmentId = shipmentId,
                    reason = ArmorPiercerFailReason.ORDER_FROM_ANOTHER_ACCOUNT
                )
                return
            }

            // Unlike the detail request, this one passes an empty order number and date, and
            // forced as null.
            val op = AmazonWebClient.Operation.PierceTrackingDetails(
                operationSource = operationSource,
                orderId = order.id,
                shipmentId = shipmentId,
                trackingUrl = trackingUrl,
                orderNumber = "",
                orderDate = "",
                forced = null
            )
            amazonWebClient = amazonWebClientFactory.create(op)
            performPiercing(amazonWebClient)
        }
    }

    private suspend fun pierceTrackingDetailsForAllShipments(
        orderInfo: OrderInfo
    ) {
        Timber.d("Armor Piercer: pierce tracking for all shipments")

        // pierce per shipment - if the shipment has a tracking link and its last known status is not final yet
        var didPierceAnyShipment = false

        // Keeps shipments that have a tracking link and a status outside
        // ShippingStatus.finalStatuses. Example: A has a link and is in transit, B has no link,
        // and C has a link with a final status; only A is pierced, and then the order is
        // refetched.
        orderInfo.shipments.filter { shipment ->
            shipment.trackingUrl.isNullOrEmpty().not()
        }.filter { shipment ->
            ShippingStatus.finalStatuses.contains(shipment.status).not()
        }.forEach { shipment ->
            Timber.d("Armor Piercer: pierce tracking for shipment: ${shipment.id}")
            // The empty-string fallback is never used, because the first filter already removed
            // shipments without a URL.
            pierceTrackingDetails(orderInfo, shipment.id, shipment.trackingUrl ?: "")
            // Set once pierceTrackingDetails has been called, even if it skipped the shipment or
            // found an account mismatch.
            didPierceAnyShipment = true
        }

        Timber.d("Armor Piercer: didPierceAnyShipment: $didPierceAnyShipment")

        // refetch the order from the server if at least one shipment was pierced
        if (didPierceAnyShipment) {
            (armorPiercerRepository as DefaultArmorPiercerRepository).orderRepository
                .fetchOrderFromServer(orderInfo.order.id)
        }
    }
}
