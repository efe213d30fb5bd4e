/*
 * Builds one cluster pin from a group of shipment pins. The pin ids are joined into a single id,
 * each pin's merchant logo is collected in pin order, and the given position and click callback
 * are attached.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.ui.map.domain.mapContent.MapPin

object GetClusteredPinsUseCase {

    @JvmStatic
    fun createShipmentClusterPin(
        pins: List<MapPin.Shipment>,
        position: LatLngModel,
        onPinClicked: () -> Unit,
    ): MapPin.ShipmentCluster {

        // The cluster id is built from the pin ids, last pin first.
        val reversedId = pins.foldRight(initial = "") { pin, acc -> acc + pin.id }
        val merchants = pins.map { it.merchantLogo }
        // For pins with ids a, b and c, the id passed here is cba.
        return MapPin.ShipmentCluster(
            reversedId,
            position,
            merchants,
            onPinClicked,
        )
    }
}
