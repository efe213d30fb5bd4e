/*
 * Gathers one shipment's order, merchant, item, sharing and protection details for a map card. The
 * base card model gets an id of order id followed by shipment id, and a card id of shipment id,
 * hyphen, order id. The three flags below are fixed at construction and feed orderType, while
 * equals, hashCode and toString decide when two cards carry the same displayed data.
 */
package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.Product
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.mapcard.model.MapCardModel
import com.soltezo.mapcard.model.MapCardTypes

class MapV2ShipmentCard(
    val orderId: String,
    val shipmentId: String,
    val arrivalEtaString: String?,
    val merchantId: String,
    val merchantName: String,
    val merchantLogo: String?,
    val merchantSafeLogo: String,
    val shipmentCount: Int,
    val shipmentTotal: Int,
    val items: List<Item>,
    val sharedByName: String?,
    val sharedByImage: String?,
    val isSharedOrder: Boolean,
    val isOrderProtected: Boolean,
    val isGreen: Boolean,
    val shipment: Shipment,
    val destination: LatLngModel?,
    mapCardClickListener: () -> Unit,
    cardType: MapCardTypes,
    val recommendations: List<Product>,
    val areRecommendedProductsFromAmazon: Boolean,
    val deliveryPlace: String?
) : MapCardModel(
    id = orderId + shipmentId,
    cardId = "$shipmentId-$orderId",
    cardType = cardType,
    mapCardClickListener = mapCardClickListener
) {
    /**
     * A shared order sets none of these flags, and at most one of the three can be true at a time;
     * for example, protected true, green false and shared false sets only isProtectedNonGreen.
     */
    val isProtectedNonGreen = !isSharedOrder && isOrderProtected && !isGreen
    val isProtectedGreen = !isSharedOrder && isOrderProtected && isGreen
    val isGreenOnly = isGreen && !isOrderProtected && !isSharedOrder

    /**
     * Recomputed on each read: protected and green gives Protected then Green, protected only
     * gives Protected, green only gives Green, and anything else, shared orders included, gives
     * null rather than an empty list.
     */
    val orderType: List<OrderTypeStates>? get() {
        return if (isProtectedGreen) listOf(OrderTypeStates.Protected, OrderTypeStates.Green)
        else if (isProtectedNonGreen) listOf(OrderTypeStates.Protected)
        else if (isGreenOnly) listOf(OrderTypeStates.Green)
        else null
    }

    /**
     * The listener, card type, destination, recommendations, the Amazon flag and merchantSafeLogo
     * are not compared. deliveryPlace counts only when the first item's imageUrl, or failing that
     * merchantLogo, is non-null: two cards with a logo and merchant name X but delivery places
     * Home and null compare Home with X and differ, while with no image both sides reduce to
     * merchantName.
     */
    override fun equals(other: Any?): Boolean {
        // Stays false for null or an object of another type.
        var result = false
        if (other != null && other is MapV2ShipmentCard) {
            // When an image is available, the delivery place (if any) stands in for the merchant name.
            result = this.arrivalEtaString == other.arrivalEtaString &&
                this.orderId == other.orderId &&
                this.shipmentId == other.shipmentId &&
                this.merchantId == other.merchantId &&
                this.merchantName == other.merchantName &&
                (if ((this.items.firstOrNull()?.imageUrl ?: this.merchantLogo) != null) this.deliveryPlace ?: this.merchantName else this.merchantName) ==
                (if ((other.items.firstOrNull()?.imageUrl ?: other.merchantLogo) != null) other.deliveryPlace ?: other.merchantName else other.merchantName) &&
                this.merchantLogo == other.merchantLogo &&
                this.shipmentCount == other.shipmentCount &&
                this.shipmentTotal == other.shipmentTotal &&
                this.items.size == other.items.size &&
                this.items == other.items &&
                this.sharedByName == other.sharedByName &&
                this.sharedByImage == other.sharedByImage &&
                this.isSharedOrder == other.isSharedOrder &&
                this.isOrderProtected == other.isOrderProtected &&
                this.isGreen == other.isGreen &&
                this.shipment.mostRecentCheckpoint == other.shipment.mostRecentCheckpoint &&
                this.shipment == other.shipment
        }
        return result
    }

    /**
     * Folds the properties equals compares into the hash with a multiplier of 31, and nullable ones
     * add 0 when absent.
     */
    override fun hashCode(): Int {
        // deliveryPlace and mostRecentCheckpoint are left out, and equal cards still hash alike
        // because every value hashed here must also match in equals.
        var result = orderId.hashCode()
        result = 31 * result + shipmentId.hashCode()
        result = 31 * result + (arrivalEtaString?.hashCode() ?: 0)
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + (merchantLogo?.hashCode() ?: 0)
        result = 31 * result + shipmentCount
        result = 31 * result + shipmentTotal
        result = 31 * result + items.hashCode()
        result = 31 * result + (sharedByName?.hashCode() ?: 0)
        result = 31 * result + (sharedByImage?.hashCode() ?: 0)
        result = 31 * result + isSharedOrder.hashCode()
        result = 31 * result + isOrderProtected.hashCode()
        result = 31 * result + isGreen.hashCode()
        result = 31 * result + shipment.hashCode()
        return result
    }

    /**
     * Prints the constructor values, including those equality ignores, so two equal cards can
     * still print differently.
     */
    override fun toString(): String {
        return "MapV2ShipmentCard(orderId=$orderId, shipmentId=$shipmentId, arrivalEtaString=$arrivalEtaString, " +
            "merchantId=$merchantId, merchantName=$merchantName, merchantLogo=$merchantLogo, " +
            "merchantSafeLogo=$merchantSafeLogo, shipmentCount=$shipmentCount, shipmentTotal=$shipmentTotal, " +
            "items=$items, sharedByName=$sharedByName, sharedByImage=$sharedByImage, " +
            "isSharedOrder=$isSharedOrder, isOrderProtected=$isOrderProtected, isGreen=$isGreen, " +
            "shipment=$shipment, destination=$destination, mapCardClickListener=$mapCardClickListener, " +
            "cardType=$cardType, recommendations=$recommendations, " +
            "areRecommendedProductsFromAmazon=$areRecommendedProductsFromAmazon, deliveryPlace=$deliveryPlace)"
    }
}
