/*
 * Builds a ShipmentTrackerModel for one order and at most one of its shipments. It narrows the
 * order's items to that shipment and picks a visual modifier from sharing, protection and project
 * type. It then derives progress cell counts, a status line and a secondary line from the
 * shipment's calculated status, delivery method and dates. A delivered shipment gets a status
 * worded relative to today; otherwise the localized status title is shown, with an ETA or order
 * sub-status beneath it. Recommendation data and analytics callbacks bound to the order are set on
 * the model after it is constructed.
 */
package com.soltezo.app.ui.map

import android.content.Context
import android.text.format.DateUtils
import com.soltezo.app.R
import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.core.GetRawEstimatedDeliveryDateUseCase
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.ui.map.TrackerCellModel.ShipmentTrackerModel
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.util.getDeliveredDateFromFeed
import com.soltezo.app.util.getNewOrderSubStatus
import com.soltezo.app.util.getStatus
import com.soltezo.app.util.getWarningAlertForOrderAndShipments
import com.soltezo.app.util.ifShouldGetDateForShipment
import java.util.Date
import javax.inject.Inject

class DefaultMapShipmentUIFactory @Inject constructor(
    private val getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
    private val getRawEstimatedDeliveryDateUseCase: GetRawEstimatedDeliveryDateUseCase,
    private val eligibilityUseCase: PostPurchaseProtectEligibilityUseCase
) : MapShipmentUIFactory {

    /**
     * hasWarning only sets isEngageCarouselOpen, and statusOverride only sets the starting
     * progress cell count.
     */
    override fun createTrackShipmentUI(
        info: OrderInfo,
        shipment: Shipment?,
        context: Context,
        callbacks: ShipmentTrackerModel.Callbacks,
        lastLoadedDate: Date?,
        productViewedCallback: (productId: String, OrderInfo, EngageAccessPoint) -> Unit,
        productTappedCallback: (productId: String, OrderInfo, EngageAccessPoint) -> Unit,
        hasWarning: Boolean,
        statusOverride: ShippingStatus?
    ): ShipmentTrackerModel {
        // Both flags are false when there is no shipment.
        val isDigital = shipment?.deliveryMethod == DeliveryMethod.DIGITAL
        val isShipToStore = shipment?.deliveryMethod == DeliveryMethod.SHIP_TO_STORE
        // With a null shipment the comparison becomes shipmentId == null, so only items with no
        // shipment id are kept.
        val items = info.order.items
            .filter { it.shipmentId == null || it.shipmentId == shipment?.id } // double check the item is in the shipment
        // Thumbnails are ordered by ascending item price, and items without an image URL are
        // dropped.
        val imageUrls = items
            .sortedBy { it.price }
            .mapNotNull { it.imageUrl }
        // If this order is shared, modify ui with sharedBy
        val cellModifier =
            if (info.order.isShared == true && info.order.sharedBy != null) {
                val sharedBy = info.order.sharedBy
                ShipmentTrackerModel.CellModifier.SharedOrder(
                    sharedBy?.profileImageURL,
                    sharedBy?.name ?: "",
                )
            // Otherwise, if there is a modifier for protected or green, handle ui accordingly
            } else {
                val isUserProtected = info.isProtected()
                val projectType = info.order.projectType
                // The channel depends only on whether postPurchaseProtectChannel is null, not on
                // its value.
                val protectPurchaseChannel = if(info.postPurchaseProtectChannel == null) ProtectPurchaseChannel.MERCHANT else ProtectPurchaseChannel.MOBILE_IN_APP

                // Protected alone gives ProtectedOrder, carbon_offset alone gives GreenOrder, both
                // give ProtectedPlusGreenOrder, and neither gives no modifier; a shared order
                // skips this choice entirely.
                when {
                    isUserProtected && projectType != "carbon_offset" -> ShipmentTrackerModel.CellModifier.ProtectedOrder(protectPurchaseChannel)
                    !isUserProtected && projectType == "carbon_offset" -> ShipmentTrackerModel.CellModifier.GreenOrder
                    isUserProtected && projectType == "carbon_offset" -> ShipmentTrackerModel.CellModifier.ProtectedPlusGreenOrder(protectPurchaseChannel)
                    else -> null
                }
            }
        // Falls back to the order date when the shipment, its most recent map checkpoint or that
        // checkpoint's date is missing.
        val lastCheckpointDate = shipment?.mapMostRecentCheckpoint?.date?: info.order.orderDate

        // A map model's "updated" status indicator appears if the last loaded date is before the last checkpoint data's creation date.
        val isUpdated = lastLoadedDate == null || lastCheckpointDate.after(lastLoadedDate)
        val correctedETA = shipment?.correctedEstimatedDeliveryDate
        val deliveryDateRange = shipment?.deliveryDateRange
        val mostRecentEtaCheckpoint = shipment?.mostRecentEstimatedDeliveryCheckpoint

        getRawEstimatedDeliveryDateUseCase(correctedETA, deliveryDateRange, mostRecentEtaCheckpoint)
        // Digital and ship-to-store shipments always fill 4 cells; otherwise the shipment's
        // calculated status decides, and without one a CANCELED order uses CANCELLED's count and
        // any other status uses 1.
        val cellsHighlighted = when {
            isDigital || isShipToStore -> 4
            else -> shipment?.calculatedStatus?.cellsHighlighted
                ?: when (info.order.status) {
                    NetworkOrderStatus.ACTIVE -> 1
                    NetworkOrderStatus.CANCELED -> ShippingStatus.CANCELLED.cellsHighlighted
                    else -> 1
                }
        }
        // The progress animation starts from the override's cell count, or from 0 when there is no
        // override.
        val cellsOnForStatus = statusOverride?.cellsHighlighted ?: 0
        // Null when there is no shipment, and is then passed on to ifShouldGetDateForShipment
        // below.
        val warningAlert = shipment?.let { info.getWarningAlertForOrderAndShipments(false) }
        // Without a shipment, an ACTIVE order shows NOT_AVAILABLE and any other order status shows
        // CANCELLED; the result is a string resource id.
        val statusTitle = if (shipment != null) {
            shipment.getStatus(isDigital, isShipToStore, warningAlert)
        } else if (info.order.status == NetworkOrderStatus.ACTIVE) {
            ShippingStatus.NOT_AVAILABLE.title
        } else {
            ShippingStatus.CANCELLED.title
        }
        val statusText = context.getString(statusTitle)
        // Both the chosen title and the calculated status must be DELIVERED.
        val isDelivered = statusTitle == ShippingStatus.DELIVERED.title &&
            shipment?.calculatedStatus == ShippingStatus.DELIVERED
        // Pairs the status text with whether it carries a delivered date, for example delivered
        // two days ago gives the short month-day sentence with true; a missing feed date falls
        // back to the plain status with false.
        val (date, hasDate) = when {
            isDelivered && shipment != null -> {
                shipment.getDeliveredDateFromFeed()?.let { date ->
                    when {
                        // DateUtils.isToday compares against the device's current day.
                        DateUtils.isToday(date.time) -> context.getString(
                            R.string.shipping_status_delivered_today_at,
                            date.humanReadable(HumanReadableDateFormats.TIME)
                        ).let { it to true }

                        // A date that becomes today after adding one day is yesterday
                        DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) ->
                            context.getString(R.string.shipping_status_delivered_yesterday)
                                .let { it to true }

                        else -> context.getString(
                            R.string.shipping_status_delivered_sentence,
                            date.humanReadable(HumanReadableDateFormats.SHORT_MONTH_DAY)
                        ).let { it to true }
                    }
                } ?: (statusText to false)
            }

            else -> statusText to false
        }

        val deliveredDateAsText = date

        // etaText may be null or blank, and the secondary label treats both cases as having no
        // ETA.
        val etaText = ifShouldGetDateForShipment(
            isDigital = isDigital,
            isShipToStore = isShipToStore,
            alert = warningAlert
        ) {
            getStringEstimatedDeliveryDateUseCase(shipment, useShortMonth = false)
        }

        // The progress bar goes from progressFrom to progressTo; productItemCount counts a missing
        // quantity as 1, so quantities 2 and null give 3.
        return ShipmentTrackerModel(
            shipmentId = shipment?.id.orEmpty(),
            isNewUpdate = isUpdated,
            dateMostRecentUpdate = lastCheckpointDate,
            merchantLogoUrl = info.merchant.nonOptimizedLogoUrl?.addUrlOptimizationTags(null).orEmpty(),
            safeMerchantLogoUrl = info.merchant.safeLogoUrl,
            merchantName = info.merchant.name,
            merchantId = info.merchant.id,
            productThumbnails = imageUrls,
            shippingStatus = shipment?.calculatedStatus,
            status = deliveredDateAsText,
            secondaryLabel = if (hasDate) "" else when {
                // A shown delivered date leaves the label empty; otherwise the ETA wins. Next
                // comes the order sub-status for home or unknown delivery in an order-placed
                // state. Any shipment or non-active order then gets an empty label, and only an
                // active order without a shipment reaches the final branch.
                !etaText.isNullOrBlank() -> etaText
                shipment?.calculatedStatus?.isOrderPlacedState() == true &&
                    (shipment.deliveryMethod == DeliveryMethod.SHIP_TO_HOME ||
                        shipment.deliveryMethod == DeliveryMethod.UNKNOWN) ->
                    getNewOrderSubStatus(shipment, info.order.orderDate).toText(context)
                info.order.status != NetworkOrderStatus.ACTIVE || shipment != null -> ""
                else -> getNewOrderSubStatus(shipment, info.order.orderDate).toText(context)
            },
            eta = etaText,
            progressFrom = cellsOnForStatus,
            progressTo = cellsHighlighted,
            cellModifier = cellModifier,
            orderId = info.order.id,
            deliveryMethod = shipment?.deliveryMethod,
            trackingMethod = shipment?.trackingMethod,
            warningAlert = info.getWarningAlertForOrderAndShipments(true),
            isEngageCarouselOpen = hasWarning,
            productItemCount = items.sumOf { it.quantity ?: 1 },
            orderDate = info.order.orderDate,
            isProtectEligible = eligibilityUseCase(info)
        ).also {
            // The savable flag is always the negation of the source flag assigned on the next
            // line.
            it.areRecommendedProductsSavable = !info.areRecommendedProductsFromAmazon
            it.areRecommendedProductsFromAmazon = info.areRecommendedProductsFromAmazon
            it.recommendedProducts = info.recommendations
            // A missing or blank title becomes null.
            it.recommendedSubHeaderText =
                info.recommendationData?.title?.takeIf(String::isNotBlank)
            // Binds this order and the PIZZA_TRACKER access point, so the cell passes only the
            // product id.
            it.productViewedAnalyticCallback = { productId ->
                productViewedCallback(productId,info, EngageAccessPoint.PIZZA_TRACKER)
            }

            it.productTappedAnalyticCallback = { productId ->
                productTappedCallback(productId,info, EngageAccessPoint.PIZZA_TRACKER)
            }
            // These are mutable properties set inside also, so they are in place before the model
            // is returned.
            it.callbacks = callbacks
        }
    }
}
