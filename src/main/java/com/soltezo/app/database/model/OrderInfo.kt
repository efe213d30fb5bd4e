/*
 * Loads an order through Room together with its shipments, merchant, recommended products,
 * recommendation data and post-purchase protection record, then derives display and eligibility
 * state from them. Each derived property is a getter, so it is recomputed from the loaded lists on
 * every access. Status checks mostly use each shipment's calculatedStatus, but
 * isMarkAsDeliveredAvailable uses baseStatus. mergeAndMapCheckpointsWitMerchantMessages is the
 * only method that changes state, and it writes into each shipment's deliveryHistoryList.
 */
package com.soltezo.app.database.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.tracker.model.DeliveryCheckpoint
import com.soltezo.app.tracker.model.DeliveryMerchantMessage
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.MerchantMessageType
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.NetworkOrderStatus

/**
 * Room fills each relation by matching Order columns: shipments by orderId, merchant,
 * recommendation data and protection record by their ids, and recommendations through
 * OrderProductsCrossRef rows.
 */
data class OrderInfo(
    @Embedded
    val order: Order,
    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val shipments: List<Shipment>,
    @Relation(
        parentColumn = "merchantId",
        entityColumn = "id"
    )
    val internalMerchant: Merchant?,
    @Relation(
        entity = Product::class,
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = OrderProductsCrossRef::class,
            parentColumn = "orderId",
            entityColumn = "productId"
        ),
    )
    val recommendations: List<Product>,
    @Relation(
        parentColumn = "recommendationDataId",
        entityColumn = "id"
    )
    val recommendationData: RecommendationData?,
    @Relation(
        parentColumn = "postPurchaseProtectId",
        entityColumn = "id"
    )
    val postPurchaseProtectRecord: PostPurchaseProtectRecord?
) {
    /**
     * When no merchant row matched, a placeholder with empty strings, false flags and an empty
     * list is returned, so nicknameOrMerchantName yields an empty name instead of null. A new
     * placeholder is built on every access.
     */
    val merchant: Merchant
        get() = internalMerchant ?: Merchant("", "", "", "", "", false, false, "", listOf(), "", "", false, false)

    fun hasDeliveredShipment(): Boolean {
        return shipments.any { it.calculatedStatus == ShippingStatus.DELIVERED }
    }

    /**
     * The isNotEmpty guard matters because all() on an empty list is true. Without it, an order
     * with no shipments yet would count as all-digital. An Amazon order numbered "D123" is
     * excluded, and so is a null order number's opposite case only when the first character is
     * 'D'.
     */
    fun isAmazonArmorPiercerSupported(): Boolean {
        return merchant.isAmazonMerchant &&
            order.isShared != true &&
            // Orders with only digital shipments, or whose number starts with 'D', are excluded
            !(shipments.isNotEmpty() && shipments.all { it.deliveryMethod == DeliveryMethod.DIGITAL }) &&
            (order.orderNumber?.getOrNull(0) != 'D')
    }

    // Items are missing for a non-canceled order whose shipments are not all in a final status (or that has none yet)
    val needsAmazonOrderDetailsPiercing: Boolean
        get() = isAmazonArmorPiercerSupported() &&
            (order.status != NetworkOrderStatus.CANCELED && order.items.isEmpty()) &&
            (shipments.isEmpty() || shipments.any { !ShippingStatus.finalStatuses.contains(it.calculatedStatus) })

    /**
     * Inside with(order), status resolves to order.status. The result is true only when at least
     * one shipment itself reports shipmentNeedsAmazonTrackingDetailsPiercing.
     */
    val needsAmazonTrackingDetailsPiercing: Boolean
        get() = with(order) {
            isAmazonArmorPiercerSupported() &&
                    status != NetworkOrderStatus.CANCELED &&
                    shipments.any { it.shipmentNeedsAmazonTrackingDetailsPiercing }
        }

    val shippingStatus: ShippingStatus?
        get() = if (shipments.isEmpty()) {
            null
        } else {
            // Returns a status only when every shipment shares one. For example, two DELIVERED
            // shipments give DELIVERED, while one DELIVERED and one CANCELLED give null.
            shipments.groupBy { it.calculatedStatus }
                .let {
                    if (it.keys.size == 1) {
                        shipments[0].calculatedStatus
                    } else {
                        null
                    }
                }
        }

    val nicknameOrMerchantName: String
        get() = order.nickname ?: merchant.name

    val postPurchaseProtectChannel: ProtectPurchaseChannel?
        get() =
            when {
                // Merchant insurance is checked first, so it wins when an in-app protection record
                // also exists.
                order.isRouteInsured == true -> ProtectPurchaseChannel.MERCHANT
                postPurchaseProtectRecord != null -> ProtectPurchaseChannel.MOBILE_IN_APP
                else -> null
            }

    /**
     * Reads each shipment's feed in reverse order. Checkpoint entries become DeliveryCheckpoint
     * and message entries become DeliveryMerchantMessage carrying the merchant's name and logo.
     * Entries that are neither are dropped. An entry flagged as both becomes a checkpoint, because
     * that branch is tested first.
     */
    fun mergeAndMapCheckpointsWitMerchantMessages() {
        shipments.forEach { shipment ->
            val merchantName = merchant.name
            val merchantLogoUrl = merchant.safeLogoUrl
            val newDeliveryHistoryList =
                shipment.shipmentFeed.reversed().mapNotNull {
                    when {
                        it.isCheckpoint ->
                            DeliveryCheckpoint(
                                location = it.location,
                                date = it.date,
                                lat = it.lat,
                                lon = it.lon,
                                message = it.message,
                                title = it.title,
                                isDestination = it.type == ShipmentFeedEntryType.DELIVERED,
                            )

                        it.isMessage ->
                            DeliveryMerchantMessage(
                                merchantName = merchantName,
                                merchantLogoUrl = merchantLogoUrl,
                                title = it.title,
                                message = it.message,
                                date = it.date,
                                type =
                                    if (it.type == ShipmentFeedEntryType.CARRIER_PICKUP_DELAYED) {
                                        MerchantMessageType.CARRIER_PICK_UP_DELAYED
                                    } else {
                                        MerchantMessageType.OTHER
                                    },
                            )

                        else -> null
                    }
                }
            // The mapped entries are appended, so whatever the list already held stays in front of
            // them.
            shipment.deliveryHistoryList.apply {
                addAll(newDeliveryHistoryList)
            }
        }
    }

    /**
     * For each shipment, takes the last feed entry that is DELIVERED and has a date. A shipment
     * without one counts as 0 days and never passes. A value of -31 passes the check and -30 does
     * not. With no shipments, the order date is used with a 45-day limit instead. One passing
     * shipment is enough to make the whole result true.
     */
    fun isPastPPPClaimWindow(): Boolean = shipments.map {
        val deliveredEvent = it.shipmentFeed.lastOrNull { event ->
            event.type == ShipmentFeedEntryType.DELIVERED && event.date != null
        }
        val daysFromToday = if (deliveredEvent != null) {
            deliveredEvent.date!!.daysFromToday()
        } else {
            // No delivered entry in the shipment feed yet
            0L
        }
        daysFromToday < -30
    }.ifEmpty {
        listOf(order.orderDate.daysFromToday() < -45)
    }.contains(true)

    /**
     * Shipments that are not delivered, cancelled or ready for pickup are always kept. Shipments
     * in those three states are kept only while unseen, or when dateSeenInMap is today
     * (daysFromToday of 0).
     */
    val shipmentsForTrackingDrawer: ArrayList<Shipment>
        get() = shipments.filter {
            // Don't show delivered/Cancelled/Ready For Pick up shipments in drawer once they were seen in map on an earlier day
            (it.calculatedStatus != ShippingStatus.DELIVERED && it.calculatedStatus != ShippingStatus.CANCELLED && it.calculatedStatus != ShippingStatus.AVAILABLE_FOR_PICKUP) || (
                    (it.calculatedStatus == ShippingStatus.DELIVERED || it.calculatedStatus == ShippingStatus.CANCELLED || it.calculatedStatus == ShippingStatus.AVAILABLE_FOR_PICKUP)
                            && !it.isShipmentSeen ||
                            (it.isShipmentSeen && it.dateSeenInMap.daysFromToday() == 0L)
                    )
        } as ArrayList<Shipment>

    fun isShared(): Boolean {
        return order.isShared == true
    }

    /**
     * With shipments present, the option is hidden when all of them are delivered by baseStatus,
     * when all are digital, or when the order is shared. With no shipments, only sharing matters.
     */
    fun isMarkAsDeliveredAvailable(): Boolean {
        return if (shipments.isNotEmpty()) {
            !shipments.all { it.baseStatus == ShippingStatus.DELIVERED } &&
                    !shipments.all { it.deliveryMethod == DeliveryMethod.DIGITAL } &&
                    order.isShared != true
        } else {
            order.isShared != true
        }
    }

    /**
     * Uses the same two conditions as postPurchaseProtectChannel, so this is true exactly when
     * that property is non-null.
     */
    fun isProtected() = order.isRouteInsured == true || postPurchaseProtectRecord != null

    /**
     * A null recommendationData yields false.
     */
    val areRecommendedProductsFromAmazon: Boolean
        get() = recommendationData?.displayType == "amazon_recommendation_local"
}
