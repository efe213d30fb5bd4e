/*
 * Models the rows of a tracker list: a base class holds an id, a last-update date and a new-update
 * flag, and three nested subclasses describe a shipment row, an Amazon sign-in row and an
 * order-history button row. typeSortValue ranks rows by subclass, and each subclass passes its own
 * fields up to the base constructor. ShipmentTrackerModel takes its display data through the
 * constructor and has extra nullable vars that start null and can be assigned later. Each subclass
 * writes its own equals and hashCode, so each class picks which fields count toward equality.
 */
package com.soltezo.app.ui.map

import com.soltezo.app.analytics.events.EngageParentView
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.database.model.Product
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates

import java.util.Date

/**
 * typeSortValue gives Amazon rows 0, shipment rows 1 and order-history rows 2; a plain
 * TrackerCellModel or any other subclass falls to the else branch and also gets 1, so it ties with
 * shipment rows.
 */
open class TrackerCellModel(
    val id: String,
    val mostRecentUpdate: Date?,
    val newUpdate: Boolean
) {

    // MARK: Helpers
    fun typeSortValue(): Int = when (this) {
        is AmazonTrackerCellModel -> 0
        is ShipmentTrackerModel -> 1
        is OrderHistoryButtonTrackerModel -> 2
        else -> 1
    }

    /**
     * Passes shipmentId, dateMostRecentUpdate and isNewUpdate to the base class, so id,
     * mostRecentUpdate and newUpdate always hold the same values as those three properties.
     */
    class ShipmentTrackerModel(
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
        val eta: String?,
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
        val isProtectEligible: Boolean
    ) : TrackerCellModel(shipmentId, dateMostRecentUpdate, isNewUpdate) {

        // Only these alerts are flagged with a warning triangle in the cell
        val showWarningTriangle = warningAlert == WarningAlert.INVALID_TRACKING ||
                warningAlert == WarningAlert.ORDER_CANCELED_BY_EMAIL ||
                warningAlert == WarningAlert.TRACKING_HIDDEN

        /**
         * Has exactly four variants: green, protected, protected plus green, and shared; each
         * variant maps to its own orderType and purchase channel below.
         */
        sealed class CellModifier {
            /**
             * A singleton object, so equality is identity, which is what the == check in orderType
             * relies on.
             */
            object GreenOrder : CellModifier()
            /**
             * As a data class it compares by its channel, so two ProtectedOrder values with the
             * same channel, or both null, are equal.
             */
            data class ProtectedOrder(override val protectPurchaseChannel: ProtectPurchaseChannel?) : CellModifier()
            data class ProtectedPlusGreenOrder(override val protectPurchaseChannel: ProtectPurchaseChannel?) : CellModifier()

            /**
             * Overrides neither orderType nor protectPurchaseChannel, so a shared order reports
             * null for both.
             */
            data class SharedOrder(
                val imageUrl: String?,
                val name: String
            ) : CellModifier()

            /**
             * The branches test distinct classes, so each variant matches at most one branch. For
             * example, ProtectedPlusGreenOrder(null) gives [Protected, Green] and SharedOrder
             * gives null.
             */
            val orderType: List<OrderTypeStates>?
                get() = when {
                    this is ProtectedPlusGreenOrder -> listOf(OrderTypeStates.Protected, OrderTypeStates.Green)
                    this is ProtectedOrder -> listOf(OrderTypeStates.Protected)
                    this == GreenOrder -> listOf(OrderTypeStates.Green)
                    else -> null
                }

            /**
             * Null by default; only the two protected variants override it with their constructor
             * value.
             */
            open val protectPurchaseChannel: ProtectPurchaseChannel?
                get() = null
        }

        /**
         * Each constructor parameter is copied into a read-only property of the same name, so a
         * Callbacks instance cannot be changed after it is built.
         */
        class Callbacks(
            rowViewedCallback: () -> Unit,
            rowTappedCallback: () -> Unit,
            kebabTappedCallback: (String) -> Unit,
            moreInformationTapped: () -> Unit,
            productTapped: (String, Boolean) -> Unit,
            saveProductClicked: (String) -> Unit,
            engageUIViewed: (String, String) -> Unit,
            engageChevronClicked: (ShipmentTrackerModel) -> Unit,
            engageCarouselViewed: (EngageParentView, String, Int, String, String, List<String>, List<String>) -> Unit,
            purchaseProtectClickedCallback: () -> Unit
        ) {
            val rowViewedCallback: () -> Unit = rowViewedCallback
            val rowTappedCallback: () -> Unit = rowTappedCallback
            val kebabTappedCallback: (String) -> Unit = kebabTappedCallback
            val moreInformationTapped: () -> Unit = moreInformationTapped
            val productTapped: (String, Boolean) -> Unit = productTapped
            val saveProductClicked: (String) -> Unit = saveProductClicked
            val engageUIViewed: (String, String) -> Unit = engageUIViewed
            val engageChevronClicked: (ShipmentTrackerModel) -> Unit = engageChevronClicked
            val engageCarouselViewed: (EngageParentView, String, Int, String, String, List<String>, List<String>) -> Unit =
                engageCarouselViewed
            val purchaseProtectClickedCallback: () -> Unit = purchaseProtectClickedCallback
        }

        /**
         * These vars are not constructor parameters and default to null. Of them, only
         * recommendedProducts takes part in equals and hashCode, so assigning it changes how the
         * model compares.
         */
        var callbacks: Callbacks? = null
        var recommendedProducts: List<Product>? = null
        var recommendedSubHeaderText: String? = null
        var areRecommendedProductsFromAmazon: Boolean? = null
        var areRecommendedProductsSavable: Boolean? = null
        var productTappedAnalyticCallback: ((String) -> Unit)? = null
        var lastAnimatedUpdate: Date? = null
        var productViewedAnalyticCallback: ((String) -> Unit)? = null

        /**
         * Uses nullable string concatenation. With orderId "A1" and shipmentId "S9" the result is
         * "A1S9"; with a null orderId it is "nullS9".
         */
        val orderAndShipmentId get() = orderId + shipmentId

        /**
         * Compares 13 fields and leaves out merchant data, status, progressTo, delivery and
         * tracking methods, warningAlert, counts, dates and callbacks. Two rows that differ only
         * in those fields are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is ShipmentTrackerModel) {
                return shipmentId == other.shipmentId &&
                        newUpdate == other.newUpdate &&
                        mostRecentUpdate == other.mostRecentUpdate &&
                        productThumbnails == other.productThumbnails &&
                        shippingStatus == other.shippingStatus &&
                        eta == other.eta &&
                        progressFrom == other.progressFrom &&
                        orderId == other.orderId &&
                        recommendedProducts == other.recommendedProducts &&
                        isEngageCarouselOpen == other.isEngageCarouselOpen &&
                        isProtectEligible == other.isProtectEligible &&
                        cellModifier == other.cellModifier &&
                        secondaryLabel == other.secondaryLabel
            }
            // Any object that is not a ShipmentTrackerModel, including null, is unequal.
            return false
        }

        /**
         * Hashes the same 13 fields that equals compares, reading isNewUpdate and
         * dateMostRecentUpdate, which hold the same values as the base fields equals reads. Equal
         * models therefore hash equally. Each step is 31 times the running value plus the field's
         * hash, and a null field adds 0.
         */
        override fun hashCode(): Int {
            var result = shipmentId.hashCode()
            result = 31 * result + isNewUpdate.hashCode()
            result = 31 * result + (dateMostRecentUpdate?.hashCode() ?: 0)
            result = 31 * result + productThumbnails.hashCode()
            result = 31 * result + (shippingStatus?.hashCode() ?: 0)
            result = 31 * result + (secondaryLabel?.hashCode() ?: 0)
            result = 31 * result + (eta?.hashCode() ?: 0)
            // The Int value is added directly as its own hash; overflow wraps silently.
            result = 31 * result + progressFrom
            result = 31 * result + (cellModifier?.hashCode() ?: 0)
            result = 31 * result + (orderId?.hashCode() ?: 0)
            result = 31 * result + (recommendedProducts?.hashCode() ?: 0)
            result = 31 * result + isEngageCarouselOpen.hashCode()
            result = 31 * result + isProtectEligible.hashCode()
            return result
        }

        /**
         * Lists every constructor property but none of the mutable vars, such as callbacks or
         * recommendedProducts.
         */
        override fun toString(): String {
            return "ShipmentTrackerModel(shipmentId=$shipmentId, isNewUpdate=$isNewUpdate, dateMostRecentUpdate=$dateMostRecentUpdate, merchantLogoUrl=$merchantLogoUrl, safeMerchantLogoUrl=$safeMerchantLogoUrl, merchantName=$merchantName, merchantId=$merchantId, productThumbnails=$productThumbnails, shippingStatus=$shippingStatus, status=$status, secondaryLabel=$secondaryLabel, eta=$eta, progressFrom=$progressFrom, progressTo=$progressTo, cellModifier=$cellModifier, orderId=$orderId, deliveryMethod=$deliveryMethod, trackingMethod=$trackingMethod, warningAlert=$warningAlert, isEngageCarouselOpen=$isEngageCarouselOpen, productItemCount=$productItemCount, orderDate=$orderDate, isProtectEligible=$isProtectEligible)"
        }
    }

    /**
     * Every instance uses the fixed id "sign_in_to_amazon", and unlike the shipment row it
     * requires a non-null update date.
     */
    class AmazonTrackerCellModel(
        val amountAmazonOrders: Int,
        val isNewUpdate: Boolean,
        val dateMostRecentUpdate: Date,
        val merchantLogoUrl: String,
        val signInButtonClickedCallback: () -> Unit
    ) : TrackerCellModel("sign_in_to_amazon", dateMostRecentUpdate, isNewUpdate) {

        /**
         * Includes the sign-in callback, and ordinary lambdas compare by identity. Two models
         * built with separate lambda instances are unequal even when every other field matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AmazonTrackerCellModel) return false

            return amountAmazonOrders == other.amountAmazonOrders &&
                    isNewUpdate == other.isNewUpdate &&
                    dateMostRecentUpdate == other.dateMostRecentUpdate &&
                    merchantLogoUrl == other.merchantLogoUrl &&
                    signInButtonClickedCallback == other.signInButtonClickedCallback
        }

        /**
         * Hashes the same five fields equals compares, in the same order, so equal instances hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = amountAmazonOrders.hashCode()
            result = 31 * result + isNewUpdate.hashCode()
            result = 31 * result + dateMostRecentUpdate.hashCode()
            result = 31 * result + merchantLogoUrl.hashCode()
            result = 31 * result + signInButtonClickedCallback.hashCode()
            return result
        }

        override fun toString(): String {
            return "AmazonTrackerCellModel(amountAmazonOrders=$amountAmazonOrders, isNewUpdate=$isNewUpdate, dateMostRecentUpdate=$dateMostRecentUpdate, merchantLogoUrl=$merchantLogoUrl, signInButtonClickedCallback=$signInButtonClickedCallback)"
        }
    }

    /**
     * Fixes the id to "order_history_button", stamps the current time at construction and always
     * reports no new update.
     */
    class OrderHistoryButtonTrackerModel(
        val buttonTappedCallback: () -> Unit
    ) : TrackerCellModel(
        "order_history_button",
        Date(),
        false
    ) {
        /**
         * Equality rests only on the callback, so the construction-time date passed to the base
         * class never affects comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderHistoryButtonTrackerModel) return false

            return buttonTappedCallback == other.buttonTappedCallback
        }

        /**
         * Matches equals by hashing only the callback.
         */
        override fun hashCode(): Int {
            return buttonTappedCallback.hashCode()
        }

        override fun toString(): String {
            return "OrderHistoryButtonTrackerModel(buttonTappedCallback=$buttonTappedCallback)"
        }
    }
}
