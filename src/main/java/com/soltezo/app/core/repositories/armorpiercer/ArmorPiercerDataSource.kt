package com.soltezo.app.core.repositories.armorpiercer

import com.soltezo.app.api.data.DataResult
import com.soltezo.app.tracker.repositories.model.ArmorPiercerOrderResponse
import com.soltezo.app.tracker.repositories.model.ArmorPiercerTrackingResponse

interface ArmorPiercerDataSource {

    /**
     * Retrieves the Armor Piercer orders for an order number.
     *
     * @param orderNumber the order number
     * @param email the customer's email
     * @return [DataResult] containing the ArmorPiercerOrderResponse
     */
    suspend fun backgroundArmor(
        orderNumber: String,
        email: String,
    ): DataResult<ArmorPiercerOrderResponse>

    /**
     * Builds the order-details page address for this order number.
     */
    fun orderUrl(orderNumber: String): String
    fun getSignInUrl(): String

    /**
     * Submits captured page content for one shipment of an order. data may be null.
     */
    suspend fun trackWithArmorPiercer(
        orderId: String,
        shipmentId: String,
        isSignedIn: Boolean,
        data: String?,
    ): DataResult<ArmorPiercerTrackingResponse>
}
