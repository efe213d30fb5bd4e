/*
 * Tags fetched NetworkShipment lists with an order identifier; JvmName fixes the Java-visible
 * class for this extension as NetworkShipmentWithOrderIdKt.
 */
@file:JvmName("NetworkShipmentWithOrderIdKt")

package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.NetworkShipment

/**
 * Returns a new list of the same size and order; an empty input gives an empty list, and every
 * element gets the same orderId.
 */
fun List<NetworkShipment>.listWithOrderId(orderId: String): List<NetworkShipmentWithOrderId> {
    return map {
        NetworkShipmentWithOrderId(
            id = it.id,
            shipmentFeedWithoutGeocodedCheckpoints = it.shipmentFeedWithoutGeocodedCheckpoints,
            deliveryMethod = it.deliveryMethod,
            trackingNumber = it.trackingNumber,
            trackingUrl = it.trackingUrl,
            courier = it.courier,
            status = it.status,
            baseStatus = it.baseStatus,
            estimatedDeliveryDate = it.estimatedDeliveryDate,
            trackingMethod = it.trackingMethod,
            deliveryDateRange = it.deliveryDateRange,
            orderId = orderId
        )
    }
}
