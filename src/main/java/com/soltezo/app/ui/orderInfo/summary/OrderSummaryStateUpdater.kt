/*
 * Turns a refreshed OrderInfo into the order summary screen state and publishes the analytics
 * event for viewing order details. The invoke operator first completes the order's timeline, then
 * writes a new OrderSummaryUiState into the view model's state flow. It then derives the event's
 * counts, status and totals and stores them, with the order and its eligibility, in a second view
 * model field. Support contacts come from supportContactInfos, which asks courierSupportUrl for a
 * URL for each courier.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.ShipmentSupportNavigationValues
import com.soltezo.app.analytics.events.ShippingStatusTypeValues
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.extensions.getOptionalString
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryAdditionalInfo
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryContactInfo
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeUiState
import kotlinx.coroutines.flow.update

/**
 * Internal helper that builds and applies [OrderSummaryUiState] from an [OrderInfo]
 * and publishes the order details viewed event.
 */
internal class OrderSummaryStateUpdater(
    private val model: OrderSummaryViewModel,
) {

    /**
     * Rebuild and apply the full [OrderSummaryUiState] from a refreshed [OrderInfo].
     *
     * Suspends on [OrderSummaryViewModel.getSubscriptionPaintedDoorFlagInfo] while building the badge state.
     */
    suspend operator fun invoke(
        orderInfo: OrderInfo,
        user: User?,
        totalShipmentCount: Int,
        hasThumbnailImage: Boolean,
    ): Boolean {
        // Merge checkpoints with merchant messages so the timeline is complete before display.
        orderInfo.mergeAndMapCheckpointsWitMerchantMessages()

        // Details stay restricted while Amazon data still has to be fetched and the user is not signed in.
        val amazonRestricted = user?.isUserAmazonSignedIn != true &&
                (orderInfo.needsAmazonOrderDetailsPiercing || orderInfo.needsAmazonTrackingDetailsPiercing)

        val amazonVisibility = amazonRestricted

        // Eligibility is computed once, outside the update block, and the same value goes into
        // both the UI state and the published event.
        val isEligible = model.postPurchaseProtectEligibilityUseCase(orderInfo)

        // MutableStateFlow.update can run this block more than once if another writer changes the
        // state at the same moment. So the factory calls and the badge flag lookup may repeat, and
        // the copy always starts from the latest state.
        model._uiState.update { current ->
            val shipmentCells = model.orderSummaryUIFactory.createOrderSummaryShipmentCells(orderInfo)
            val statusCell = model.orderSummaryUIFactory.createOrderSummaryOrderStatusCell(orderInfo)
            val order = orderInfo.order
            val shippingDetails = order.calculatedShippingDetails?.toString()
            val hasRouteProject = order.projectType != null
            val orderDate = order.orderDate
            // Falls back to an empty string when there is no signed-in user or no address for the
            // order's email account.
            val userEmailAddress =
                model.sessionManager.currentUser?.getEmailAddress(order.emailAccountId) ?: ""
            val contactInfos = supportContactInfos(orderInfo)
            val additionalInfo = OrderSummaryAdditionalInfo(
                shippingDetails,
                hasRouteProject,
                orderDate,
                userEmailAddress,
                order.orderNumber,
                hasThumbnailImage,
                order.id,
                order.routeOrderNumber,
                order.emailAccountId,
                contactInfos,
                orderInfo.merchant.id,
                orderInfo.shipments.map { it.id },
                orderInfo.hasDeliveredShipment(),
            )
            // Only the listed fields are replaced. Any other state already held by the screen is
            // kept as it is.
            current.copy(
                orderInfo = orderInfo,
                shipmentCells = shipmentCells,
                orderStatusCell = statusCell,
                isAmazonSignInVisible = amazonVisibility,
                numberOfEmptyAmazonOrders = totalShipmentCount,
                additionalInfo = additionalInfo,
                isOrderEligibleForPostPurchaseProtect = isEligible,
                badgeUiState = model.getSubscriptionPaintedDoorFlagInfo(false)?.let { flagInfo ->
                    SubscriptionBadgeUiState(flagInfo.badgeObject, model::handleSubscriptionBadgeClicked)
                },
            )
        }

        val order = orderInfo.order
        // A shipment counts as trackable only if it has a non-blank tracking number. Of those,
        // trackingUrlCount counts the ones that also get a non-blank URL from the view model.
        val trackableShipments = orderInfo.shipments.filter { !it.trackingNumber.isNullOrBlank() }
        val isShared = order.isShared == true
        val trackingUrlCount = trackableShipments.count { !model.getTrackingUrl(it, isShared).isNullOrBlank() }
        val merchant = orderInfo.merchant
        val isProtected = orderInfo.isProtected()
        val isCarbonOffset = order.projectType == "carbon_offset"
        val shipments = orderInfo.shipments
        // Maps the tracker's status onto the analytics values one to one. Any status not listed
        // falls back to UNKNOWN.
        val statusValue = when (orderInfo.shippingStatus) {
            ShippingStatus.EXCEPTION -> ShippingStatusTypeValues.EXCEPTION
            ShippingStatus.UNKNOWN_ERROR -> ShippingStatusTypeValues.UNKNOWN_ERROR
            ShippingStatus.ATTEMPT_FAIL -> ShippingStatusTypeValues.ATTEMPT_FAIL
            ShippingStatus.UNKNOWN_CARRIER -> ShippingStatusTypeValues.UNKNOWN_CARRIER
            ShippingStatus.NOT_TRACKABLE -> ShippingStatusTypeValues.NOT_TRACKABLE
            ShippingStatus.CANCELLED -> ShippingStatusTypeValues.CANCELLED
            ShippingStatus.UNKNOWN -> ShippingStatusTypeValues.UNKNOWN
            ShippingStatus.EXPIRED -> ShippingStatusTypeValues.EXPIRED
            ShippingStatus.NOT_ACTIVE -> ShippingStatusTypeValues.NOT_ACTIVE
            ShippingStatus.ACTIVE -> ShippingStatusTypeValues.ACTIVE
            ShippingStatus.REGISTERED -> ShippingStatusTypeValues.REGISTERED
            ShippingStatus.INFO_RECEIVED -> ShippingStatusTypeValues.INFO_RECEIVED
            ShippingStatus.PENDING -> ShippingStatusTypeValues.PENDING
            ShippingStatus.IN_TRANSIT -> ShippingStatusTypeValues.IN_TRANSIT
            ShippingStatus.OUT_FOR_DELIVERY -> ShippingStatusTypeValues.OUT_FOR_DELIVERY
            ShippingStatus.AVAILABLE_FOR_PICKUP -> ShippingStatusTypeValues.AVAILABLE_FOR_PICKUP
            ShippingStatus.DELIVERED -> ShippingStatusTypeValues.DELIVERED
            else -> ShippingStatusTypeValues.UNKNOWN
        }
        val viewFrom = model.args.viewFrom
        // Sorting by id first makes the choice stable whatever order the shipments arrive in. For
        // example, if the shipment with the lowest id has no courier name, the next one's name is
        // used.
        val carrierName = shipments.sortedBy { it.id }.firstNotNullOfOrNull { it.courier?.name }
        // A missing quantity counts as 1. Items with quantities 2 and null give 3.
        val itemCount = order.items.sumOf { it.quantity ?: 1 }
        // Item prices are in cents.
        val totalCents = order.items.sumOf { (it.price ?: 0) * (it.quantity ?: 1) }
        // A missing protect record is reported as no claim submitted.
        val isClaimSubmitted = orderInfo.postPurchaseProtectRecord?.isClaimSubmitted ?: false

        // The event, the order and its eligibility are stored together, so whatever reads this
        // value gets all three from one refresh.
        model._eventForOrderSummaryViewed.value = Triple(
            TrackEvent.TrackOrderHistoryOrderDetailsScreenViewed(
                amazonRestricted,
                amazonRestricted,
                merchant.name,
                merchant.id,
                order.id,
                isProtected,
                orderInfo.postPurchaseProtectChannel,
                isClaimSubmitted,
                isCarbonOffset,
                order.isShared,
                shipments.size,
                statusValue,
                viewFrom,
                carrierName,
                trackableShipments.size,
                trackingUrlCount,
                itemCount,
                totalCents.toDouble() / 100,
            ),
            orderInfo,
            isEligible,
        )

        // Returns true on every path that reaches this line, after both the state and the event
        // have been written.
        return true
    }

    /**
     * Carrier support contacts for the order's distinct couriers, followed by the merchant's
     * website when no carrier contact already carries the merchant's name.
     */
    private fun supportContactInfos(orderInfo: OrderInfo): List<OrderSummaryContactInfo> {
        // Collects carrier contacts first, so the merchant check below can compare against them.
        val contactInfos = ArrayList<OrderSummaryContactInfo>()
        orderInfo.shipments
            .mapNotNull { it.courier }
            .distinctBy { it.id }
            .forEach { courier ->
                val id = courier.id ?: return@forEach
                val url = courierSupportUrl(id)
                if (url != null) {
                    contactInfos.add(
                        OrderSummaryContactInfo(
                            courier.name ?: id,
                            url,
                            ShipmentSupportNavigationValues.CARRIER
                        )
                    )
                }
            }
        val merchant = orderInfo.merchant
        val websiteUrl = merchant.websiteUrl
        // The merchant is added only when it has a non-blank name and a website, and no carrier
        // contact already has the same name, ignoring case. A courier named "Acme" therefore
        // suppresses a merchant named "ACME".
        if (!merchant.name.isBlank() && !websiteUrl.isNullOrBlank() &&
            contactInfos.none { it.name.equals(merchant.name, ignoreCase = true) }
        ) {
            contactInfos.add(
                OrderSummaryContactInfo(
                    merchant.name,
                    websiteUrl,
                    ShipmentSupportNavigationValues.MERCHANT
                )
            )
        }
        return contactInfos
    }

    /**
     * Support URL for [courier]: taken from the feature flag's properties, or from the local
     * fallbacks while the flag is disabled.
     */
    private fun courierSupportUrl(courier: String): String? {
        val useCase = model.getCourierSupportUrl
        // A disabled flag means the URL comes only from the local fallback map, matched on the key
        // without regard to case.
        if (useCase.flag.isDisabled) {
            val localFallbacks = useCase.localFallbacks
            // If no fallback key matches, the result is null, so the carrier is left out of the
            // contact list.
            val key = localFallbacks.keys.firstOrNull { courier.equals(it, ignoreCase = true) } ?: return null
            return localFallbacks[key]
        }
        // With the flag enabled, the local fallbacks are never consulted. Missing flag properties
        // yield null.
        val keys = useCase.flag.properties?.keys() ?: return null
        for (key in keys) {
            // Keys are compared without regard to case. The first matching key whose value reads
            // as a string wins. A matching key with no string value is passed over and the loop
            // goes on.
            if (courier.equals(key, ignoreCase = true)) {
                val url = useCase.flag.properties?.getOptionalString(key)
                if (url != null) {
                    return url
                }
            }
        }
        // Null when no property key matches the courier id.
        return null
    }
}
