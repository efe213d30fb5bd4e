/*
 * Shows or hides a shipping status text view based on a shipment's calculated status. Statuses
 * that mean the parcel is moving or finished hide it. An exception status shows it only when there
 * is no tracking number. Any other status, including a null shipment, shows it.
 */
package com.soltezo.app.util

import com.google.android.material.textview.MaterialTextView
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.tracker.model.enums.ShippingStatus

fun MaterialTextView.setShippingStatusVisibility(
    shipment: Shipment?
) {
    // A null shipment makes the subject null, which falls through to the else branch and makes the
    // view visible.
    when (shipment?.calculatedStatus) {
        ShippingStatus.IN_TRANSIT,
        ShippingStatus.OUT_FOR_DELIVERY,
        ShippingStatus.AVAILABLE_FOR_PICKUP,
        ShippingStatus.DELIVERED,
        ShippingStatus.ATTEMPT_FAIL,
        -> gone(true)
        ShippingStatus.EXCEPTION -> {
            // With EXCEPTION, a null or empty trackingNumber shows the view and any other value
            // hides it.
            if (shipment?.trackingNumber.isNullOrEmpty()) {
                visible(true)
            } else {
                gone(true)
            }
        }
        else -> visible(true)
    }
}
