package com.soltezo.app.model

import com.soltezo.app.database.model.Shipment

/** A shipment offered in the feedback shipment picker; status holds its arrival/ETA text. */
data class FeedbackShipmentItem(
    val shipment: Shipment,
    val status: String,
    val isRoute: Boolean,
    val merchantName: String,
    var isSelected: Boolean,
    val merchantLogoUrl: String,
) {
    val isRouteMerchant: Boolean get() = isRoute
    val merchantLogo: String get() = merchantLogoUrl
    val arrivalETAString: String get() = status
}
