/*
 * Turns a shipment's estimated delivery into display text, with overloads for two shipment models.
 */
package com.soltezo.app.core

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.resolve.model.ProtectedShipment

interface GetEstimatedDeliveryDateUseCase {
    fun invoke(shipment: Shipment?): String
    fun invoke(shipment: ProtectedShipment?): String
}
