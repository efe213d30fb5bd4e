/*
 * Defines the closed set of pin models the map code handles, and each subtype fixes its own
 * PinTypeEnum in the base constructor. Each subtype overrides id and declares its own coordinate
 * field. That field is passed up as latLng, so shared code can read a position without knowing the
 * subtype.
 */
package com.soltezo.app.ui.map.pinproviders.model

import com.soltezo.app.database.model.LatLngModel

sealed class MapPinModel(
    open val id: String?,
    val pinType: PinTypeEnum,
    open val latLng: LatLngModel?,
) {

    data class DestinationPinModel(override val id: String, val latLngs: LatLngModel) :
        MapPinModel(id = id, pinType = PinTypeEnum.DESTINATION, latLng = latLngs)

    data class UserPinModel(
        override val id: String,
        val name: String?,
        val latLngs: LatLngModel?,
        val iconUrl: String?,
    ) :
        MapPinModel(id = id, pinType = PinTypeEnum.USER, latLng = latLngs)

    data class CarbonOffsetPinModel(
        override val id: String,
        val iconUrl: String,
        val iconTitle: String,
        val iconSubtitle: String,
        val latLngs: LatLngModel?,
    ) :
        MapPinModel(id = id, pinType = PinTypeEnum.CARBON_OFFSET, latLng = latLngs)

    /**
     * position, not destination, becomes the base latLng, so shared code places the pin at the
     * current location.
     */
    data class ShipmentPinModel(
        override val id: String,
        val merchantName: String,
        val merchantLogo: String,
        val position: LatLngModel,
        val shouldPlayDeliveredAnimation: Boolean,
        val animationPillText: Int?,
        val destination: LatLngModel?,
        val orderId: String,
        val merchantId: String,
    ) : MapPinModel(id = id, pinType = PinTypeEnum.SHIPMENT, latLng = position)

    /**
     * pinsList is generic, so one cluster type can group pins of any model, and its id may be
     * null.
     */
    data class ClusterPinModel<T>(
        override val id: String?,
        val pinsList: List<T>,
        val latLngs: LatLngModel?,
    ) : MapPinModel(id = id, pinType = PinTypeEnum.CLUSTER, latLng = latLngs)

    /**
     * Uses a fixed 0.0, 0.0 position instead of null, so latLng is never null for this type.
     */
    data class EmptyPinModel(override val id: String?) :
        MapPinModel(
            id = id,
            pinType = PinTypeEnum.EMPTY,
            latLng = LatLngModel(0.0, 0.0),
        )
}
