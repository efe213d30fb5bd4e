/*
 * Builds the map tracker cell model for one shipment of an order, or for the order alone when
 * shipment is null. createTrackShipmentUI first gathers the items tied to the shipment and picks a
 * badge from the shared, protected and carbon-offset flags. It then works out the start and end
 * cell counts for the progress bar, and resolves the status text and secondary label through the
 * injected date use cases and the util helpers. It returns a ShipmentTrackerModel, with the
 * caller's callbacks assigned after construction. The class holds only the injected use cases, so
 * nothing carries over between calls.
 */
package com.soltezo.app.ui.map.ordertracker.domain

import android.content.Context

import com.soltezo.app.core.GetRawEstimatedDeliveryDateUseCase
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellEngageModel
import com.soltezo.app.ui.map.ordertracker.ui.TrackerCellModel
import com.soltezo.app.ui.protect.PostPurchaseProtectEligibilityUseCase
import com.soltezo.app.util.getDeliveredSentence
import com.soltezo.app.util.getNoShipmentInfoOrderStatus
import com.soltezo.app.util.getStatus
import com.soltezo.app.util.getSubStatusStringOrDate
import com.soltezo.app.util.getWarningAlertForOrderAndShipments
import com.soltezo.app.util.ifShouldGetDateForShipment

import java.util.Date
import javax.inject.Inject

/**
 * The string estimate feeds the secondary label, the raw estimate gives the sort date, and the
 * eligibility use case sets isProtectEligible.
 */
