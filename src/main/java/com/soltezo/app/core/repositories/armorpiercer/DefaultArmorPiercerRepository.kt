/*
 * Fetches orders and tracking for piercing, caches the results, and decides which stored orders
 * are due to be pierced again. Each call to dataSource picks a mocked or a remote source from a
 * dev option. Successful responses go into OrderRepository: orders through cacheOrder, and
 * shipment and shipping data through the update and save calls. Page titles and the old-order
 * threshold come from remote settings only when settingsDataSource reports that remote settings
 * exist; otherwise defaults apply. isPierceable is the single filter, used by both the one-shot
 * pierceableOrders and the streaming observePierceableOrders.
 */
package com.soltezo.app.core.repositories.armorpiercer

import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.core.repositories.util.ArmorPiercerDevOptions
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.extensions.daysUntilToday
import com.soltezo.app.extensions.getOptionalInt
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.tracker.repositories.model.ArmorPiercerOrderResponse
import com.soltezo.app.tracker.repositories.model.ArmorPiercerTrackingResponse
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultArmorPiercerRepository @Inject constructor(
    private val remoteDataSource: ArmorPiercerRemoteDataSource,
    private val staticDataSource: ArmorPiercerStaticDataSource,
    private val settingsDataSource: ArmorPiercerSettingsDataSource,
    val orderRepository: OrderRepository,
    private val armorPiercerDevOptions: ArmorPiercerDevOptions,
    private val errorManager: ErrorManager,
    private val featureFlagManager: FeatureFlagManager,
) : ArmorPiercerRepository {
    /**
     * Looked up from the manager once, on first access, and reused by every later isPierceable
     * call.
     */
    private val intervalFlag: FeatureFlag by lazy {
        featureFlagManager.get(FeatureFlagType.ArmorPiercerIntervals)
    }

    /**
     * A getter with no backing field, so it is re-evaluated on every access; toggling the dev
     * option changes the source for the next call without recreating this singleton.
     */
    val dataSource: ArmorPiercerDataSource
        get() = when (armorPiercerDevOptions.enableArmorPiercerMockedDataSources) {
            true -> staticDataSource
            false -> remoteDataSource
        }


    //region Operations ==========================================================================
    override suspend fun backgroundArmor(
        orderId: String,
        orderNumber: String,
    ): DataResult<OrderInfo> =
        when (val result = dataSource.backgroundArmor(orderId, orderNumber)) {
            is DataResult.Success -> {
                // The success value is cast to the order response, and only its first order is
                // used.
                val responseBody = result.value as ArmorPiercerOrderResponse
                // A null or empty orders list becomes a Failure, not a Success.
                val order = responseBody.orders?.firstOrNull()
                    ?: return DataResult.Failure(errorManager.makeEmptyError("backgroundArmor"))
                val triggerReviews = order.items.isEmpty()

                // When cacheOrder returns null, the result is a Failure even though the fetch
                // succeeded.
                val orderInfo = orderRepository.cacheOrder(order)
                if (orderInfo == null) {
                    DataResult.Failure(errorManager.makeEmptyError("Could not load pierced order"))
                } else {
                    DataResult.Success(orderInfo)
                }
            }

            is DataResult.Failure -> result
        }

    /**
     * The remote list is used only if the flag has properties, extractList finds the key, and
     * areThereRemoteSettings is true. For example, with no remote settings the defaults are
     * returned even if the properties contain the key.
     */
    override fun getOrderDetailsPageTitles(): List<String> {
        val remoteTitles = settingsDataSource.settingsFeatureFlag.properties?.let {
            settingsDataSource.extractList(it, "order_details_pages")
        }
        // Remote titles are only used when remote settings exist
        return (if (settingsDataSource.areThereRemoteSettings) remoteTitles else null)
            ?: settingsDataSource.defaultOrderDetailsPageTitles
    }

    /**
     * Same fallback rule as the details titles, under the order_history_pages key.
     */
    override fun getOrderHistoryPageTitles(): List<String> {
        val remoteTitles = settingsDataSource.settingsFeatureFlag.properties?.let {
            settingsDataSource.extractList(it, "order_history_pages")
        }
        return (if (settingsDataSource.areThereRemoteSettings) remoteTitles else null)
            ?: settingsDataSource.defaultOrderHistoryPageTitles
    }

    /**
     * Same fallback rule, under the tracking_details_pages key.
     */
    override fun getTrackingDetailsPageTitles(): List<String> {
        val remoteTitles = settingsDataSource.settingsFeatureFlag.properties?.let {
            settingsDataSource.extractList(it, "tracking_details_pages")
        }
        return (if (settingsDataSource.areThereRemoteSettings) remoteTitles else null)
            ?: settingsDataSource.defaultTrackingDetailsPageTitles
    }

    /**
     * All three checks must pass: a pending piercing flag, enough minutes since the last piercing,
     * and an order that is not too old.
     */
    fun isPierceable(info: OrderInfo, source: ArmorPiercerOperationSource): Boolean {
        // Minimum minutes since the last piercing before an order can be pierced again
        val interval = if (source == ArmorPiercerOperationSource.FOREGROUND_JOB) {
            5
        } else {
            // For non-foreground sources, the interval is looked up by the shipping status value
            // first, then by the Default key, then falls back to 60.
            info.shippingStatus?.let {
                intervalFlag.properties?.getOptionalInt(it.value)
            } ?: intervalFlag.properties?.getOptionalInt("Default")
            ?: 60
        }

        if (!(info.needsAmazonOrderDetailsPiercing || info.needsAmazonTrackingDetailsPiercing)) {
            return false
        }
        val order = info.order
        // Milliseconds are truncated to whole minutes, and the interval itself is rejected. For
        // example, a foreground job 5 min 59 s after the last piercing gets 5, and 5 <= 5 returns
        // false. A background order pierced 30 min ago, with no flag value, gives 30 <= 60, which
        // also returns false.
        if (TimeUnit.MINUTES.convert(
                System.currentTimeMillis() - order.lastPiercedAt.time,
                TimeUnit.MILLISECONDS,
            ) <= interval
        ) {
            return false
        }
        // The threshold is inclusive. With no remote settings, a 60-day-old order passes and a
        // 61-day-old order is rejected.
        val daysSinceOrder = order.orderDate.daysUntilToday()
        val remoteThreshold = settingsDataSource.settingsFeatureFlag.properties
            ?.takeIf { it.has("old_order_threshold") }?.optInt("old_order_threshold")
        val oldOrderThreshold = (if (settingsDataSource.areThereRemoteSettings) remoteThreshold else null) ?: 60
        return daysSinceOrder <= oldOrderThreshold
    }

    /**
     * Nothing is filtered until the flow is collected; after that, every list the order stream
     * emits is re-filtered with isPierceable.
     */
    fun observePierceableOrders(source: ArmorPiercerOperationSource): Flow<List<OrderInfo>> =
        PierceableOrdersFlow(orderRepository.observeArmorPiercerOrdersInfo(), this, source)

    override suspend fun pierceableOrders(
        source: ArmorPiercerOperationSource,
    ): List<OrderInfo> =
        orderRepository.getArmorPiercerOrdersInfo().filter { isPierceable(it, source) }

    override suspend fun trackWithArmorPiercer(
        orderId: String,
        orderNumber: String,
        shouldCreateIfMissing: Boolean,
        trackingNumber: String?,
    ): DataResult<ArmorPiercerTrackingResponse> {
        val operation =
            dataSource.trackWithArmorPiercer(
                orderId, orderNumber,
                shouldCreateIfMissing, trackingNumber,
            )

        when (operation) {
            is DataResult.Success -> {
                val tracking = operation.value.tracking
                val shipmentTrackingNumber = tracking?.trackingNumber
                val deliveryStatus = tracking?.deliveryStatus

                // Shipment info is written only when the tracking, its number and its status are
                // all present. The single deliveryDate goes to deliveredDate if the status is
                // DELIVERED, and to expectedDate otherwise. A blank image URL is stored as null.
                if (tracking != null && shipmentTrackingNumber != null && deliveryStatus != null) {
                    val deliveredDate =
                        if (deliveryStatus == ShippingStatus.DELIVERED) tracking.deliveryDate else null
                    val expectedDate =
                        if (deliveryStatus != ShippingStatus.DELIVERED) tracking.deliveryDate else null
                    orderRepository.updatePiercedShipmentInfo(
                        PiercerShipmentInfo(
                            shipmentTrackingNumber,
                            deliveryStatus,
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(Date()),
                            expectedDate,
                            deliveredDate,
                            tracking.shippingDetails?.deliveryImageUrl?.takeUnless(String::isBlank),
                        ),
                    ) {}
                }

                val shippingDetails = tracking?.shippingDetails
                // This step is independent of the shipment update above: shipping details are
                // saved whenever a first street line is present.
                if (shippingDetails?.streetAddress1 != null) {
                    orderRepository.savePiercedShippingInfo(shippingDetails, orderId)
                }
            }

            else -> {}
        }

        // The data-source result is returned unchanged, whether or not anything was cached.
        return operation
    }

    //endregion
}
