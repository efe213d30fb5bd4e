/*
 * Builds delivery-date display text for a Shipment, with a month-length choice, or for a
 * ProtectedShipment.
 */
package com.soltezo.app.core

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.resolve.model.ProtectedShipment

interface GetStringEstimatedDeliveryDateUseCase {
    operator fun invoke(shipment: Shipment?, useShortMonth: Boolean): String

    operator fun invoke(shipment: ProtectedShipment?): String
}
