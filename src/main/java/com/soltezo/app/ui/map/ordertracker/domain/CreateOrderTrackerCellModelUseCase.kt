/*
 * Builds the order tracker cell model for one order. Each shipment becomes a progress entry
 * holding its highlighted cell range, status text, secondary date text, a sort ETA and a flag for
 * updates newer than the previous timestamp. An order with no shipments gets one entry built from
 * the order itself. The entries are then combined with the chosen images, the newest update time
 * and the item count. The two injected use cases supply estimated delivery text and raw dates, and
 * the context resolves string resources.
 */
package com.soltezo.app.ui.map.ordertracker.domain

import android.content.Context
import androidx.annotation.StringRes
import com.soltezo.app.core.GetRawEstimatedDeliveryDateUseCase
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellEngageModel
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel
import com.soltezo.app.util.getDeliveredSentence
import com.soltezo.app.util.getNoShipmentInfoOrderStatus
import com.soltezo.app.util.getStatus
import com.soltezo.app.util.getSubStatusStringOrDate
import com.soltezo.app.util.ifShouldGetDateForShipment
import com.soltezo.app.util.isDeliveryMethodDigitalOrder
import java.util.Date
import javax.inject.Inject

class CreateOrderTrackerCellModelUseCase @Inject constructor(
    private val context: Context,
    private val getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
    private val getRawEstimatedDeliveryDateUseCase: GetRawEstimatedDeliveryDateUseCase,
) {
    /**
     * A null previousTimeStamp marks every entry of a non-past order as new. isPastOrder clears
     * every new flag and starts progress at its final value. isArchived is passed on as
     * isEngageCarouselOpen.
     */
    operator fun invoke(
        orderInfo: OrderInfo,
        previousTimeStamp: Date?,
        lastSeenStatuses: List<ShipmentToStatus>,
        shipmentDropDownButtonModel: TrackerCellEngageModel?,
        isArchived: Boolean,
        callbacks: TrackerCellModel.OrderTrackerModel.Callbacks,
        isPastOrder: Boolean,
    ): TrackerCellModel.OrderTrackerModel {
        val shipments = mutableListOf<TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo>()
        val order = orderInfo.order
        orderInfo.shipments.forEach { shipment ->
            val status = lastSeenStatuses.firstOrNull { it.id == shipment.orderAndShipmentId }?.status
            val shipmentTimeStamp = shipment.mapMostRecentCheckpoint?.date ?: order.orderDate
            val shipmentHasNewVisibleUpdate =
                !isPastOrder && (previousTimeStamp == null || shipmentTimeStamp.after(previousTimeStamp))
            val isDigital = shipment.deliveryMethod == DeliveryMethod.DIGITAL
            val isShipToStore = shipment.deliveryMethod == DeliveryMethod.SHIP_TO_STORE

            val cellsHighlighted =
                if (isDigital || isShipToStore) {
                    // Digital and ship-to-store shipments always fill 4 cells, whatever their
                    // calculated status.
                    4
                } else {
                    shipment.calculatedStatus.cellsHighlighted
                }

            // past orders show their full progress, others only what the user has already seen
            val highlightedStatus = if (isPastOrder) cellsHighlighted else status?.cellsHighlighted ?: 0

            @StringRes val statusStringResource = shipment.getStatus()

            val statusSentence = context.getString(statusStringResource)
            val deliveredSentence =
                if (statusStringResource == ShippingStatus.DELIVERED.title && shipment.calculatedStatus == ShippingStatus.DELIVERED) {
                    getDeliveredSentence(shipment, context)
                } else {
                    null
                }

            val currentStatus = deliveredSentence ?: statusSentence
            val isDelivered = deliveredSentence != null

            // The estimated date string is requested only through ifShouldGetDateForShipment,
            // which gets the digital and ship-to-store flags and no alert.
            val estimatedDeliverDate =
                ifShouldGetDateForShipment(
                    isDigital = isDigital,
                    isShipToStore = isShipToStore,
                    alert = null,
                ) {
                    getStringEstimatedDeliveryDateUseCase.invoke(shipment, true)
                }

            val dateSentence =
                if (isDelivered) {
                    // Delivered shipments show no secondary label.
                    null
                } else {
                    getSubStatusStringOrDate(
                        estimatedDeliverDate,
                        shipment,
                        order.orderDate,
                        order.status,
                    ).toText(context)
                }

            // This raw date only feeds etaForSorting, which prefers the exact date and falls back
            // to the start of the range.
            val deliveryDate =
                getRawEstimatedDeliveryDateUseCase.invoke(
                    estimatedDeliveryDate = shipment.correctedEstimatedDeliveryDate,
                    estimatedDeliveryDateRange = shipment.deliveryDateRange,
                    shipmentFeedEntry = shipment.mostRecentEstimatedDeliveryCheckpoint,
                )

            shipments.add(
                TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo(
                    shipmentId = shipment.id,
                    orderAndShipmentId = shipment.orderAndShipmentId,
                    isNewShipmentUpdate = shipmentHasNewVisibleUpdate,
                    progressFrom = highlightedStatus,
                    progressTo = cellsHighlighted,
                    shippingStatus = shipment.calculatedStatus,
                    status = currentStatus,
                    secondaryLabel = dateSentence,
                    shipmentMostRecentUpdate = shipmentTimeStamp,
                    etaForSorting = deliveryDate?.date ?: deliveryDate?.range?.startDate,
                    deliveredDate = shipment.getDeliveryCheckpoint?.date,
                ),
            )
        }

        // orders without shipments still get a single progress entry built from the order itself
        if (shipments.isEmpty()) {
            val orderDate = order.orderDate
            val hasNewUpdate = !isPastOrder && (previousTimeStamp == null || orderDate.after(previousTimeStamp))
            // A null or ACTIVE status highlights one cell, and CANCELED uses the cancelled status
            // cell count. The when has no else, so a new NetworkOrderStatus value must be handled
            // here.
            val highlighted =
                when (order.status) {
                    null,
                    NetworkOrderStatus.ACTIVE,
                    -> 1

                    NetworkOrderStatus.CANCELED -> ShippingStatus.CANCELLED.cellsHighlighted
                }

            shipments.add(
                TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo(
                    shipmentId = "",
                    orderAndShipmentId = order.id,
                    isNewShipmentUpdate = hasNewUpdate,
                    progressFrom = if (isPastOrder) highlighted else 0,
                    progressTo = highlighted,
                    shippingStatus = null,
                    status = context.getString(order.getNoShipmentInfoOrderStatus()),
                    secondaryLabel =
                        getSubStatusStringOrDate(
                            "",
                            null,
                            order.orderDate,
                            order.status,
                        ).toText(context),
                    shipmentMostRecentUpdate = orderDate,
                    etaForSorting = null,
                    deliveredDate = orderDate.takeIf { orderInfo.isDeliveryMethodDigitalOrder() },
                ),
            )
        }

        // Merchant logo with optimization tags added, or an empty string when the merchant has no
        // logo.
        val imageUrl = orderInfo.merchant.nonOptimizedLogoUrl?.let { it.addUrlOptimizationTags(null) }.orEmpty()
        // Takes the image of the highest-priced item that has a non-blank URL. For example, with
        // items priced 30 (no image) and 20 (with image), the 20 item's image is used.
        val preferredItemImageUrl =
            order.items
                .sortedByDescending { it.price }
                .mapNotNull { it.imageUrl?.takeIf(String::isNotBlank) }
                .firstOrNull()

        // Falls back to the merchant logo only when it is non-blank; otherwise the thumbnail is
        // null.
        val customerFacingImageUrl =
            preferredItemImageUrl ?: imageUrl.takeIf {
                it.isNotBlank()
            }

        // Newest update time across all entries, compared by epoch milliseconds.
        val shipmentMostRecentUpdate =
            shipments
                .mapNotNull { it.shipmentMostRecentUpdate }
                .maxByOrNull { it.time }

        // A missing item quantity counts as 1, so quantities 2 and null give a productItemCount of
        // 3.
        return TrackerCellModel.OrderTrackerModel(
            orderId = order.id,
            dateMostRecentUpdate = shipmentMostRecentUpdate,
            merchantName = orderInfo.nicknameOrMerchantName,
            merchantLogoUrl = imageUrl,
            thumbnailImageUrl = customerFacingImageUrl,
            productItemCount = order.items.sumOf { it.quantity ?: 1 },
            shipmentProgressInfo = shipments,
            isProtected = orderInfo.isProtected(),
            isShared = orderInfo.isShared(),
            isEngageCarouselOpen = isArchived,
            orderDate = order.orderDate,
            isMarkAsDeliveredAvailable = orderInfo.isMarkAsDeliveredAvailable(),
            engageModel = shipmentDropDownButtonModel,
            callbacks = callbacks,
        )
    }
}