class DefaultMapShipmentUIFactory @Inject constructor(
    private val getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
    private val getRawEstimatedDeliveryDateUseCase: GetRawEstimatedDeliveryDateUseCase,
    private val eligibilityUseCase: PostPurchaseProtectEligibilityUseCase
) : MapShipmentUIFactory {

    override fun createTrackShipmentUI(
        orderInfo: OrderInfo,
        shipment: Shipment?,
        context: Context,
        callbacks: TrackerCellModel.ShipmentTrackerModel.Callbacks,
        engageModel: TrackerCellEngageModel?,
        purchaseDate: Date?,
        isDrawerExpanded: Boolean,
        deliveryCheckpointDate: ShippingStatus?
    ): TrackerCellModel.ShipmentTrackerModel {

        // With a null shipment both flags are false, because a null deliveryMethod never equals an
        // enum constant.
        val isDigitalDelivery = shipment?.deliveryMethod == DeliveryMethod.DIGITAL
        val isShipToStoreDelivery = shipment?.deliveryMethod == DeliveryMethod.SHIP_TO_STORE

        // Items without a shipment id are shown with every shipment of the order
        val itemsInShipment = orderInfo.order
            .items
            .filter { (it.shipmentId == shipment?.id) || (it.shipmentId == null) }
            .sortedBy { it.price }
        // Items without an imageUrl are dropped, so there can be fewer thumbnails than items; the
        // remaining ones keep the price order.
        val shipmentItemURLs = itemsInShipment
            .mapNotNull { it.imageUrl }
        // A sharer yields the SharedOrder badge only when isShared is true. If isShared is false
        // or null, the let returns null and the elvis falls through to the protect and green
        // checks, just as when sharedBy is null.
        val orderModifier = orderInfo.order.sharedBy?.let {
            if (orderInfo.order.isShared == true) {
                TrackerCellModel.ShipmentTrackerModel.CellModifier.SharedOrder(
                    imageUrl = it.profileImageURL,
                    name = it.name ?: ""
                )
            } else {
                null
            }
        } ?: run {
            // The branches cover protected without carbon offset, carbon offset alone, and both;
            // an order that is neither gets no modifier. A null postPurchaseProtectChannel is
            // reported as MERCHANT, and any set channel as MOBILE_IN_APP.
            if (orderInfo.isProtected() && orderInfo.order.projectType != "carbon_offset") {
                TrackerCellModel.ShipmentTrackerModel.CellModifier.ProtectedOrder(protectPurchaseChannel = if (orderInfo.postPurchaseProtectChannel == null) ProtectPurchaseChannel.MERCHANT else ProtectPurchaseChannel.MOBILE_IN_APP)
            } else if (orderInfo.isProtected().not() && orderInfo.order.projectType == "carbon_offset") {
                TrackerCellModel.ShipmentTrackerModel.CellModifier.GreenOrder
            } else if (orderInfo.isProtected() && orderInfo.order.projectType == "carbon_offset") {
                TrackerCellModel.ShipmentTrackerModel.CellModifier.ProtectedPlusGreenOrder(protectPurchaseChannel = if (orderInfo.postPurchaseProtectChannel == null) ProtectPurchaseChannel.MERCHANT else ProtectPurchaseChannel.MOBILE_IN_APP)
            } else {
                null
            }
        }

        val date = shipment?.mapMostRecentCheckpoint?.date ?: orderInfo.order.orderDate
        // With no purchase date the update counts as new; otherwise only a date strictly after it
        // counts, so an equal timestamp is not new.
        val isNewerThanPurchase = purchaseDate?.let { date.after(it) } ?: true
        val placed = orderInfo.order.status

        // This is the progress end. Digital and ship-to-store shipments always fill 4 cells.
        // Others use the shipment's calculated status; failing that, a canceled order uses the
        // CANCELLED count, and an active or null status gives 1.
        val totalNumberOfCells =
            if (isDigitalDelivery || isShipToStoreDelivery) {
                4
            } else {
                shipment?.calculatedStatus?.cellsHighlighted ?: when (placed) {
                    NetworkOrderStatus.CANCELED -> ShippingStatus.CANCELLED.cellsHighlighted
                    NetworkOrderStatus.ACTIVE -> DEFAULT_HIGHLIGHTED_CELLS
                    null -> DEFAULT_HIGHLIGHTED_CELLS
                }
            }

        // This is the progress start: the cell count of the passed-in checkpoint status, or 0 when
        // none was given.
        val deliveryDateStatusOld =
            deliveryCheckpointDate?.cellsHighlighted ?: NUMBER_OF_CELLS_NOT_HIGHLIGHTED
        // This alert, looked up with false and only when a shipment exists, feeds the status and
        // date choice; the model itself shows the alert looked up with true further down.
        val activeWarningAlert = shipment?.let {
            orderInfo.getWarningAlertForOrderAndShipments(false)
        }
        // Holds a string resource id, taken from the shipment when present and otherwise from the
        // order alone.
        val fallBackStatus =
            if (shipment != null) shipment.getStatus(
                isDigitalDelivery,
                isShipToStoreDelivery,
                activeWarningAlert
            ) else orderInfo.order.getNoShipmentInfoOrderStatus()

        val status = context.getString(
            fallBackStatus
        )
        // Delivered is detected by comparing resource ids. The delivered sentence also needs the
        // shipment's calculated status to be DELIVERED; otherwise the plain status text is shown.
        val delivered = fallBackStatus == ShippingStatus.DELIVERED.title
        val deliveredSentence =
            if (delivered && shipment?.calculatedStatus == ShippingStatus.DELIVERED) {
                getDeliveredSentence(shipment, context)
            } else {
                null
            }

        val statusOrDeliveredDate = deliveredSentence ?: status

        // The estimate lambda is handed to ifShouldGetDateForShipment together with the delivery
        // flags and the warning, and that helper decides whether the estimate is used.
        val date2 =
            ifShouldGetDateForShipment(
                isDigitalDelivery,
                isShipToStoreDelivery,
                activeWarningAlert
            ) {
                getStringEstimatedDeliveryDateUseCase(shipment, true)
            }

        // Null without a shipment. Otherwise the raw estimate's exact date, or failing that the
        // start of its range, becomes etaForSorting.
        val estimatedDeliveryDateRange =
            shipment?.let {
                getRawEstimatedDeliveryDateUseCase(
                    estimatedDeliveryDate = it.correctedEstimatedDeliveryDate,
                    estimatedDeliveryDateRange = it.deliveryDateRange,
                    shipmentFeedEntry = it.mostRecentEstimatedDeliveryCheckpoint
                )
            }

        val activeWarningAlertAfter =
            orderInfo.getWarningAlertForOrderAndShipments(true)

        // Counts units using the same filter as itemsInShipment, with a missing quantity counted
        // as 1; for example, quantities 2, null and 3 give 6.
        val itemCount = orderInfo
            .order
            .items
            .filter { it.shipmentId == shipment?.id || it.shipmentId == null }
            .sumOf { it.quantity ?: 1 }

        val isPostPurchaseProtectEligible = eligibilityUseCase(orderInfo)

        // shipmentId is an empty string when there is no shipment.
        return TrackerCellModel.ShipmentTrackerModel(
            shipmentId = shipment?.id ?: "",
            isNewUpdate = isNewerThanPurchase,
            dateMostRecentUpdate = date,
            merchantLogoUrl = orderInfo.merchant.nonOptimizedLogoUrl
                ?.addUrlOptimizationTags(null)
                .orEmpty(),
            safeMerchantLogoUrl = orderInfo.merchant.safeLogoUrl,
            merchantName = orderInfo.merchant.name,
            merchantId = orderInfo.merchant.id,
            productThumbnails = shipmentItemURLs,
            shippingStatus = shipment?.calculatedStatus,
            status = statusOrDeliveredDate,
            secondaryLabel = if (deliveredSentence != null) {
                ""
            } else {
                // Reached only when no delivered sentence is shown, in which case the secondary
                // label is blank; here the sub-status or a date is rendered to text with the
                // context.
                getSubStatusStringOrDate(
                    subStatus = date2,
                    shipment = shipment,
                    orderDate = orderInfo.order.orderDate,
                    status = orderInfo.order.status
                ).toText(context).toString()
            },
            etaForSorting = estimatedDeliveryDateRange?.date ?: estimatedDeliveryDateRange?.range?.startDate,
            deliveredDate = shipment?.getDeliveryCheckpoint?.date,
            progressFrom = deliveryDateStatusOld,
            progressTo = totalNumberOfCells,
            cellModifier = orderModifier,
            orderId = orderInfo.order.id,
            deliveryMethod = shipment?.deliveryMethod,
            trackingMethod = shipment?.trackingMethod,
            warningAlert = activeWarningAlertAfter,
            isEngageCarouselOpen = isDrawerExpanded,
            productItemCount = itemCount,
            orderDate = orderInfo.order.orderDate,
            isProtectEligible = isPostPurchaseProtectEligible,
            engageModel = engageModel
        ).apply {
            // Callbacks are set as a property after construction, not passed to the constructor.
            this.callbacks = callbacks
        }
    }

    companion object {
        /**
         * The progress end for active orders and orders with no status.
         */
        private const val DEFAULT_HIGHLIGHTED_CELLS = 1
        private const val NUMBER_OF_CELLS_NOT_HIGHLIGHTED = 0
    }
}
