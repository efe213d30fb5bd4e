/*
 * Defines the row models of an order-tracker list: a base type carrying an id and a
 * most-recent-update date, and four subclasses for an order row, a shipment row, a sign-in prompt
 * row and an order-history button row. Order rows hold a list of per-shipment progress entries and
 * get their callbacks at construction, while shipment rows get theirs later through a mutable
 * field. Both row kinds keep a mutable lastAnimatedUpdate declared outside the constructor, so it
 * plays no part in equality. Shipment rows replace data-class equality with a comparison over a
 * chosen subset of fields.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import java.util.Date

/**
 * Each subclass derives id and mostRecentUpdate from its own fields; the two special rows pass
 * constant ids, so every instance of one of those kinds shares the same id.
 */
open class TrackerCellModel(
    val id: String,
    val mostRecentUpdate: Date?,
) {

    data class OrderTrackerModel(
        val orderId: String,
        val dateMostRecentUpdate: Date?,
        val merchantName: String,
        val merchantLogoUrl: String,
        val thumbnailImageUrl: String?,
        val productItemCount: Int,
        val shipmentProgressInfo: List<ShipmentProgressInfo>,
        val isProtected: Boolean,
        val isShared: Boolean,
        val isEngageCarouselOpen: Boolean,
        val orderDate: Date,
        val isMarkAsDeliveredAvailable: Boolean,
        val engageModel: TrackerCellEngageModel?,
        val callbacks: Callbacks,
    ) : TrackerCellModel(id = orderId, mostRecentUpdate = dateMostRecentUpdate) {

        /**
         * Computed once at construction: two or more entries give true, while one entry or an
         * empty list gives false.
         */
        val isMultiShipment: Boolean = shipmentProgressInfo.size > 1
        /**
         * True as soon as any entry is flagged new; an empty list gives false.
         */
        fun isNewCellUpdate(): Boolean = shipmentProgressInfo.any { it.isNewShipmentUpdate }

        data class ShipmentProgressInfo(
            val shipmentId: String,
            val orderAndShipmentId: String,
            val isNewShipmentUpdate: Boolean,
            val progressFrom: Int,
            val progressTo: Int?,
            val shippingStatus: ShippingStatus?,
            val status: String,
            val secondaryLabel: String?,
            val shipmentMostRecentUpdate: Date?,
            val etaForSorting: Date?,
            val deliveredDate: Date?,
        ) {
            /**
             * Declared in the body, so data-class equals, hashCode, toString and copy ignore it; a
             * copy starts with null here.
             */
            var lastAnimatedUpdate: Date? = null
        }

        /**
         * As a data class of function values, its equality, and so that of the enclosing order
         * row, depends on whether the very same function objects are passed.
         */
        data class Callbacks(
            val cellViewedCallback: (orderId: String) -> Unit,
            val cellTappedCallback: (orderId: String) -> Unit,
            val cellLongPressCallback: (orderId: String) -> Unit,
            val handleMarkAsDeliveredCallback: () -> Unit,
            val handleDeleteOrderCallback: () -> Unit,
        )
    }

    /**
     * The id joins orderId and shipmentId as text: "A1" and "S9" give "A1S9", and a null orderId
     * gives "nullS9".
     */
    data class ShipmentTrackerModel(
        val shipmentId: String,
        val isNewUpdate: Boolean,
        val dateMostRecentUpdate: Date?,
        val merchantLogoUrl: String,
        val safeMerchantLogoUrl: String,
        val merchantName: String,
        val merchantId: String,
        val productThumbnails: List<String>,
        val shippingStatus: ShippingStatus?,
        val status: String,
        val secondaryLabel: String?,
        val etaForSorting: Date?,
        val deliveredDate: Date?,
        val progressFrom: Int,
        val progressTo: Int?,
        val cellModifier: CellModifier?,
        val orderId: String?,
        val deliveryMethod: DeliveryMethod?,
        val trackingMethod: TrackingMethod?,
        val warningAlert: WarningAlert?,
        val isEngageCarouselOpen: Boolean,
        val productItemCount: Int,
        val orderDate: Date?,
        val isProtectEligible: Boolean,
        val engageModel: TrackerCellEngageModel?,
    ) : TrackerCellModel(id = orderId + shipmentId, mostRecentUpdate = dateMostRecentUpdate) {

        sealed class CellModifier {

            data class SharedOrder(val imageUrl: String?, val name: String) : CellModifier()

            /**
             * Null by default; only the two protected variants override it, so SharedOrder and
             * GreenOrder always report null.
             */
            open val protectPurchaseChannel: ProtectPurchaseChannel? = null

            data class ProtectedOrder(override val protectPurchaseChannel: ProtectPurchaseChannel?) :
                CellModifier()

            data class ProtectedPlusGreenOrder(override val protectPurchaseChannel: ProtectPurchaseChannel?) :
                CellModifier()

            object GreenOrder : CellModifier()

            /**
             * Because the class is sealed, the else branch is reached only by SharedOrder, which
             * yields null rather than an empty list.
             */
            fun getOrderType(): List<OrderTypeStates>? {
                return when (this) {
                    is CellModifier.ProtectedPlusGreenOrder -> listOf(
                        OrderTypeStates.Protected,
                        OrderTypeStates.Green
                    )

                    is CellModifier.ProtectedOrder -> listOf(OrderTypeStates.Protected)
                    CellModifier.GreenOrder -> listOf(OrderTypeStates.Green)
                    else -> null
                }
            }
        }

        /**
         * Not a data class; it is assigned after construction through the callbacks field below.
         */
        class Callbacks(
            val rowViewedCallback: () -> Unit,
            val rowTappedCallback: () -> Unit,
            val kebabTappedCallback: (shipmentId: String) -> Unit,
            val moreInformationTapped: (() -> Unit)?,
            val purchaseProtectClickedCallback: () -> Unit,
        )

        /**
         * Both fields live outside the constructor and are left out of the custom equals and
         * hashCode, so changing them never affects equality.
         */
        var lastAnimatedUpdate: Date? = null
        var callbacks: Callbacks? = null

        /**
         * Evaluated once at construction: true only for these three alert values, and false for a
         * null alert.
         */
        val showWarningTriangle: Boolean = warningAlert in listOf(
            WarningAlert.INVALID_TRACKING,
            WarningAlert.ORDER_CANCELED_BY_EMAIL,
            WarningAlert.TRACKING_HIDDEN,
        )

        /**
         * Recomputed on each read and always the same string as id.
         */
        val orderAndShipmentId: String
            get() = orderId + shipmentId

        /**
         * Only the listed fields count, so rows that differ only in merchant data, status text,
         * progressTo, deliveredDate, delivery or tracking method, or warning alert compare equal.
         * engageModel is compared only through recommendedProducts, so two null engage models
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (other is ShipmentTrackerModel) {
                return (shipmentId == other.shipmentId
                    && isNewUpdate == other.isNewUpdate
                    && mostRecentUpdate == other.mostRecentUpdate
                    && productThumbnails == other.productThumbnails
                    && shippingStatus == other.shippingStatus
                    && etaForSorting == other.etaForSorting
                    && progressFrom == other.progressFrom
                    && orderId == other.orderId
                    && engageModel?.recommendedProducts == other.engageModel?.recommendedProducts
                    && isEngageCarouselOpen == other.isEngageCarouselOpen
                    && isProtectEligible == other.isProtectEligible
                    && cellModifier == other.cellModifier
                    && secondaryLabel == other.secondaryLabel)
            }
            return false
        }

        /**
         * Hashes exactly the fields that equals compares, so equal rows always produce the same
         * hash.
         */
        override fun hashCode(): Int = listOf(
            shipmentId, isNewUpdate, mostRecentUpdate, productThumbnails, shippingStatus,
            etaForSorting, progressFrom, orderId, engageModel?.recommendedProducts,
            isEngageCarouselOpen, isProtectEligible, cellModifier, secondaryLabel,
        ).hashCode()
    }

    /**
     * Uses a fixed id and takes a non-null update date, unlike the other rows.
     */
    data class AmazonTrackerCellModel(
        val amountAmazonHidden: Int,
        val isAmountShipmentCount: Boolean,
        val dateMostRecentUpdate: Date,
        val merchantLogoUrl: String,
        val signInButtonClickedCallback: () -> Unit,
    ) : TrackerCellModel(id = "sign_in_to_amazon", mostRecentUpdate = dateMostRecentUpdate)

    /**
     * Date() stamps the time at construction, so each new instance carries a fresh update date.
     */
    data class OrderHistoryButtonTrackerModel(
        val buttonTappedCallback: () -> Unit,
    ) : TrackerCellModel(id = "order_history_button", mostRecentUpdate = Date())
}
