/*
 * Declares the repository contract for order lookup, page-title lists and tracking. In it, lookups
 * are keyed by both orderId and orderNumber, and results are returned as DataResult or OrderInfo
 * values.
 */
package com.soltezo.app.core.repositories.armorpiercer

import com.soltezo.app.analytics.events.ArmorPiercerOperationSource
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.repositories.model.ArmorPiercerTrackingResponse

interface ArmorPiercerRepository {
    suspend fun backgroundArmor(orderId: String, orderNumber: String): DataResult<OrderInfo>

    fun getOrderDetailsPageTitles(): List<String>

    fun getOrderHistoryPageTitles(): List<String>

    fun getTrackingDetailsPageTitles(): List<String>

    suspend fun pierceableOrders(source: ArmorPiercerOperationSource): List<OrderInfo>

    suspend fun trackWithArmorPiercer(
        orderId: String,
        orderNumber: String,
        shouldCreateIfMissing: Boolean,
        trackingNumber: String?,
    ): DataResult<ArmorPiercerTrackingResponse>
}
