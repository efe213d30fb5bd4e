/*
 * Pairs a contact option's name and URL with a ShipmentSupportNavigationValues entry from the
 * analytics events package.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import com.soltezo.app.analytics.events.ShipmentSupportNavigationValues

data class OrderSummaryContactInfo(
    val name: String,
    val url: String,
    val typeForEvent: ShipmentSupportNavigationValues
)
