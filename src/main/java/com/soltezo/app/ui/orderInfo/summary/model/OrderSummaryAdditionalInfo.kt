/*
 * Holds the extra details an order summary shows, from carbon-neutral and delivery flags to
 * merchant, shipment and contact data.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import java.util.Date

/**
 * Five strings may be null, but orderId, merchantId, orderDate and both lists are required.
 */
data class OrderSummaryAdditionalInfo(
        val destination: String?,
        val isCarbonNeutral: Boolean,
        val orderDate: Date,
        val email: String?,
        val orderNumber: String?,
        val isDevMode: Boolean,
        val orderId: String,
        val routeOrderNum: String?,
        val emailAccountId: String?,
        val contactInfo: List<OrderSummaryContactInfo>,
        val merchantId: String,
        val shipmentIds: List<String>,
        val isDelivered: Boolean
)
