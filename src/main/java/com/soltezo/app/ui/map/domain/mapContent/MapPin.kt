/*
 * Models the kinds of pin the map can show. Every variant exposes a position through the sealed
 * base and carries its own display data plus a no-argument onPinClicked callback, so callers can
 * match all four cases exhaustively.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.database.model.LatLngModel

/**
 * Data-class equality includes the callback, and lambdas compare by identity, so two pins with
 * equal fields but different lambda instances are not equal.
 */
sealed class MapPin {
    abstract val position: LatLngModel

    data class User(
        val id: String = "javaClass",
        override val position: LatLngModel,
        val profileImageUrl: String?,
        val onPinClicked: () -> Unit,
    ) : MapPin()

    data class CarbonProject(
        val id: String,
        val iconUrl: String,
        val iconTitle: String,
        val iconSubtitle: String,
        override val position: LatLngModel,
        val onPinClicked: () -> Unit,
    ) : MapPin()

    data class Shipment(
        val id: String,
        override val position: LatLngModel,
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val merchantLogo: String,
        val playDeliveredAnimation: Boolean,
        val animationPillText: Int?,
        val onPinClicked: () -> Unit,
    ) : MapPin()

    data class ShipmentCluster(
        val id: String,
        override val position: LatLngModel,
        val shipmentImages: List<String>,
        val onPinClicked: () -> Unit,
    ) : MapPin()
}
