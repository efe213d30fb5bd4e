/*
 * Deep-link action that carries an order and a shipment identifier, reports ORDER_PACKAGES as its
 * event type and is never DAC compatible.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class OrderPackages(
    urlString: String,
    override val orderIdentifier: String,
    override val shipmentIdentifier: String
) : AppAction(urlString), OrderIdentifier, ShipmentIdentifier {
    override val typeEventValue: DeepLinkType = DeepLinkType.ORDER_PACKAGES

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        // The safe cast gives null for any other action type, and `== true` turns that null into
        // false. The URL is not compared, so only the two identifiers decide a match.
        return (other as? OrderPackages)?.let {
            orderIdentifier == it.orderIdentifier &&
                    shipmentIdentifier == it.shipmentIdentifier
        } == true
    }
}
